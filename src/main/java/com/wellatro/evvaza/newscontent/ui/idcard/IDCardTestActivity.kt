/*
 * Captures both sides of an ID card through IDCardDetectActivity, uploads them to object storage,
 * asks the server to read the card, and hands the name and number to AliveTestActivity. The start
 * button saves the orientation and card type to Configuration, then checks for a cached detection
 * license. If none is cached, it fetches one on a worker thread, and the detector is launched for
 * a result only once a license is present. onActivityResult decodes the returned JPEG bytes into
 * one of two bitmaps. The OCR button needs both bitmaps; it writes them to the cache, uploads them
 * one after the other through nested callbacks, and then calls AccountApi.getIDCardOCR with the
 * keys and buckets from the uploads.
 */
package com.wellatro.evvaza.newscontent.ui.idcard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.auth.subscribers.AccountApi
import com.megvii.demo.activity.IDCardDetectActivity
import com.megvii.demo.utils.Configuration
import com.megvii.idcardquality.IDCardQualityLicenseManager
import com.megvii.licensemanager.Manager
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.databinding.ActivityIdcardBinding
import com.wellatro.evvaza.newscontent.http.httpbean.GetIDCardOCRBean
import com.wellatro.evvaza.newscontent.http.httpbean.IGetIDCardOCRCallback
import com.wellatro.evvaza.newscontent.ui.alive.AliveTestActivity
import com.wellatro.evvaza.newscontent.utils.KS3Core
import com.wellatro.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream

/**
 * viewBind, used throughout, is the binding returned by createViewBinding.
 */
class IDCardTestActivity : BaseActivity<ActivityIdcardBinding>() {

    /*
    * Constants
    * */
    private val INTO_IDCARDSCAN_PAGE = 100

    /*
    * Captured ID Card Bitmap
    * */
    private var idCardFront : Bitmap? = null
    private var idCardBack : Bitmap? = null
    /**
     * These four are set only by the upload success callbacks and are all read when the OCR body
     * is built; reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var idCardFrontObjectKey : String
    private lateinit var idCardBackObjectKey : String
    private lateinit var idCardFrontBucket : String
    private lateinit var idCardBackBucket : String


    /*
    * License manager for the ID card quality detection
    * */
    private lateinit var mIdCardLicenseManager : IDCardQualityLicenseManager

    /**
     * Runs on the worker thread started by getLicense, so it relies on mIdCardLicenseManager
     * already being assigned there. After the network fetch it checks the cache again and launches
     * the detector only if the check is positive; otherwise it ends silently. The launch is posted
     * to the UI thread because startActivityForResult and Toast need the main thread.
     */
    private fun startGetLicense() {
        val manager = Manager(this, true)
        manager.registerLicenseManager(mIdCardLicenseManager)
        val uuid = Configuration.getUUID(this)
        manager.takeLicenseFromNetwork(mIdCardLicenseManager!!.getContext(uuid))
        if (mIdCardLicenseManager!!.checkCachedLicense() > 0) {
            this@IDCardTestActivity.runOnUiThread(
                Runnable {
                    val i = Intent(this@IDCardTestActivity, IDCardDetectActivity::class.java)
                    startActivityForResult(i, INTO_IDCARDSCAN_PAGE)
                    Toast.makeText(this@IDCardTestActivity, "授权成功", Toast.LENGTH_SHORT).show()
                })
        }
    }

