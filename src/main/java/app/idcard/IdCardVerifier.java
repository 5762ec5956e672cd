/*
 * Drives ID-card capture and OCR. It starts IDCardDetectActivity once an
 * IDCardQualityLicenseManager license is cached or fetched, uploads card images through
 * Ks3ObjectUploader, and sends the resulting resourceName/eTag keys to /Identify/IdOcr/idCardOcr.
 * The static licenseManager is created by startIdCardDetect or startIdCardDetectFromFragment and
 * read later by takeLicenseAndDetect, so one of those entry points must run first. For two sides,
 * uploadPortrait uploads the front and, only on success, the back through uploadBackImage, which
 * reports both keys and then requests recognition; uploadCardSide handles one side and passes null
 * for the other. Upload and OCR outcomes reach the caller through IdCardCallback.
 */
package app.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.wellatro.framework.mobile.insight.config.IdentityCardType;
import com.wellatro.framework.mobile.insight.config.ScreenOrientation;
import com.wellatro.framework.mobile.insight.config.RenvevikErrCode;
import com.wellatro.framework.mobile.insight.identity.IdentityCardResult;

import app.upload.ks3.Ks3ObjectUploader;
import app.upload.ks3.UploadTaskListener;
import renvevik.net.HttpClient;
import renvevik.net.SightThreadPool;
import renvevik.util.AppLogger;
import renvevik.util.CommonUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 身份证信息识别操作类
 */
public class IdCardVerifier {


    /**
     * 上传身份证背面
     */
    public static void uploadBackSide(File fileBack, String resourceName, String eTag, IdCardCallback callback) {
        // Only forwards to uploadBackImage; resourceName and eTag are the parts of the front
        // image's key.
        uploadBackImage(fileBack, resourceName, eTag, callback);
    }

    /**
     * 开启身份证识别
     *
     * @param activity
     * @param requestCode 最终识别的返回码
     */
    public static void startDetect(Activity activity, int requestCode) {
        // Forwards to takeLicenseAndDetect. The startIdCardDetect methods call it from a new
        // thread when no cached license is found.
        takeLicenseAndDetect(activity, requestCode);
    }

    /**
     * Shared license manager, replaced on each call to startIdCardDetect or
     * startIdCardDetectFromFragment. takeLicenseAndDetect uses it without a null check, so it must
     * be set before that runs.
     */
    public static IDCardQualityLicenseManager licenseManager;

