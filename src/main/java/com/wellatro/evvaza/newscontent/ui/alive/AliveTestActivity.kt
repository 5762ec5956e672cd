/*
 * Runs a liveness check against an ID card holder's name and number, passed in through the
 * launching intent. A button press requests a biz token. The token callback starts the detection
 * SDK's pre-detect step with a face model copied out of assets. When pre-detect finishes,
 * detection starts. Its result string is written to a cache file and uploaded through KS3Core, and
 * the upload's bucket and object key are then sent with the biz token for verification. A single
 * progress dialog spans these steps: pre-detect shows and hides it, then verify shows it again
 * until the upload fails or the verification request returns.
 */
package com.wellatro.evvaza.newscontent.ui.alive

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast
import com.megvii.meglive_sdk.listener.DetectCallback
import com.megvii.meglive_sdk.listener.PreCallback
import com.megvii.meglive_sdk.manager.MegLiveManager
import com.wellatro.common.base.BaseActivity
import com.wellatro.common.http.HttpResult
import com.wellatro.common.utils.ToolsUtil
import com.wellatro.evvaza.newscontent.databinding.ActivityAliveLayoutBinding
import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalGetTokenBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalGetTokenCallback
import com.wellatro.evvaza.newscontent.http.httpbean.IdentifyIdOcrVerifyBean
import com.wellatro.evvaza.newscontent.http.httpbean.IdentifyIdOcrVerifyCallback
import com.wellatro.evvaza.newscontent.utils.KS3Core
import app.newscontent.crypto.RequestSigner
import app.auth.subscribers.AccountApi
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.HashMap

