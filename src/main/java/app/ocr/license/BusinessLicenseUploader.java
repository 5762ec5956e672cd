/*
 * Uploads a business-license image through Ks3ObjectUploader under the "business_license"
 * scenario, then asks the server to recognize it and reports back through BusinessLicenseCallback.
 * The upload listener drives the flow: once the upload succeeds, the bucket/objectId path goes to
 * onSuccess and is also sent, on a SightThreadPool worker, as business_image_url to the
 * recognition endpoint. A recognition reply reaches onResult together with its raw JSON. An upload
 * or recognition error reaches onFailure with a RenvevikErrCode code and message, plus a detail
 * string that carries the lower-level code and text.
 */
package app.ocr.license;

import com.google.gson.Gson;
import com.wellatro.framework.mobile.insight.config.RenvevikErrCode;
import com.wellatro.framework.mobile.insight.ocr.BusinessLicenseResult;

import app.upload.ks3.Ks3ObjectUploader;
import app.upload.ks3.UploadTaskListener;
import renvevik.net.HttpClient;
import renvevik.net.SightThreadPool;
import renvevik.util.AppLogger;
import renvevik.util.CommonUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 识别营业执照字段
 */
public class BusinessLicenseUploader {

    /**
     * Returns at once, and every result arrives later through listener. If file is null or
     * missing, Ks3ObjectUploader returns without calling the upload listener, so no callback here
     * fires at all.
     */
    public static void recognize(File file, BusinessLicenseCallback listener) {
        try {
            Ks3ObjectUploader.getInstance().upload(file, "business_license", new UploadTaskListener() {
                @Override
                public void onTaskCancel() {
                    AppLogger.debug("BusinessLicense----------onTaskCancel");
                }

                @Override
                public void onTaskFailure(int errorCode, String bodyString) {
                    AppLogger.info("BusinessLicense----------onTaskFailure----"+ CommonUtils.safeString(bodyString));
                    // Upload errors are wrapped as UPLOAD_RES_ERR. The uploader's own code and
                    // text, which may themselves be a RenvevikErrCode pair from the objectId step,
                    // go only into detailMsg.
                    listener.onFailure(RenvevikErrCode.UPLOAD_RES_ERR.getCode(), RenvevikErrCode.UPLOAD_RES_ERR.getErrMsg(), "营业执照上传失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.safeString(bodyString));
                }

                @Override
                public void onTaskFinish() {
                    AppLogger.debug("BusinessLicense----------onTaskFinish");
                }

                @Override
                public void onTaskStart() {
                    AppLogger.debug("BusinessLicense----------onTaskStart");
                }

                @Override
                public void onTaskSuccess(String bucket, String objectId) {
                    AppLogger.debug("BusinessLicense----------onTaskSuccess");
                    // The path is bucket and objectId joined by a slash, e.g. bucket "b1" and
                    // objectId "img/x.jpg" give "b1/img/x.jpg". onSuccess fires before recognition
                    // starts, so a later onFailure or onResult can follow it.
                    listener.onSuccess(bucket + "/" + objectId);
                    final String businessImageUrl = bucket + "/" + objectId;
                    SightThreadPool.execute2(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap<String, Object> call = new HashMap<>();
                                CommonUtils.putMap(call, "business_image_url", businessImageUrl);
                                HttpClient.executeGet("/Identify/BusLicense/businessLicenseOcr", call, null, new HttpClient.HttpCallback() {
                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        listener.onFailure(RenvevikErrCode.BUSINESS_VERIFY_ERR.getCode(), RenvevikErrCode.BUSINESS_VERIFY_ERR.getErrMsg(), "营业执照识别失败code:" + errorCode + "   ErrMsg -> " + CommonUtils.safeString(errorMsg));
                                    }

                                    @Override
                                    public void onSuccess(String result) {

                                        Gson gson = new Gson();
                                        BusinessLicenseResult licenseResult = null;
                                        try {
                                            // If the reply cannot be parsed, the error is only
                                            // logged and licenseResult stays null, so onResult
                                            // still runs, with a null result and the raw text.
                                            licenseResult = gson.fromJson(result, BusinessLicenseResult.class);
                                        } catch (Throwable e) {
                                            AppLogger.error(e);
                                        }
                                        listener.onResult(licenseResult, result);
                                    }
                                });
                            } catch (Throwable e) {
                                // An exception while building or sending the request is only
                                // logged, and no listener method is called.
                                AppLogger.error(e);
                            }
                        }
                    });
                }

                @Override
                public void onProgress(Double progress) {

                }
            });
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }


}
