/*
 * Runs a face liveness check and then a server verification for a given ID number and name.
 * startCalnoVo checks the camera permission, then from a SightThreadPool task requests a biz token
 * from /Identify/IdOcr/getBizToken. It passes that token and the copied model file to
 * MegLiveManager.preDetect and then startDetect, writes the detection's speechResult to a local
 * file, uploads it through Ks3ObjectUploader, and sends the resulting key plus the detection token
 * to /Identify/IdOcr/verify. Failures of the token request, pre-detection, detection, upload and
 * verify each reach one CalnoVoCallback's onError with their own RenvevikErrCode, while a finished
 * upload calls onSuccess before verify answers through onResult or onError. The model file is
 * copied from assets once, and its path is kept in the static cachedModelPath for later calls.
 */
package app.calnovo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.wellatro.framework.mobile.insight.config.RenvevikErrCode;
import com.wellatro.framework.mobile.insight.faceid.bean.BizTokenRsp;
import com.wellatro.framework.mobile.insight.faceid.bean.LiveVerityResult;

import app.upload.ks3.Ks3ObjectUploader;
import app.upload.ks3.UploadTaskListener;
import renvevik.net.HttpClient;
import renvevik.net.SightThreadPool;
import renvevik.util.AppLogger;
import renvevik.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 人脸识别验证工具类
 */
public class LiveVerifier {

    /**
     * Absolute path of the copied model file, shared by all callers. It stays empty until
     * prepareModelPath succeeds; a null from copyAsset is stored as null, which TextUtils.isEmpty
     * treats as empty, so the next call tries the copy again.
     */
    public static String cachedModelPath = "";

    /**
     * Same result as prepareModelPath; startCalnoVo uses it to get the model path it hands to
     * preDetect.
     */
    public static String getModelPath(Context context) {
        return prepareModelPath(context);
    }

    public static String prepareModelPath(Context context) {
        // The copy runs only when no path is cached, so after one success later calls return the
        // stored path without touching storage.
        if (TextUtils.isEmpty(cachedModelPath)) {
            cachedModelPath = copyAsset(context, "faceidmodel.bin", "model");
        }
        return cachedModelPath;
    }

