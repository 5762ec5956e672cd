/*
 * Sends HTTPS GET and POST requests to the configured server and unwraps the JSON envelope of
 * code, reason and result that comes back. Each request gets an id built from appKey, channel and
 * the current time, which is appended to the URL together with the common parameters. When
 * SdkConfig.isEnabled is true, the caller's parameters are signed and encoded with
 * RenveVik.cryptoProvider into a single tok value, and the response result goes back through
 * decryptResponse. Otherwise both travel as plain text. Outcomes reach the optional HttpCallback,
 * the success result is also returned, and both methods block the calling thread.
 */
package renvevik.net;

import android.text.TextUtils;

import com.wellatro.framework.mobile.insight.config.ServerUrlConfig;
import com.wellatro.framework.mobile.insight.config.RenvevikErrCode;
import com.wellatro.framework.mobile.insight.net.BaseRsp;

import renvevik.api.RenveVik;
import renvevik.util.AppLogger;
import renvevik.util.CommonUtils;
import renvevik.util.StreamUtils;

import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpClient {

    /**
     * onSuccess receives the result field, decrypted when encryption is on, which is null when the
     * envelope has no result key. onError receives a RenvevikErrCode code and a message.
     */
    public interface HttpCallback {
        void onSuccess(String result);

        void onError(int code, String msg);
    }

    /**
     * Returns the result only when the business code is 0 and null in every other case, so a
     * caller without a callback can still tell success from failure unless the result itself is
     * null.
     */
    public static String executeGet(String action, Map<String, Object> params, Map<String, String> headers, HttpCallback
            callback) {
        HttpsURLConnection connection = null;
        String result = null;
        try {
            // For example, appKey k, channel c and time 1000 give k_c_1000. If init never ran,
            // sdkConfig is null, and the resulting exception is reported as HTTP_EXCEPTION_ERR.
            String reqId = RenveVik.appKey + "_" + RenveVik.sdkConfig.getChannel() + "_" + System.currentTimeMillis();
            String urlPath;
            if (RenveVik.sdkConfig.isEnabled()) {
                // buildEncryptedGetUrl adds secret and ts to the caller's own map. On bad input it
                // returns null, and then new URL(null) throws, so the call ends as
                // HTTP_EXCEPTION_ERR.
                urlPath = buildEncryptedGetUrl(action, reqId, params);
            } else {
                // In plain mode, the caller's parameters become query values next to the common
                // ones and reqid. buildQueryUrl appends each value's text without URL encoding.
                Map<String, Object> normalParams = CommonUtils.addCommonParams(params);
                normalParams.put("reqid", reqId);
                urlPath = buildQueryUrl(resolveUrl(action), normalParams);
            }

            AppLogger.error("path==========" + urlPath);

            URL url = new URL(urlPath);
            connection = (HttpsURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // This is set before the caller's headers, so a Content-Type entry in headers replaces
            // it.
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (headers != null) {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            connection.connect();

            // Only status 200 counts. Any other status, including other 2xx codes, is reported as
            // HTTP_REQUEST_ERR with the status in the message.
            if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                String response = StreamUtils.readStream(connection.getInputStream());

                if (!TextUtils.isEmpty(response)) {
                    AppLogger.error(response);
                    BaseRsp baseRsp = new BaseRsp();
                    // When the code key is missing, baseRsp.code stays null, and the check below
                    // then treats the response as a failure.
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.has("code")) {
                        baseRsp.code = jsonObject.optInt("code");
                    }
                    if (jsonObject.has("reason")) {
                        baseRsp.reason = jsonObject.optString("reason");
                    }
                    if (jsonObject.has("result")) {
                        //是否加密
                        if (RenveVik.sdkConfig.isEnabled()) {
                            String encrypted = jsonObject.optString("result");
                            baseRsp.result = decryptResponse(encrypted);
                            // decryptResponse returns null on failure. With code 0 that throws
                            // and is reported as HTTP_EXCEPTION_ERR, not as success.
                            if (baseRsp.result == null && baseRsp.code != null && baseRsp.code == 0) {
                                throw new IllegalStateException("网络响应参数解密失败");
                            }
                        } else {
                            baseRsp.result = jsonObject.optString("result");
                        }
                    }

                    // Success needs code to be exactly 0. For example, code 1003 with reason x
                    // yields onError(HTTP_BUSINESS_RESPONSE_ERR, "business code:1003   reason:x").
                    if (baseRsp.code != null && baseRsp.code == 0) {
                        // 成功
                        if (null != callback) {
                            callback.onSuccess(baseRsp.result);
                        }
                        result = baseRsp.result;
                        AppLogger.error("result==========" + result);
                    } else {
                        if (null != callback) {
                            callback.onError(RenvevikErrCode.HTTP_BUSINESS_RESPONSE_ERR.getCode(),
                                    "business code:" + CommonUtils.integerToInt(baseRsp.code)
                                            + "   reason:" + CommonUtils.nullToEmpty(baseRsp.reason));
                        }

                    }
                } else {
                    // A 200 response with an empty body is reported as HTTP_RESPONSE_DATA_ERR
                    // rather than as success.
                    if (null != callback) {
                        callback.onError(RenvevikErrCode.HTTP_RESPONSE_DATA_ERR.getCode(),
                                RenvevikErrCode.HTTP_RESPONSE_DATA_ERR.getErrMsg());
                    }
                }
            } else {
                if (null != callback) {
                    AppLogger.error("网络请求异常 code:" + connection.getResponseCode());
                    callback.onError(RenvevikErrCode.HTTP_REQUEST_ERR.getCode(), "网络请求异常Response Code:" + connection.getResponseCode());
                }
            }
        } catch (Throwable e) {
            // Catching Throwable covers malformed JSON, connection failures, timeouts after the
            // 20000 ms limits, a null URL and the decryption check above. All of them map to the
            // same HTTP_EXCEPTION_ERR code and message.
            if (null != callback) {
                callback.onError(RenvevikErrCode.HTTP_EXCEPTION_ERR.getCode(), RenvevikErrCode.HTTP_EXCEPTION_ERR.getErrMsg());
            }
            AppLogger.logException(e);
        } finally {
            // disconnect runs on every path, including after a callback has thrown.
            if (null != connection) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * 组装URL query 串
     */
    public static String buildQueryUrl(String basePath, Map<String, Object> params) {
        StringBuilder urlBuilder = new StringBuilder(basePath);
        boolean isFist = true;
        for (String key : params.keySet()) {
            if (key == null || params.get(key) == null) {
                continue;
            }
            if (isFist) {
                urlBuilder.append("?");
                isFist = false;
            } else {
                urlBuilder.append("&");
            }
            urlBuilder.append(key).append("=").append(params.get(key));
        }
        return urlBuilder.toString();
    }

    /**
     * 加密网络请求参数并且组装成url
     */
    public static String buildEncryptedGetUrl(String originalPath, String reqid, Map<String,
            Object> originalParams) {
        if (TextUtils.isEmpty(originalPath) || originalParams == null) {
            AppLogger.error("请传入合法网络请求参数");
            return null;
        }
        try {
            long now = System.currentTimeMillis();
            originalParams.put("secret", RenveVik.cryptoProvider.sign(reqid + now));
            originalParams.put("ts", String.valueOf(now));

            JSONObject jsonParams = new JSONObject(originalParams);

            String encrypt = RenveVik.cryptoProvider.encode(jsonParams.toString());
            Map<String, Object> paramsMap = CommonUtils.addCommonParams(new HashMap<String, Object>());
            paramsMap.put("reqid", reqid);
            paramsMap.put("tok", encrypt);
            return buildQueryUrl(resolveUrl(originalPath), paramsMap);

        } catch (Exception e) {
            AppLogger.error("网络请求参数加密失败");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the text through cryptoProvider.hash, parses the output as a JSON object and returns
     * its data field as a string. Empty input, a missing data key or any parse or codec error
     * gives null.
     */
    public static String decryptResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            AppLogger.error("网络解密参数错误...");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(RenveVik.cryptoProvider.hash(response));
            if (jsonObject.has("data")) {
                String data = jsonObject.optString("data");

                return data;
            } else {
                AppLogger.error("网络响应参数解密失败");
            }
        } catch (Exception e) {
            AppLogger.error("网络响应参数解密失败");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Envelope parsing, success test and error codes match executeGet. The difference is that the
     * query carries only the common parameters and reqid, while the caller's parameters travel in
     * the JSON body.
     */
    public static String executePost(String action, Map<String, String> originalParams, Map<String, String> headers, HttpClient
            .HttpCallback callback) {
        HttpsURLConnection connection = null;
        String result = null;
        try {
            String reqId = RenveVik.appKey + "_" + RenveVik.sdkConfig.getChannel() + "_" + System.currentTimeMillis();
            Map<String, Object> normalParams = new HashMap<>();
            normalParams = CommonUtils.addCommonParams(normalParams);
            normalParams.put("reqid", reqId);
            String jsonParams = null;
            // With null or empty parameters no body is written, even with encryption on, so the
            // server sees only the query.
            if (originalParams != null && !originalParams.isEmpty()) {

                //是否加密
                if (RenveVik.sdkConfig.isEnabled()) {
                    // If encryptRequestBody returns null, JSONObject.put with a null value leaves
                    // tok out, and the body sent is {}.
                    String enData = encryptRequestBody(reqId, originalParams);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tok", enData);
                    jsonParams = jsonObject.toString();
                } else {
                    JSONObject jsonObject = new JSONObject(originalParams);
                    jsonParams = jsonObject.toString();
                }
            }

            String urlPath = buildQueryUrl(resolveUrl(action), normalParams);

            AppLogger.error("path==========" + urlPath);

            URL url = new URL(urlPath);

            connection = (HttpsURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "application/json");
            if (headers != null) {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            connection.connect();

            // The body is written after connect and before getResponseCode, which is the call that
            // completes the exchange and reads the status.
            if (!TextUtils.isEmpty(jsonParams)) {
                PrintWriter printWriter = new PrintWriter(connection.
                        getOutputStream());
                printWriter.print(jsonParams);
                printWriter.flush();
            }

            // Status handling matches executeGet: anything other than 200 becomes
            // HTTP_REQUEST_ERR.
            if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                String response = StreamUtils.readStream(connection.getInputStream());

                if (!TextUtils.isEmpty(response)) {
                    AppLogger.error(response);
                    BaseRsp baseRsp = new BaseRsp();
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.has("code")) {
                        baseRsp.code = jsonObject.optInt("code");
                    }
                    if (jsonObject.has("reason")) {
                        baseRsp.reason = jsonObject.optString("reason");
                    }
                    if (jsonObject.has("result")) {
                        //是否加密
                        if (RenveVik.sdkConfig.isEnabled()) {
                            String encrypted = jsonObject.optString("result");
                            baseRsp.result = decryptResponse(encrypted);
                            // decryptResponse returns null on failure. With code 0 that throws
                            // and is reported as HTTP_EXCEPTION_ERR, not as success.
                            if (baseRsp.result == null && baseRsp.code != null && baseRsp.code == 0) {
                                throw new IllegalStateException("网络响应参数解密失败");
                            }
                        } else {
                            baseRsp.result = jsonObject.optString("result");
                        }
                    }

                    if (baseRsp.code != null && baseRsp.code == 0) {
                        // 成功
                        if (null != callback) {
                            callback.onSuccess(baseRsp.result);
                        }
                        result = baseRsp.result;
                        AppLogger.error("result==========" + result);
                    } else {
                        if (null != callback) {
                            callback.onError(RenvevikErrCode.HTTP_BUSINESS_RESPONSE_ERR.getCode(),
                                    "business code:" + CommonUtils.integerToInt(baseRsp.code)
                                            + "   reason:" + CommonUtils.nullToEmpty(baseRsp.reason));
                        }
                    }
                } else {
                    if (null != callback) {
                        callback.onError(RenvevikErrCode.HTTP_RESPONSE_DATA_ERR.getCode(),
                                RenvevikErrCode.HTTP_RESPONSE_DATA_ERR.getErrMsg());
                    }
                }
            } else {
                if (null != callback) {
                    callback.onError(RenvevikErrCode.HTTP_REQUEST_ERR.getCode(),
                            "网络请求异常Response Code:" + connection.getResponseCode());
                }
            }
        } catch (Throwable e) {
            if (null != callback) {
                callback.onError(RenvevikErrCode.HTTP_EXCEPTION_ERR.getCode(), RenvevikErrCode.HTTP_EXCEPTION_ERR.getErrMsg());
            }
            AppLogger.logException(e);
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * 加密Post网络请求参数
     */
    public static String encryptRequestBody(String reqId, Map<String, String> originalParams) {
        if (TextUtils.isEmpty(reqId) || originalParams == null) {
            AppLogger.error("请传入合法网络请求参数");
            return null;
        }
        try {
            long now = System.currentTimeMillis();
            originalParams.put("secret", RenveVik.cryptoProvider.sign(reqId + now));
            originalParams.put("ts", String.valueOf(now));

            JSONObject jsonParams = new JSONObject(originalParams);

            String encrypt = RenveVik.cryptoProvider.encode(jsonParams.toString());
            return encrypt;

        } catch (Exception e) {
            AppLogger.error("网络请求参数加密失败");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * action is appended to the base URL with no separator. Java evaluates getServerUrl as the
     * default argument even when the property is set, so a failure there falls back to the fixed
     * address regardless of the property.
     */
    public static String resolveUrl(String action) {
        String url;
        try {
            //根据地址别名获取到URL; the system property merchant.bp.url, when set, replaces it (e.g.
            // the stand-in server the tests start)
            url = System.getProperty("merchant.bp.url", ServerUrlConfig.getServerUrl(RenveVik.sdkConfig.getServerUrlConfig())) + action;
        } catch (Throwable e) {
            AppLogger.logException(e);
            url = "https://api.example";
        }
        return url;
    }

}
