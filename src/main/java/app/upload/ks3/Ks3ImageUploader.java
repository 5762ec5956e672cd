/*
 * Uploads an image file to KS3 object storage in three stages and reports each stage through
 * UploadCallback, echoing the caller's tag in every call. First, a SightThreadPool worker asks the
 * server for an ImageUploadBean for the scenario. Next, the file size is checked against the
 * bean's limits. Then the put is posted to the shared Handler and sent with the shared Ks3Client,
 * whose transfer events are forwarded one-for-one to the callback; the same singleton also acts as
 * the client's AuthListener and fetches each request signature from the server, and init must run
 * before any upload reaches the put stage, because the client is created there.
 */
package app.upload.ks3;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ksyun.ks3.model.acl.CannedAccessControlList;
import com.ksyun.ks3.services.Ks3ClientConfiguration;
import com.ksyun.ks3.services.request.PutObjectRequest;
import com.wellatro.framework.mobile.insight.config.RenvevikErrCode;
import com.wellatro.framework.mobile.insight.storage.bean.ImageUploadBean;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.services.AuthListener;
import com.ksyun.ks3.services.Ks3Client;
import com.ksyun.ks3.services.handler.PutObjectResponseHandler;

import cz.msebera.android.httpclient.Header;
import renvevik.net.HttpClient;
import renvevik.net.SightThreadPool;
import renvevik.util.AppLogger;
import renvevik.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 金山云图片上传
 */
public class Ks3ImageUploader implements AuthListener {
    /**
     * Created lazily with double-checked locking; volatile makes the fully built instance visible
     * to other threads once it is published.
     */
    public static volatile Ks3ImageUploader instance = null;
    /**
     * new Handler() binds to the Looper of the thread that first constructs the singleton, and
     * every put runs on that thread, so the first getInstance call must come from a thread that
     * has a Looper.
     */
    public Handler handler = new Handler();
    public Ks3Client client;

    private void initClient(Context context) {
        // Passing this registers the uploader as the AuthListener, so the client calls
        // onCalculateAuth to sign its requests.
        client = new Ks3Client(this, context);
        Ks3ClientConfiguration conf = Ks3ClientConfiguration.getDefaultConfiguration();
        client.setConfiguration(conf);
        client.setEndpoint("ks3-cn-beijing.ksyun.com");
    }

