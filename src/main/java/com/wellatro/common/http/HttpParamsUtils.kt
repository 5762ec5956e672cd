/*
 * Builds signed, RSA-encrypted request parameters, and decrypts and verifies signed responses. One
 * timestamp serves a whole request: getPublicParamsMap puts a request id derived from it in the
 * clear parameters. getPrivateParamsMap signs that id plus the timestamp, adds both to the
 * caller's map, serializes it with Gson and encrypts it into a single tok entry. rsaDecryptResult
 * decrypts the response, checks its signature over reqid and ts, and only then converts the data
 * to the caller's type.
 */
package com.wellatro.common.http

import app.device.core.FtDeviceFingerHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.utils.NetWorkUtils
import com.wellatro.framework.mobile.xdiamond.SecretUtil
import com.wellatro.utils.LogUtil
import com.wellatro.utils.ToastUtil
import java.lang.reflect.Type

class HttpParamsUtils {

    companion object {
        /**
         * 设备id
         */
        private val deviceFinger: String
            get() = FtDeviceFingerHolder.getFtDeviceFinger().deviceId() ?: ""

        /**
         * 生成请求id
         */
        private fun getRequestId(timestamps: Long): String {
            // Example: device id abc and timestamps 1000 give merchant-b_abc_1000.
            return "merchant-b_" + deviceFinger + "_" + timestamps
        }

        /**
         * 生成加密sign
         */
        private fun getSignString(requestId: String, timestamps: Long): String {
            val signBefore = (requestId + timestamps)
            // The signed text is the request id followed by the timestamp, e.g.
            // merchant-b_abc_10001000; a null signature throws NullPointerException here.
            return SecretUtil.sign(signBefore)!!
        }

        /**
         * 公开参数
         */
        fun getPublicParamsMap(timestamps: Long): HashMap<String, String> {
            val networkType = NetWorkUtils.getNetWorkType(YdBaseApplication.getCurrentApplication())
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["appid"] = "merchant-b"
            hashMap["cv"] = "1.0.2"
            hashMap["version"] = "000100"
            hashMap["distribution"] = "official"
            hashMap["net"] = networkType
            hashMap["platform"] = "1"
            hashMap["device_finger"] = deviceFinger
            hashMap["reqid"] = getRequestId(timestamps)
            return hashMap
        }

        /**
         * 私密参数
         */
        fun getPrivateParamsMap(paramsMap: HashMap<String, String>, timestamps: Long): HashMap<String, String> {
            // Mutates the caller's map; the secret matches the public reqid only when the same
            // timestamps value is passed to both methods.
            paramsMap["secret"] = getSignString(getRequestId(timestamps), timestamps)
            paramsMap["ts"] = timestamps.toString()
            val params = Gson().toJson(paramsMap)
            LogUtil.show("请求参数：$params")
            val encodeParams = SecretUtil.rsaEncrypt(params)!!
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["tok"] = encodeParams
            return hashMap
        }

        /**
         * 解析私密返回值（使用HttpParamsUtils.rsaDecryptResult()）
         */
        fun <T> rsaDecryptResult(res: HttpResult<*>, type: Type): HttpResult<T> {
            val httpResult = HttpResult<T>()
            httpResult.code = res.code
            httpResult.reason = res.reason
            httpResult.status = res.status

            // A null result returns the copied code, reason and status with no result, skipping
            // decryption and verification.
            val rsaResult = res.result ?: run {
                LogUtil.show("===============rsaResult为空了==================")
                return httpResult
            }

            val gson = Gson()
            // The encrypted payload must be a String; any other type throws ClassCastException.
            val decrypt = SecretUtil.rsaDecrypt(rsaResult as String)
            LogUtil.show("返回参数：$decrypt")
            val decryptResult = gson.fromJson<HttpDecryptResult<Any>>(
                decrypt,
                object : TypeToken<HttpDecryptResult<Any>>() {}.type
            )

            // 验签
            val verifyBefore = decryptResult.reqid + decryptResult.ts
            val secret = decryptResult.secret
            val isSuccess = SecretUtil.verifySign(verifyBefore, secret)

            if (isSuccess) {
                LogUtil.show("===============验签成功==================")
                // data was parsed as Any, so it is re-serialized to JSON and parsed again with the
                // caller's type to produce a typed T.
                val resultJson = gson.toJson(decryptResult.data)
                val t = gson.fromJson<T>(resultJson, type)
                httpResult.result = t
            } else{
                // On a failed check only a toast is shown; the returned object keeps the server
                // code and status with a null result.
                ToastUtil.showToast(YdBaseApplication.getCurrentApplication(), "验签失败")
            }

            return httpResult
        }
    }
}
