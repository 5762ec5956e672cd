/*
 * Receives each stage of an image upload from Ks3ImageUploader, and every method carries back the
 * tag the caller passed to upload.
 */
package app.upload.ks3;

import com.wellatro.framework.mobile.insight.storage.bean.ImageUploadBean;

/**
 * 上传回调
 */
public interface UploadCallback {
    void onSuccess(String ossSecurityUrl, String objectKey, ImageUploadBean bean, String tag);
    void onFailure(int errorCode, String bodyString, String tag);
    void onProgress(Double progress, String tag);
    void onStart(String tag);
    void onFinish(String tag);
    void onCancel(String tag);
}