class AliveTestActivity : BaseActivity<ActivityAliveLayoutBinding>(),
    PreCallback, DetectCallback {
    override fun createViewBinding(): ActivityAliveLayoutBinding {
        return ActivityAliveLayoutBinding.inflate(layoutInflater)
    }

    private var mProgressDialog: ProgressDialog? = null

    private var idCardName: String? = null
    private var idCardNo: String? = null


    /**
     * Stores the returned biz token, which the later verify request reuses, and starts pre-detect.
     * The `!!` requires a non-null token in the response. modelPath must already be set by
     * initSign.
     */
    private val authPersonalGetTokenCallback = object : AuthPersonalGetTokenCallback() {
        override fun getTokenSuccess(result: HttpResult<AuthPersonalGetTokenBean.Response>?) {
            bizToken = result?.result?.biz_token!!
            megLiveManager?.preDetect(this@AliveTestActivity, bizToken, "zh", "https://api.megvii.com", modelPath, this@AliveTestActivity)
        }
    }


    private var sign = ""
    private var megLiveManager: MegLiveManager? = null
    private var bizToken = ""
    private var modelPath = ""

    /**
     * Must run before the button can be pressed, because it sets the manager, model path and
     * dialog that the token callback and SDK callbacks use.
     */
    private fun initSign() {
        val ak = "YOUR_MEGVII_API_KEY"
        val sk = "YOUR_MEGVII_API_SECRET"
        val currentTimestamp = System.currentTimeMillis() / 1000
        // The window is six minutes, in seconds: a clock of 1,000,000,000 ms gives a current value
        // of 1,000,000 and an expiry of 1,000,360.
        val expireTimestamp = (System.currentTimeMillis() + 6 * 1000 * 60) / 1000
        sign = RequestSigner.buildSignedQuery(ak, sk, currentTimestamp, expireTimestamp).orEmpty()
        megLiveManager = MegLiveManager.getInstance()
        // The `!!` requires the asset copy to succeed; saveAssets returns null if the directory
        // can't be created or copying throws.
        modelPath = saveAssets("faceidmodel.bin", "model")!!
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setCancelable(false)
    }

    // Copies an asset into the app's external "megvii" directory and returns its absolute path
    private fun saveAssets(fileName: String, path: String): String? {
        val dir = File(getExternalFilesDir("megvii"), path)
        var fos: FileOutputStream? = null
        var `is`: InputStream? = null
        // A null or uncreatable directory skips the copy and falls through to the null return.
        if (dir.exists() || dir.mkdirs()) {
            val file = File(dir, fileName)
            try {
                fos = FileOutputStream(file)
                `is` = assets.open(fileName)
                val buffer = ByteArray(1024)
                var count: Int
                // Copies in 1024-byte chunks until read returns -1; count limits each write to the
                // bytes actually read.
                while ((`is`.read(buffer).also { count = it }) != -1) {
                    fos.write(buffer, 0, count)
                }
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                    `is`?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }


    private fun setOnListener() {
        // Each press sends a new token request, so a new bizToken replaces the previous one.
        viewBind.btActionYy.setOnClickListener {
            val map = HashMap<String, String?>()
            map["id_number"] = idCardNo
            map["id_card_name"] = idCardName
            map["liveness_type"] = "meglive"
            AccountApi.authPersonalGetToken(authPersonalGetTokenCallback, map)
        }
    }

    /**
     * initSign runs before the ID extras are read; the click listener reads idCardNo and
     * idCardName only when pressed, so by then they hold the intent values, or null if absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSign()
        setOnListener()
        idCardName = intent.getStringExtra("idCardName")
        idCardNo = intent.getStringExtra("idCardNo")
    }

    private fun showDialogDismiss() {
        // Posted to the UI thread so the dialog can be toggled from SDK, upload and HTTP
        // callbacks.
        runOnUiThread {
            mProgressDialog?.show()
        }
    }

    private fun progressDialogDismiss() {
        runOnUiThread {
            mProgressDialog?.dismiss()
        }
    }

    private fun verify(token: String, data: ByteArray) {
        showDialogDismiss()
        val name = ToolsUtil.randomName()
        saveFile(name, data)
    }

    private var dataPath = ""

    /**
     * The target path is fixed, so each capture replaces the previous file. FileOutputStream
     * truncates or creates it after the exists/delete branch.
     */
    @Throws(Exception::class)
    fun saveFile(filename: String, data: ByteArray?) { // 验证接口
        if (data != null) {
            dataPath = externalCacheDir?.absolutePath + "/alive/meglive"
            val file = File(dataPath)
            if (file.exists()) {
                file.delete()
            } else {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            fos.write(data, 0, data.size)
            fos.flush()
            fos.close()
            KS3Core.INSTANCE.uploadObject(file, KS3Core.ScenarioType.ALIVE_DETECT, object : KS3Core.OnKS3TaskListener {
                override fun onTaskProgress(progress: Double) {

                }

                // The verify request ties the uploaded object to the current bizToken from the
                // token callback.
                override fun onTaskSuccess(bucketName: String?, objectKey: String?) {
                    val map = HashMap<String, String?>()
                    map["biz_token"] = bizToken
                    map["meglive_objectid"] = objectKey
                    map["meglive_bucket"] = bucketName
                    AccountApi.identifyIdOcrVerify(identifyIdOcrVerifyCallback, map)
                }

                // Only failure dismisses the dialog here; on success the verify callback dismisses
                // it.
                override fun onTaskFailure(code: Int, message: String?) {
                    progressDialogDismiss()

                }

                override fun onTaskCancel() {

                }

                override fun onTaskStart() {

                }

                override fun onTaskFinish() {

                }

            })
        }
    }

    private val identifyIdOcrVerifyCallback = object : IdentifyIdOcrVerifyCallback() {
        override fun identifyIdOcrVerifySuccess(result: HttpResult<IdentifyIdOcrVerifyBean.Response>?) {
            progressDialogDismiss()
            // Both the result wrapper and its payload must be non-null.
            val value = result!!.result!!
            if (value.verify_result) {
                Toast.makeText(this@AliveTestActivity, "活体检测结果成功    verify_result = true ", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@AliveTestActivity, "活体检测结果失败    msg = ${result.reason}", Toast.LENGTH_SHORT).show()
            }
        }

        override fun identifyIdOcrVerifyFailure(result: HttpResult<IdentifyIdOcrVerifyBean.Response>?) {
            progressDialogDismiss()
        }
    }

    override fun getXPageName(): String {
        return ""
    }


    override fun onPreFinish(token: String?, errorCode: Int, errorMessage: String?) {
        progressDialogDismiss()
        // Only code 1000 starts detection; any other code just hides the dialog.
        if (errorCode == 1000) {
            megLiveManager!!.setVerticalDetectionType(0)
            megLiveManager!!.startDetect(this)
        }
    }

    override fun onPreStart() {
        showDialogDismiss()
    }

    override fun onDetectFinish(token: String?, errorCode: Int, errorMessage: String?, data: String?) {
        // On code 1000 the result string's bytes go to upload; other codes show the SDK's error
        // message instead.
        if (errorCode == 1000) {
            if (token != null) {
                val result = data!!.toByteArray()
                verify(token, result)
            }
        } else {
            Toast.makeText(this@AliveTestActivity, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