    public static Ks3ImageUploader getInstance() {
        if (instance == null) {
            synchronized (Ks3ImageUploader.class) {
                if (instance == null) {
                    instance = new Ks3ImageUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception while building the client is logged and swallowed, which leaves client as it
     * was.
     */
    public void init(Context context) {
        try {
            initClient(context);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * 上传图片
     *
     * @param file     将要上传的本地文件
     * @param scenario 区分场景
     */
    public void upload(final File file, String scenario, final UploadCallback uploadCallback, final String tag) {
        // A null or missing file ends the call with no callback method run, not even onFinish.
        if (file == null || !file.exists()) {
            AppLogger.verbose("金山云上传file不能为null");
            return;
        }
        // Queues the work on SightThreadPool; the task carries the file, scenario, callback and
        // tag through every later stage.
        SightThreadPool.execute2(new Ks3ImageUploadTask(this, scenario, file, uploadCallback, tag));
    }

    /**
     * 根据场景生成bucket
     */
    private static class Ks3ImageUploadTask implements Runnable {
        final Ks3ImageUploader uploader;
        final String scenario;
        final File file;
        final UploadCallback callback;
        final String tag;

        private Ks3ImageUploadTask(Ks3ImageUploader uploader, String scenario, File file, UploadCallback callback, String tag) {
            this.uploader = uploader;
            this.scenario = scenario;
            this.file = file;
            this.callback = callback;
            this.tag = tag;
        }

        @Override
        public void run() {
            try {
                HashMap<String, Object> call = new HashMap<>();
                CommonUtils.putMap(call, "scenario", scenario);
                // Requests the upload settings for this scenario, and ImageBucketCallback
                // continues the chain with the reply.
                HttpClient.executeGet("/ksy/ks3api/gen", call, null, new ImageBucketCallback(this));
            } catch (Throwable e) {
                // An exception while sending the request is only logged, and the callback hears
                // nothing, not even onFinish.
                AppLogger.error(e);
            }
        }

        private static class ImageBucketCallback implements HttpClient.HttpCallback {
            final Ks3ImageUploadTask uploadTask;

            public ImageBucketCallback(Ks3ImageUploadTask uploadTask) {
                this.uploadTask = uploadTask;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AppLogger.debug("金山云获取bucket失败............." + CommonUtils.safeString(errorMsg));
                // Every failure before the transfer calls onFailure and then onFinish. The
                // RenvevikErrCode message goes in the bodyString slot.
                uploadTask.callback.onFailure(RenvevikErrCode.UPLOAD_GET_OBJECTKEY_ERR.getCode(), RenvevikErrCode.UPLOAD_GET_OBJECTKEY_ERR.getErrMsg(), uploadTask.tag);
                uploadTask.callback.onFinish(uploadTask.tag);
            }

            @Override
            public void onSuccess(String result) {
                // An empty reply fails with UPLOAD_KS3_RESPONSE_DATA_ERR. A reply that Gson cannot
                // parse, or any other exception here, fails with UPLOAD_KS3_EXCEPTION_ERR.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ImageUploadBean bean = new Gson().fromJson(result, ImageUploadBean.class);
                        // The size check runs before the put is posted, so a file outside the
                        // bean's limits is rejected with UPLOAD_IMAGE_SIZE_ERR and no transfer
                        // starts.
                        if (!checkImage(uploadTask.uploader, uploadTask.file, bean)) {
                            uploadTask.callback.onFailure(RenvevikErrCode.UPLOAD_IMAGE_SIZE_ERR.getCode(), RenvevikErrCode.UPLOAD_IMAGE_SIZE_ERR.getErrMsg(), uploadTask.tag);
                            uploadTask.callback.onFinish(uploadTask.tag);
                            return;
                        }
                        // A null bean from Gson passes the size check, because isSizeValid accepts
                        // it. It is then rejected in ImagePutTask, on the Handler's thread.
                        uploadTask.uploader.handler.post(new ImagePutTask(this, bean));
                    } catch (Throwable e) {
                        uploadTask.callback.onFailure(RenvevikErrCode.UPLOAD_KS3_EXCEPTION_ERR.getCode(), RenvevikErrCode.UPLOAD_KS3_EXCEPTION_ERR.getErrMsg(), uploadTask.tag);
                        uploadTask.callback.onFinish(uploadTask.tag);
                        AppLogger.error(e);
                    }
                } else {
                    uploadTask.callback.onFailure(RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getCode(), RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getErrMsg(), uploadTask.tag);
                    uploadTask.callback.onFinish(uploadTask.tag);
                }
            }

            private static class ImagePutTask implements Runnable {
                final ImageBucketCallback bucketCallback;
                final ImageUploadBean bean;

                public ImagePutTask(ImageBucketCallback bucketCallback, ImageUploadBean bean) {
                    this.bucketCallback = bucketCallback;
                    this.bean = bean;
                }

                @Override
                public void run() {
                    // A bean that lacks bucket or object_key fails with
                    // UPLOAD_KS3_RESPONSE_DATA_ERR followed by onFinish, without contacting
                    // storage.
                    if (bean == null || bean.bucket == null || bean.object_key == null) {
                        bucketCallback.uploadTask.callback.onFailure(RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getCode(), RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getErrMsg(), bucketCallback.uploadTask.tag);
                        bucketCallback.uploadTask.callback.onFinish(bucketCallback.uploadTask.tag);
                        return;
                    }
                    PutObjectRequest request = new PutObjectRequest(bean.bucket, bean.object_key, bucketCallback.uploadTask.file);
                    request.setCannedAcl(CannedAccessControlList.Private);
                    // extend carries the bean's type and access_key as a JSON object and is
                    // appended as text to the callback body.
                    JSONObject extend = new JSONObject();
                    CommonUtils.putJson(extend, "type", bean.type);
                    CommonUtils.putJson(extend, "access_key", bean.access_key);
                    Map<String, String> header = new HashMap<>();
                    header.put("x-kss-callbackauth", "1");
                    request.setCallBackUrl(bean.callback_url);
                    // The ${key}, ${objectSize} and ${bucket} placeholders stay literal in the
                    // body. For example, with type "img" and access_key "k", the body ends with
                    // extend= followed by those two pairs written as JSON.
                    request.setCallBackBody("object_key=${key}&object_size=${objectSize}&bucket=${bucket}&extend=" + extend.toString());
                    request.setCallBackHeaders(header);
                    // getClient returns the client built by init, and the listener relays each
                    // transfer event to the callback with the same tag.
                    getClient(bucketCallback.uploadTask.uploader).putObject(request, new ImagePutProgressListener(this));
                }

                private static class ImagePutProgressListener extends PutObjectResponseHandler {
                    final ImagePutTask task;

                    public ImagePutProgressListener(ImagePutTask task) {
                        this.task = task;
                    }

                    @Override
                    public void onTaskStart() {
                        task.bucketCallback.uploadTask.callback.onStart(task.bucketCallback.uploadTask.tag);
                    }

                    @Override
                    public void onTaskProgress(double progressValue) {
                        task.bucketCallback.uploadTask.callback.onProgress(progressValue, task.bucketCallback.uploadTask.tag);
                    }

                    @Override
                    public void onTaskSuccess(final int statusCode, final Header[] responseheaders) {
                        // The bean's bucket goes in the ossSecurityUrl slot and object_key in
                        // objectKey. The whole bean is passed too, so callers can read its other
                        // fields.
                        task.bucketCallback.uploadTask.callback.onSuccess(task.bean.bucket, task.bean.object_key, task.bean, task.bucketCallback.uploadTask.tag);
                    }

                    @Override
                    public void onTaskFailure(final int statusCode, final Ks3Error error, Header[] responseheaders, String responseBodyAsString, Throwable exception) {
                        // statusCode comes from the transfer, not from RenvevikErrCode.
                        task.bucketCallback.uploadTask.callback.onFailure(statusCode, error.getErrorMessage(), task.bucketCallback.uploadTask.tag);

                    }

                    @Override
                    public void onTaskFinish() {
                        task.bucketCallback.uploadTask.callback.onFinish(task.bucketCallback.uploadTask.tag);
                    }

                    @Override
                    public void onTaskCancel() {
                        task.bucketCallback.uploadTask.callback.onCancel(task.bucketCallback.uploadTask.tag);
                    }
                }
            }

        }
    }

    /**
     * Called by the Ks3Client for each request it signs. It blocks on a POST of the request parts
     * to the signature endpoint and returns the reply's token field. If the reply is empty or has
     * no token, or anything throws, the initial value is returned unchanged.
     */
    @Override
    public String onCalculateAuth(String httpMethod, String contentType, String date,
                                  String contentMd5, String resource, String headers) {
        String token = "";
        try {
            Map<String, String> param = new HashMap<>();
            param.put("httpMethod", httpMethod);

            param.put("date", date);
            param.put("resource", resource);
            param.put("contentType", contentType);
            param.put("contentMd5", contentMd5);
            param.put("headers", headers);
            AppLogger.verbose("onCalculateAuth=======" + new JSONObject(param).toString());
            String resultData = HttpClient.executePost("/ksy/ks3api/signature", param, null, null);
            if (!TextUtils.isEmpty(resultData)) {
                JSONObject jb = new JSONObject(resultData);
                if (jb.has("token")) {
                    token = jb.optString("token");
                    AppLogger.info("KS3Yun.token获取成功...............");
                }
            } else {
                AppLogger.info("KS3Yun.token获取失败........");
            }
        } catch (Throwable e) {
            AppLogger.error(e);
        }
        return token;
    }

    /**
     * Delegates to the private size check on the given uploader; true means the upload may go on.
     */
    public static boolean checkImage(Ks3ImageUploader uploader, File file, ImageUploadBean bean) {
        return uploader.isSizeValid(file, bean);
    }

    /**
     * 校验size大小
     */
    private boolean isSizeValid(File file, ImageUploadBean bean) {
        try {
            // The limits count as absent, and the file is accepted, when there is no bean,
            // min_image_size is negative, or max_image_size is zero or less.
            if (bean == null || bean.min_image_size < 0 || bean.max_image_size <= 0) {
                return true;
            }
            if (file != null && file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                // available() on a freshly opened FileInputStream is taken as the file's byte
                // length.
                long size = fis.available();
                // Both bounds are exclusive. With min 10240 and max 5242880, a 2097152-byte file
                // passes, but a file of exactly 10240 or 5242880 bytes fails.
                if (bean.min_image_size < size && size < bean.max_image_size) {
                    AppLogger.verbose("file size大小======" + size + "   要求size范围 ===（" + bean.min_image_size + "~~~" + bean.max_image_size + ")");
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A missing file, a size outside the range, or an exception while reading all end here as
        // false.
        return false;
    }

    /**
     * Static accessor used by ImagePutTask; it returns null until init has built the client.
     */
    public static Ks3Client getClient(Ks3ImageUploader uploader) {
        return uploader.client;
    }
}