    public static void takeLicenseAndDetect(final Activity activity, final int requestCode) {
        // Registers the license manager and requests a license from the network, using a context
        // built from the device UUID, then checks the cache again to see whether a license was
        // stored.
        try {
            Manager manager = new Manager(activity, true);
            manager.registerLicenseManager(licenseManager);
            String uuid = Configuration.getUUID(activity);
            manager.takeLicenseFromNetwork(licenseManager.getContext(uuid));

            long time = licenseManager.checkCachedLicense();
            // A positive cached-license value is the only case that opens the capture screen; zero
            // or less ends the method with nothing launched and nothing reported.
            if (time > 0) {
                // Starting the activity is posted with runOnUiThread because the startIdCardDetect
                // methods call this from a new thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity, IDCardDetectActivity.class);
                        activity.startActivityForResult(intent, requestCode);
                        AppLogger.logInfo("联网授权成功");
                    }
                });
            }
        } catch (Throwable e) {
            // Any failure, including one caused by an unset licenseManager, is only logged, and
            // nothing is launched.
            AppLogger.logError(e);
        }
    }

    /**
     * 身份证识别接口
     */
    public static void recognizeIdCard(final String frontSide, final String backSide, final IdCardCallback callback) {
        // The OCR request is sent from a SightThreadPool task; either side may be null, because
        // uploadCardSide supplies only one of them.
        SightThreadPool.execute2(
                new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        CommonUtils.putIfNotEmpty(params, "posit_image_url", frontSide);
                        CommonUtils.putIfNotEmpty(params, "back_image_url", backSide);
                        HttpClient.executeGet("/Identify/IdOcr/idCardOcr",
                                params, null, new HttpClient.HttpCallback() {
                                    @Override
                                    public void onSuccess(String content) {
                                        // A parse failure is logged and leaves the result null;
                                        // onResult still receives the raw content.
                                        Gson gson = new Gson();
                                        IdentityCardResult identityCardResult = null;
                                        try {
                                            identityCardResult = gson.fromJson(content, IdentityCardResult.class);
                                        } catch (Throwable e) {
                                            AppLogger.logError(e);
                                        }
                                        callback.onResult(identityCardResult, content);
                                    }

                                    @Override
                                    public void onError(int code, String errMsg) {
                                        // HTTP errors map to IDENTITYCARD_VERIFY_ERR, with the
                                        // server's code and message kept in debugInfo.
                                        callback.onError(RenvevikErrCode.IDENTITYCARD_VERIFY_ERR.getCode(),
                                                RenvevikErrCode.IDENTITYCARD_VERIFY_ERR.getErrMsg(),
                                                "身份证信息识别失败code:" + code + "   ErrMsg -> " + CommonUtils.nullToEmpty(errMsg));
                                    }
                                });
                    }
                }
        );
    }

    /**
     * 上传身份证图片
     *
     * @param side     身份证部分
     */
    public static void uploadCardSide(final IdentityCardType side, File file, final IdCardCallback callback) {
        // Uploads one card image under id_card; exceptions thrown while starting the upload are
        // only logged.
        try {
            Ks3ObjectUploader.getInstance().upload(file, "id_card", new UploadTaskListener() {
                @Override
                public void onTaskStart() {
                    AppLogger.logDebug("nationalEmblem----------onTaskStart");
                }

                @Override
                public void onProgress(Double progressValue) {

                }

                @Override
                public void onTaskSuccess(String resourceName, String eTag) {
                    AppLogger.logDebug("nationalEmblem----------onTaskSuccess");
                    // Only PORTRAIT fills the front slot, and every other card type is treated as
                    // the back. With resourceName "r" and eTag "e", a PORTRAIT upload calls
                    // onSuccess("r/e", null) and then requests recognition with that front key.
                    if (side == IdentityCardType.PORTRAIT) {
                        callback.onSuccess(resourceName + "/" + eTag, null);
                        recognizeIdCard(resourceName + "/" + eTag, null, callback);
                    } else {
                        callback.onSuccess(null, resourceName + "/" + eTag);
                        recognizeIdCard(null, resourceName + "/" + eTag, callback);
                    }

                }

                @Override
                public void onTaskFailure(int errorCode, String message) {
                    AppLogger.logInfo("nationalEmblem----------onTaskFailure----" + CommonUtils.nullToEmpty(message));
                    // An upload failure reports UPLOAD_RES_ERR, and no recognition request is
                    // made.
                    callback.onError(RenvevikErrCode.UPLOAD_RES_ERR.getCode(),
                            RenvevikErrCode.UPLOAD_RES_ERR.getErrMsg(),
                            "身份证信息上传失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.nullToEmpty(message));
                }

                @Override
                public void onTaskCancel() {
                    AppLogger.logDebug("nationalEmblem----------onTaskCancel");
                }

                @Override
                public void onTaskFinish() {
                    AppLogger.logDebug("nationalEmblem----------onTaskFinish");
                }
            });
        } catch (Throwable e) {
            AppLogger.logError(e);
        }
    }


    /**
     * 上传身份证正面图片
     */
    public static void uploadPortrait(File fileFront, final File fileBack, final IdCardCallback callback) {

        // The front goes first. The back upload starts only from the front's onTaskSuccess, so
        // onSuccess is not called until both images have uploaded.
        try {
            Ks3ObjectUploader.getInstance().upload(fileFront, "id_card", new UploadTaskListener() {
                @Override
                public void onTaskStart() {
                    AppLogger.logDebug("portrait----------onTaskStart");
                }

                @Override
                public void onProgress(Double progressValue) {

                }

                @Override
                public void onTaskSuccess(String resourceName, String eTag) {
                    AppLogger.logDebug("portrait----------onTaskSuccess");
                    // The front key parts are passed down so the back upload can report both sides
                    // together.
                    uploadBackSide(fileBack, resourceName, eTag, callback);
                }

                @Override
                public void onTaskFailure(int errorCode, String message) {
                    AppLogger.logInfo("portrait----------onTaskFailure----" + CommonUtils.nullToEmpty(message));
                    // A front failure reports UPLOAD_RES_ERR, and the back file is never uploaded.
                    callback.onError(RenvevikErrCode.UPLOAD_RES_ERR.getCode(),
                            RenvevikErrCode.UPLOAD_RES_ERR.getErrMsg(),
                            "身份证正面上传失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.nullToEmpty(message));
                }

                @Override
                public void onTaskCancel() {
                    AppLogger.logDebug("portrait----------onTaskCancel");
                }

                @Override
                public void onTaskFinish() {
                    AppLogger.logDebug("portrait----------onTaskFinish");
                }
            });
        } catch (Throwable e) {
            AppLogger.logError(e);
        }
    }

    /**
     * 开启身份证识别
     *
     * @param activity
     * @param screenOrientation
     * @param identityCardType
     * @param requestCode       最终识别的返回码
     */
    public static void startIdCardDetect(final Activity activity, final ScreenOrientation screenOrientation,
                                         final IdentityCardType identityCardType, final int requestCode) {

        // On API 23 and later, a missing camera permission ends the call with a logged warning,
        // and no activity is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                AppLogger.logWarn("此功能需要借助摄像头进行识别，请用户授权Manifest.permission.CAMERA权限");
                return;
            }
        }
        try {
            // Orientation and card type are stored before the capture screen can open, on both the
            // cached-license path and the network-license path.
            saveDetectConfig(activity.getApplicationContext(), ScreenOrientation.isVertical(screenOrientation),
                    IdentityCardType.toCardCode(identityCardType));
            // A new license manager replaces the shared one; takeLicenseAndDetect reads it on the
            // network path.
            licenseManager = new IDCardQualityLicenseManager(activity);
            long time = 0;
            // A failed cache check is logged and leaves time at 0, which sends the flow to the
            // network-license path.
            try {
                time = licenseManager.checkCachedLicense();
            } catch (Throwable e) {
                AppLogger.logError(e);
            }
            if (time > 0) {
                Intent intent = new Intent(activity, IDCardDetectActivity.class);
                activity.startActivityForResult(intent, requestCode);
                AppLogger.logInfo("身份证识别授权成功");
            } else {
                AppLogger.logInfo("没有缓存的授权信息，开始授权");
                // The license is fetched on a new thread, and takeLicenseAndDetect posts the
                // activity start back to the UI thread with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startDetect(activity, requestCode);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (Throwable e) {
            AppLogger.logError(e);
        }
    }

    /**
     * 开启身份证识别
     */
    public static void startIdCardDetectFromFragment(final Fragment fragment, final ScreenOrientation screenOrientation,
                                                     final IdentityCardType identityCardType, final int requestCode) {
        // Both the fragment and its host activity must exist, because the permission check, the
        // config and the license manager all need the activity.
        if (fragment == null || fragment.getActivity() == null) {
            AppLogger.logWarn("startIdentityCardOcr 请完成fragment初始化");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fragment.getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                AppLogger.logWarn("此功能需要借助摄像头进行识别，请用户授权Manifest.permission.CAMERA权限");
                return;
            }
        }
        try {
            saveDetectConfig(fragment.getActivity().getApplicationContext(), ScreenOrientation.isVertical(screenOrientation),
                    IdentityCardType.toCardCode(identityCardType));
            licenseManager = new IDCardQualityLicenseManager(fragment.getActivity());

            long time = 0;
            try {
                time = licenseManager.checkCachedLicense();
            } catch (Throwable e) {
                AppLogger.logError(e);
            }
            if (time > 0) {
                Intent intent = new Intent(fragment.getActivity(), IDCardDetectActivity.class);
                // With a cached license the fragment makes the request. On the network path,
                // startDetect launches from fragment.getActivity(), so the activity makes the
                // request instead.
                fragment.startActivityForResult(intent, requestCode);
                AppLogger.logInfo("身份证识别授权成功");
            } else {
                AppLogger.logInfo("没有缓存的授权信息，开始授权");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // getActivity() is read again inside the thread, after the earlier
                            // null check.
                            startDetect(fragment.getActivity(), requestCode);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (Throwable e) {
            AppLogger.logError(e);
        }

    }

    /**
     * 存储身份证识别的配置信息
     */
    public static void saveDetectConfig(Context context, boolean isVertical, int cardType) {
        // Failures while saving are only logged, and the callers go on to start detection
        // regardless.
        try {
            Configuration.setIsVertical(context, isVertical);
            Configuration.setCardType(context, cardType);
        } catch (Throwable e) {
            AppLogger.logError(e);
        }
    }

    /**
     * 上传照片到金山云
     *
     * @param file         待上传的文件
     * @param resourceName 正面路径
     */
    public static void uploadBackImage(File file, final String resourceName, final String eTag, final IdCardCallback callback) {
        // The resourceName and eTag parameters belong to the front image, and the back's values
        // arrive as resourceName2 and eTag2. With front "f"/"1" and back "b"/"2", the caller gets
        // onSuccess("f/1", "b/2"), and the same two keys are sent to recognizeIdCard.
        try {
            Ks3ObjectUploader.getInstance().upload(file, "id_card", new UploadTaskListener() {
                @Override
                public void onTaskStart() {
                    AppLogger.logDebug("nationalEmblem----------onTaskStart");
                }

                @Override
                public void onProgress(Double progressValue) {

                }

                @Override
                public void onTaskSuccess(String resourceName2, String eTag2) {
                    AppLogger.logDebug("nationalEmblem----------onTaskSuccess");
                    callback.onSuccess(resourceName + "/" + eTag, resourceName2 + "/" + eTag2);
                    recognizeIdCard(resourceName + "/" + eTag, resourceName2 + "/" + eTag2, callback);
                }

                @Override
                public void onTaskFailure(int errorCode, String message) {
                    AppLogger.logInfo("nationalEmblem----------onTaskFailure----" + CommonUtils.nullToEmpty(message));
                    // A back failure reports UPLOAD_RES_ERR; the front is already uploaded, but
                    // onSuccess is never called.
                    callback.onError(RenvevikErrCode.UPLOAD_RES_ERR.getCode(),
                            RenvevikErrCode.UPLOAD_RES_ERR.getErrMsg(),
                            "身份证背面上传失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.nullToEmpty(message));
                }

                @Override
                public void onTaskCancel() {
                    AppLogger.logDebug("nationalEmblem----------onTaskCancel");
                }

                @Override
                public void onTaskFinish() {
                    AppLogger.logDebug("nationalEmblem----------onTaskFinish");
                }
            });
        } catch (Throwable e) {
            AppLogger.logError(e);
        }
    }

}