    /**
     * 把 assets 中的文件复制到存储目录，返回复制后的绝对路径，失败返回 null
     */
    public static String copyAsset(Context context, String assetFileName, String outputDirName) {
        // Copies the named asset into a subdirectory of CommonUtils.getStorageDir(context,
        // "megvii") and returns the copy's absolute path. It returns null when the directory can't
        // be created, when the copy throws, or when anything else fails.
        try {
            File storageDir = CommonUtils.getStorageDir(context, "megvii");
            File outputDir = new File(storageDir, outputDirName);
            // mkdirs is tried only when the directory is missing; if it returns false nothing can
            // be written, so null is returned before any stream is opened.
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                return null;
            }
            File outputFile = new File(outputDir, assetFileName);
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                // Streams the asset in 1024-byte chunks; read returns -1 at the end, and each
                // write uses byteCount, so a short final chunk is written at its true length.
                byte[] buffer = new byte[1024];
                int byteCount;
                // FileOutputStream truncates an existing file, so a copy already on disk is
                // overwritten each time this runs.
                fos = new FileOutputStream(outputFile);
                is = context.getAssets().open(assetFileName);
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                return outputFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            // Catches failures outside the copy itself, such as getting the storage directory,
            // logs them and returns null.
            AppLogger.logError(e);
            return null;
        }
    }

    /**
     * 人脸认证
     */
    public static void startCalnoVo(final Context context, final String idCardNumber, final String realName,
                                       final String livingActionCode, final CalnoVoCallback callback) {

        // On API 23 and later the camera permission is checked at runtime; if it is not granted,
        // the method logs a warning and returns before any request, without calling the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                AppLogger.logWarn("此功能需要借助摄像头进行识别，请用户授权Manifest.permission.CAMERA权限");
                return;
            }
        }
        // The token request and everything chained after it start from this Runnable handed to
        // SightThreadPool.
        SightThreadPool.execute2(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap<String, Object> params = new HashMap<String, Object>();
                            CommonUtils.putIfNotEmpty(params, "id_number", idCardNumber);
                            CommonUtils.putIfNotEmpty(params, "id_card_name", realName);
                            CommonUtils.putIfNotEmpty(params, "liveness_type", livingActionCode);

                            // Handles the token response. Each path through onSuccess either
                            // starts pre-detection and returns, or falls through to the biz-token
                            // error at its end.
                            final HttpClient.HttpCallback getTokenCallback = new HttpClient.HttpCallback() {
                                @Override
                                public void onSuccess(String content) {
                                    // Empty content, a null parse result or a missing biz_token
                                    // all skip this block and reach the biz-token error, with the
                                    // raw content attached.
                                    if (!TextUtils.isEmpty(content)) {
                                        Gson gson = new Gson();
                                        BizTokenRsp bizTokenRsp = gson.fromJson(content, BizTokenRsp.class);
                                        if (bizTokenRsp != null && bizTokenRsp.biz_token != null) {
                                            final String bizToken = bizTokenRsp.biz_token;
                                            // The language and the service endpoint passed to
                                            // preDetect are fixed here; the model path comes from
                                            // the cache and is copied from assets on first use.
                                            String language = "zh";
                                            String url = "https://api.megvii.com";
                                            String modelPath = getModelPath(context);
                                            // Detection is started only from inside onPreFinish,
                                            // so preDetect must report success before startDetect
                                            // is ever called.
                                            MegLiveManager.getInstance().preDetect(context, bizToken, language, url, modelPath, new PreCallback() {
                                                @Override
                                                public void onPreStart() {
                                                    AppLogger.logDebug("CalnoVo----------onPreStart活体检测预处理");
                                                }

                                                @Override
                                                public void onPreFinish(String s, int errorCode, String errorMessage) {
                                                    // Only errorCode 1000 counts as a successful
                                                    // pre-detection; any other code goes to the
                                                    // LIVE_VERIFY_PREDETECT_ERR branch below.
                                                    if (errorCode == 1000) {
                                                        AppLogger.logDebug("CalnoVo----------onPreStart活体检测预处理成功");
                                                        MegLiveManager.getInstance().setVerticalDetectionType(0);
                                                        // The vertical detection type is set on the shared
                                                        // MegLiveManager instance first. It is
                                                        // detectBizToken from this callback, not the
                                                        // getBizToken result, that verify later sends.
                                                        MegLiveManager.getInstance().startDetect(new DetectCallback() {
                                                            @Override
                                                            public void onDetectFinish(String detectBizToken, int errorCode, String errorMessage, String speechResult) {
                                                                // Here too only 1000 means success. The detection's
                                                                // speechResult is written to a local file, which is
                                                                // uploaded and then deleted once verify answers.
                                                                if (errorCode == 1000) {
                                                                    AppLogger.logDebug("CalnoVo----------onDetectFinish活体检测成功");
                                                                    // The file is final because both the verify
                                                                    // callbacks and the upload failure callback delete
                                                                    // it later.
                                                                    final File file = CommonUtils.writeStringToInternalFile(context, "renvevik", "xinsightlivemegvii", speechResult);
                                                                    // Uploads under the living_data category. The
                                                                    // listener's success and failure callbacks drive the
                                                                    // rest of the flow, while start, progress, cancel
                                                                    // and finish only log or do nothing.
                                                                    Ks3ObjectUploader.getInstance().upload(file, "living_data", new UploadTaskListener() {
                                                                        @Override
                                                                        public void onTaskStart() {
                                                                            AppLogger.logDebug("CalnoVo----------onTaskStart");
                                                                        }

                                                                        @Override
                                                                        public void onProgress(Double progressValue) {

                                                                        }

                                                                        @Override
                                                                        public void onTaskSuccess(final String resourceName, final String eTag) {
                                                                            AppLogger.logDebug("CalnoVo----------onTaskSuccess");
                                                                            // onSuccess reports the storage key
                                                                            // resourceName/eTag right away, before verify runs;
                                                                            // with resourceName "r" and eTag "e" the caller gets
                                                                            // "r/e", and the same string is sent as meglive_url.
                                                                            callback.onSuccess(resourceName + "/" + eTag);

                                                                            // Verify is sent from a new SightThreadPool task
                                                                            // rather than from inside the upload listener.
                                                                            SightThreadPool.execute2(
                                                                                    new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            HashMap<String, Object> params = new HashMap<String, Object>();
                                                                                            CommonUtils.putIfNotEmpty(params, "meglive_url", resourceName + "/" + eTag);
                                                                                            // detectBizToken comes from onDetectFinish, which
                                                                                            // ties the uploaded data to the detection that
                                                                                            // produced it.
                                                                                            CommonUtils.putIfNotEmpty(params, "biz_token", detectBizToken);
                                                                                            HttpClient.executeGet("/Identify/IdOcr/verify", params,
                                                                                                    null, new HttpClient.HttpCallback() {
                                                                                                        @Override
                                                                                                        public void onSuccess(String content) {
                                                                                                            // Reuses the Gson from the token step. A parse
                                                                                                            // failure is logged and leaves the result null, but
                                                                                                            // onResult still fires with the raw content so the
                                                                                                            // caller can inspect it.
                                                                                                            LiveVerityResult liveVerityResult = null;
                                                                                                            try {
                                                                                                                liveVerityResult = gson.fromJson(content, LiveVerityResult.class);
                                                                                                            } catch (Throwable e) {
                                                                                                                AppLogger.logError(e);
                                                                                                            }
                                                                                                            callback.onResult(liveVerityResult, content);
                                                                                                            // The local file is removed after the result is
                                                                                                            // handed over, on both the success and the error
                                                                                                            // path of verify.
                                                                                                            CommonUtils.deleteFile(file);
                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onError(int code, String errMsg) {
                                                                                                            // HTTP errors from verify map to LIVE_VERIFY_ERR,
                                                                                                            // and the server's code and message are kept in
                                                                                                            // debugInfo.
                                                                                                            callback.onError(RenvevikErrCode.LIVE_VERIFY_ERR.getCode(),
                                                                                                                    RenvevikErrCode.LIVE_VERIFY_ERR.getErrMsg(),
                                                                                                                    "人脸识别验证失败code:" + code + "   ErrMsg -> " + CommonUtils.nullToEmpty(errMsg));
                                                                                                            CommonUtils.deleteFile(file);
                                                                                                        }
                                                                                                    });
                                                                                        }
                                                                                    }
                                                                            );
                                                                        }

                                                                        @Override
                                                                        public void onTaskFailure(int errorCode, String message) {
                                                                            // An empty upload message is replaced by a fixed
                                                                            // default, so the debug text always carries some
                                                                            // reason.
                                                                            String errMsg = message;
                                                                            if (TextUtils.isEmpty(message)) {
                                                                                errMsg = "上传金山云失败.....";
                                                                            }
                                                                            AppLogger.logDebug("CalnoVo----------onTaskFailure----" + errMsg);
                                                                            // An upload failure reports UPLOAD_RES_ERR and
                                                                            // deletes the local file; verify is never sent.
                                                                            callback.onError(RenvevikErrCode.UPLOAD_RES_ERR.getCode(),
                                                                                    RenvevikErrCode.UPLOAD_RES_ERR.getErrMsg(),
                                                                                    "人脸识别上传失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.nullToEmpty(errMsg));
                                                                            CommonUtils.deleteFile(file);
                                                                        }

                                                                        @Override
                                                                        public void onTaskCancel() {
                                                                            AppLogger.logDebug("CalnoVo----------onTaskCancel");
                                                                        }

                                                                        @Override
                                                                        public void onTaskFinish() {
                                                                            AppLogger.logDebug("CalnoVo----------onTaskFinish");
                                                                        }
                                                                    });

                                                                } else {
                                                                    // A missing SDK message is replaced by a fixed
                                                                    // default before it is logged and put into the debug
                                                                    // text.
                                                                    String error = TextUtils.isEmpty(errorMessage) ? "活体认证预处理失败" : errorMessage;
                                                                    AppLogger.logDebug("CalnoVo----------startDetect 活体启动失败：" + CommonUtils.nullToEmpty(error));
                                                                    // Detection failures report
                                                                    // LIVE_VERIFY_STARTDETECT_ERR; no file has been
                                                                    // written at this point, so there is nothing to
                                                                    // delete.
                                                                    callback.onError(RenvevikErrCode.LIVE_VERIFY_STARTDETECT_ERR.getCode(),
                                                                            RenvevikErrCode.LIVE_VERIFY_STARTDETECT_ERR.getErrMsg(),
                                                                            "人脸识别启动失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.nullToEmpty(error));
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        // A pre-detection failure reports
                                                        // LIVE_VERIFY_PREDETECT_ERR and the flow stops
                                                        // there; startDetect is never called.
                                                        AppLogger.logDebug("CalnoVo----------preDetect 活体预处理失败：" + CommonUtils.nullToEmpty(errorMessage));
                                                        callback.onError(RenvevikErrCode.LIVE_VERIFY_PREDETECT_ERR.getCode(),
                                                                RenvevikErrCode.LIVE_VERIFY_PREDETECT_ERR.getErrMsg(),
                                                                "人脸识别预处理失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.nullToEmpty(errorMessage));
                                                    }
                                                }
                                            });
                                            // Returning here keeps the biz-token error below from
                                            // firing once pre-detection has started.
                                            return;
                                        }
                                    }
                                    // Reached when the response is empty, can't be read as a
                                    // token, or lacks biz_token; the raw content goes into
                                    // debugInfo.
                                    callback.onError(RenvevikErrCode.LIVE_VERIFY_GET_BIZTOKEN_ERR.getCode(),
                                            RenvevikErrCode.LIVE_VERIFY_GET_BIZTOKEN_ERR.getErrMsg(),
                                            "获取BizToken失败 content -> " + CommonUtils.nullToEmpty(content));
                                }

                                @Override
                                public void onError(int code, String errMsg) {
                                    // Transport or server errors on the token request use the same
                                    // LIVE_VERIFY_GET_BIZTOKEN_ERR code, with the HTTP code and
                                    // message in debugInfo.
                                    callback.onError(RenvevikErrCode.LIVE_VERIFY_GET_BIZTOKEN_ERR.getCode(),
                                            RenvevikErrCode.LIVE_VERIFY_GET_BIZTOKEN_ERR.getErrMsg(),
                                            "获取BizToken失败code:" + code + "   ErrMsg -> " + CommonUtils.nullToEmpty(errMsg));
                                }
                            };
                            // The token request is the first network call; nothing after it runs
                            // unless its callback gets a usable token.
                            HttpClient.executeGet("/Identify/IdOcr/getBizToken",
                                    params, null, getTokenCallback);

                        } catch (Throwable e) {
                            // Throwables raised while building or dispatching the token request
                            // are only logged, and the callback is not told.
                            AppLogger.logError(e);
                        }
                    }
                }
        );
    }
}
