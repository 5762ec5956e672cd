/*
 * Receives each stage of a file upload from Ks3ObjectUploader, without any caller tag.
 */
package app.upload.ks3;

/**
 * 上传回调
 */
public interface UploadTaskListener {
    void onTaskSuccess(String bucket, String objectId);

    void onTaskFailure(int errorCode, String bodyString);

    void onProgress(Double progress);

    void onTaskStart();

    void onTaskFinish();

    void onTaskCancel();
}