    /**
     * Below API 23 the camera permission is granted at install, so nothing is requested. Request
     * code 100 goes to onRequestPermissionsResult, not onActivityResult, so it does not clash with
     * INTO_IDCARDSCAN_PAGE.
     */
    private fun requestCameraPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf<String>(Manifest.permission.CAMERA), 100)
            }
        }
    }

    /**
     * A new license manager is created on every press. checkCachedLicense returns a time, and any
     * value above 0 counts as licensed; a thrown error leaves time at 0, which sends the flow down
     * the network path.
     */
    private fun getLicense() {
        mIdCardLicenseManager = IDCardQualityLicenseManager(this)
        var time: Long = 0
        try {
            time = mIdCardLicenseManager!!.checkCachedLicense()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (time > 0) {
            val i = Intent(this, IDCardDetectActivity::class.java)
            startActivityForResult(i, INTO_IDCARDSCAN_PAGE)
            Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "没有缓存的授权信息，开始授权", Toast.LENGTH_SHORT).show()
            // The network fetch runs off the main thread, because Android throws
            // NetworkOnMainThreadException for network calls made on it. Errors are only printed.
            Thread(Runnable {
                try {
                    startGetLicense()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }).start()
        }
    }



    /**
     * The vertical radio sets the orientation flag. A checked front radio stores card type 1, and
     * anything else stores 2; onActivityResult reads this value back to choose which bitmap it
     * fills.
     */
    private fun initConfig(){
        if (viewBind.verticalRadio.isChecked()) {
            Configuration.setIsVertical(this, true)
        } else {
            Configuration.setIsVertical(this, false)
        }
        if (viewBind.frontRadio.isChecked()) {
            Configuration.setCardType(this, 1)
        } else {
            Configuration.setCardType(this, 2)
        }
    }

    override fun createViewBinding(): ActivityIdcardBinding {
        return ActivityIdcardBinding.inflate(layoutInflater)
    }

    /*
    * - Callback when activity returned
    * - Started in getLicense / startGetLicense: startActivityForResult(i, INTO_IDCARDSCAN_PAGE)
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan that returns data is handled; a cancelled scan leaves both
        // bitmaps as they were.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // If the image extra is missing, the method returns without changing anything.
            val bitmap = data.getByteArrayExtra("idcardimg_bitmap") ?: return
            if (Configuration.getCardType(this) == 1) {
                idCardBack = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size)
                viewBind.frontImage.setImageBitmap(idCardBack)
            } else {
                idCardFront = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size)
                viewBind.backImage.setImageBitmap(idCardFront)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configuration is written before the license check so that the card type is stored before
        // any scan can start.
        viewBind.startButton.setOnClickListener {
            // init IDCardQualityLicenseManager here
            initConfig()
            getLicense()
        }
        // function to scan id
        viewBind.ocrButton.setOnClickListener {
            // The OCR flow needs both sides; if either bitmap is missing the press is ignored
            // without feedback.
            if(idCardBack == null || idCardFront == null) return@setOnClickListener

            // The files are reused on every press. An existing file is deleted and
            // FileOutputStream creates it again; otherwise the ocr folder is created first.
            val idCardFrontFile =  File("${externalCacheDir?.absolutePath}/ocr/idCardFront.jpg")
            if(idCardFrontFile.exists()) {
                idCardFrontFile.delete()
            } else {
                idCardFrontFile.parentFile?.mkdirs()
                idCardFrontFile.createNewFile()
            }

            val idCardBackFile =  File("${externalCacheDir?.absolutePath}/ocr/idCardBack.jpg")
            if(idCardBackFile.exists()) {
                idCardBackFile.delete()
            } else {
                idCardBackFile.parentFile?.mkdirs()
                idCardBackFile.createNewFile()
            }

            // Both images are written as JPEG at quality 100 before the first upload starts.
            idCardBack?.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(idCardFrontFile))
            idCardFront?.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(idCardBackFile))

            // 1. 上传图片至对象存储
            KS3Core.INSTANCE.uploadObject(
                idCardFrontFile,
                KS3Core.ScenarioType.ID_CARD,
                object : KS3Core.OnKS3TaskListener {
                    override fun onTaskStart() {}

                    override fun onTaskCancel() {}

                    // The back upload starts only inside the front upload's success callback, so
                    // the two uploads never overlap.
                    override fun onTaskSuccess(bucketName: String?, objectKey: String?) {
                        if(objectKey != null) {
                            idCardFrontObjectKey = objectKey
                        }
                        if(bucketName != null) {
                            idCardFrontBucket = bucketName
                        }
                        KS3Core.INSTANCE.uploadObject(idCardBackFile, KS3Core.ScenarioType.ID_CARD, object :
                            KS3Core.OnKS3TaskListener {
                            override fun onTaskStart() {}

                            override fun onTaskCancel() {}

                            // At this point both uploads have succeeded, so the request body can
                            // be built from all four stored values.
                            override fun onTaskSuccess(bucketName: String?, objectKey: String?) {
                                if(objectKey != null) {
                                    idCardBackObjectKey = objectKey
                                }
                                if(bucketName != null) {
                                    idCardBackBucket = bucketName
                                }

                                // 上传完毕后调用接口获取姓名和身份证号
                                val body = hashMapOf<String, String>()
                                body["posit_image_objectid"] = idCardFrontObjectKey
                                body["back_image_objectid"] = idCardBackObjectKey
                                body["posit_bucket"] = idCardFrontBucket
                                body["back_bucket"] = idCardBackBucket
                                // The callback and the body are passed to getIDCardOCR; on success
                                // the result is shown and the liveness screen opens.
                                AccountApi.getIDCardOCR(object : IGetIDCardOCRCallback {
                                    override fun getIDCardOCRSuccess(response: GetIDCardOCRBean.Response?) {
                                        Log.d("KS3Core", "name: ${response?.posit?.name}, id num: ${response?.posit?.idcard_number}")
                                        ToastUtil.showToast(this@IDCardTestActivity, "ocr result, name: ${response?.posit?.name}, number: ${response?.posit?.idcard_number}")

                                        // The name and number go to AliveTestActivity as the
                                        // extras idCardName and idCardNo; either is null if the
                                        // response or its posit part is missing.
                                        val intent = Intent(this@IDCardTestActivity, AliveTestActivity::class.java)
                                        intent.putExtra("idCardName", response?.posit?.name)
                                        intent.putExtra("idCardNo", response?.posit?.idcard_number)

                                        startActivity(intent)
                                    }

                                    // An OCR failure is ignored, so the user stays on this screen
                                    // with no message.
                                    override fun getIDCardOCRFailure(msg: String?) {}
                                }, body)
                            }

                            override fun onTaskProgress(progress: Double) {}

                            override fun onTaskFinish() {}

                            // A failed back upload stops the chain without calling the OCR
                            // request.
                            override fun onTaskFailure(failureCode: Int, failureMessage: String?) {}
                        })
                    }

                    override fun onTaskProgress(progress: Double) {}

                    override fun onTaskFinish() {}

                    // A failed front upload stops the chain before the back image is sent.
                    override fun onTaskFailure(failureCode: Int, failureMessage: String?) {}
                })
        }

        // The camera permission is requested on every onCreate, after both click listeners are
        // set.
        requestCameraPerm()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The grant result is passed on without being checked, so a denial is not handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The page name is empty.
     */
    override fun getXPageName(): String = ""
}
