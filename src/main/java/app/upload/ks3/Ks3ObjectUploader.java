/*
 * Uploads any file to KS3 object storage and reports through UploadTaskListener, in the same
 * stages as Ks3ImageUploader but with no size check and no upload callback settings. A
 * SightThreadPool worker asks the server for a bucket and objectId for the scenario, the put is
 * posted to the shared Handler and sent with the shared Ks3Client, and the client's events are
 * relayed one-for-one to the listener. The singleton is also the client's AuthListener and fetches
 * each signature token from the server, and init must run before any put.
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
import com.wellatro.framework.mobile.insight.storage.bean.GetKsyObjectId;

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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Ks3ObjectUploader implements AuthListener {
    /**
     * Created lazily with double-checked locking; volatile publishes the constructed instance to
     * other threads.
     */
    public static volatile Ks3ObjectUploader instance = null;
    /**
     * Bound to the Looper of whichever thread first calls getInstance. Each put runs on that
     * thread, so it needs a Looper.
     */
    public Handler handler = new Handler();
    public Ks3Client client;

    private void initClient(Context context) {
        // The uploader registers itself as AuthListener, so the client calls onCalculateAuth to
        // sign its requests.
        client = new Ks3Client(this, context);
        Ks3ClientConfiguration conf = Ks3ClientConfiguration.getDefaultConfiguration();
        client.setConfiguration(conf);
        client.setEndpoint("ks3-cn-beijing.ksyun.com");
    }

    public static Ks3ObjectUploader getInstance() {
        if (instance == null) {
            synchronized (Ks3ObjectUploader.class) {
                if (instance == null) {
                    instance = new Ks3ObjectUploader();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            initClient(context);
        } catch (Exception e) {
            // Construction errors are logged and swallowed, which leaves client unchanged.
            AppLogger.error(e);
        }
    }

    /**
     * 上传文件
     *
     * @param file     将要上传的本地文件
     * @param scenario 区分场景
     */
    public void upload(final File file, String scenario, final UploadTaskListener callback) {
        // A null or missing file returns without calling any listener method.
        if (file == null || !file.exists()) {
            AppLogger.verbose("金山云上传file不能为null");
            return;
        }
        SightThreadPool.execute2(
                new ObjectUploadTask(
                        this,
                        scenario,
                        file,
                        callback
                )
        );
    }

    /**
     * 根据场景生成objectId
     */
    private static class ObjectUploadTask implements Runnable {
        final Ks3ObjectUploader uploader;
        final String scenario;
        final File file;
        final UploadTaskListener callback;

        private ObjectUploadTask(Ks3ObjectUploader uploader, String scenario, File file, UploadTaskListener callback) {
            this.uploader = uploader;
            this.scenario = scenario;
            this.file = file;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                HashMap<String, Object> call = new HashMap<>();
                CommonUtils.putMap(call, "scenario", scenario);
                // Asks the server for a bucket and objectId for this scenario, and the reply goes
                // to ObjectIdBucketCallback.
                HttpClient.executeGet("/Ksy/ksyun/buildObectid", call, null, new ObjectIdBucketCallback(ObjectUploadTask.this));
            } catch (Throwable e) {
                // Errors while sending the request are only logged, and the listener is not told.
                AppLogger.error(e);
            }
        }

        private static class ObjectIdBucketCallback implements HttpClient.HttpCallback {
            final ObjectUploadTask uploadTask;

            public ObjectIdBucketCallback(ObjectUploadTask uploadTask) {
                this.uploadTask = uploadTask;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AppLogger.debug("金山云获取bucket失败............." + CommonUtils.safeString(errorMsg));
                // A failed lookup reports UPLOAD_GET_OBJECTKEY_ERR, passing its RenvevikErrCode
                // message as bodyString, and then calls onTaskFinish.
                uploadTask.callback.onTaskFailure(RenvevikErrCode.UPLOAD_GET_OBJECTKEY_ERR.getCode(), RenvevikErrCode.UPLOAD_GET_OBJECTKEY_ERR.getErrMsg());
                uploadTask.callback.onTaskFinish();
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Any parse exception reports UPLOAD_KS3_EXCEPTION_ERR. A null result from
                        // Gson is caught later, by ObjectPutTask.
                        GetKsyObjectId id = new Gson().fromJson(result, GetKsyObjectId.class);
                        uploadTask.uploader.handler.post(new ObjectPutTask(this, id));
                    } catch (Throwable e) {
                        uploadTask.callback.onTaskFailure(RenvevikErrCode.UPLOAD_KS3_EXCEPTION_ERR.getCode(), RenvevikErrCode.UPLOAD_KS3_EXCEPTION_ERR.getErrMsg());
                        uploadTask.callback.onTaskFinish();
                        AppLogger.error(e);
                    }
                } else {
                    // An empty reply is treated as bad response data.
                    uploadTask.callback.onTaskFailure(RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getCode(), RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getErrMsg());
                    uploadTask.callback.onTaskFinish();
                }
            }

            private static class ObjectPutTask implements Runnable {
                final ObjectIdBucketCallback bucketCallback;
                final GetKsyObjectId id;

                public ObjectPutTask(ObjectIdBucketCallback bucketCallback, GetKsyObjectId id) {
                    this.bucketCallback = bucketCallback;
                    this.id = id;
                }

                @Override
                public void run() {
                    // Runs on the Handler's thread. A missing id, bucket or objectId reports
                    // UPLOAD_KS3_RESPONSE_DATA_ERR and then onTaskFinish, without contacting
                    // storage.
                    if (id == null || id.bucket == null || id.objectId == null) {
                        bucketCallback.uploadTask.callback.onTaskFailure(RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getCode(), RenvevikErrCode.UPLOAD_KS3_RESPONSE_DATA_ERR.getErrMsg());
                        bucketCallback.uploadTask.callback.onTaskFinish();
                        return;
                    }
                    PutObjectRequest request = new PutObjectRequest(id.bucket, id.objectId, bucketCallback.uploadTask.file);
                    request.setCannedAcl(CannedAccessControlList.Private);
                    // The object is stored with a private ACL and no server callback, and the
                    // listener relays each transfer event to the caller.
                    getClient(bucketCallback.uploadTask.uploader).putObject(request, new ObjectPutProgressListener(this));
                }

                private static class ObjectPutProgressListener extends PutObjectResponseHandler {
                    final ObjectPutTask task;

                    public ObjectPutProgressListener(ObjectPutTask task) {
                        this.task = task;
                    }

                    @Override
                    public void onTaskStart() {
                        task.bucketCallback.uploadTask.callback.onTaskStart();
                    }

                    @Override
                    public void onTaskProgress(double progressValue) {
                        task.bucketCallback.uploadTask.callback.onProgress(progressValue);
                    }

                    @Override
                    public void onTaskSuccess(final int statusCode, final Header[] responseheaders) {
                        // Success returns the same bucket and objectId used for the put, which
                        // callers such as BusinessLicenseUploader join into a path.
                        task.bucketCallback.uploadTask.callback.onTaskSuccess(task.id.bucket, task.id.objectId);
                    }

                    @Override
                    public void onTaskFailure(final int statusCode, final Ks3Error error, Header[] responseheaders, String responseBodyAsString, Throwable exception) {
                        // Transfer failures pass the storage status code rather than a
                        // RenvevikErrCode, with the Ks3Error message as bodyString.
                        task.bucketCallback.uploadTask.callback.onTaskFailure(statusCode, error.getErrorMessage());

                    }

                    @Override
                    public void onTaskFinish() {
                        task.bucketCallback.uploadTask.callback.onTaskFinish();
                    }

                    @Override
                    public void onTaskCancel() {
                        task.bucketCallback.uploadTask.callback.onTaskCancel();
                    }
                }
            }

        }
    }

    /**
     * Called by the Ks3Client for each request it signs. It blocks on a POST of the request parts,
     * under snake_case keys, to the token endpoint and returns the reply's token field. An empty
     * reply, a reply without token, or any exception leaves the initial value as the result.
     */
    @Override
    public String onCalculateAuth(String httpMethod, String contentType, String date,
                                  String contentMd5, String resource, String headers) {
        String token = " ";
        try {
            Map<String, String> param = new HashMap<>();
            param.put("http_method", httpMethod);

            param.put("date", date);
            param.put("resource", resource);
            param.put("content_type", contentType);
            param.put("content_md5", contentMd5);
            param.put("headers", headers);

            AppLogger.verbose("onCalculateAuth=======" + new JSONObject(param).toString());
            String resultData = HttpClient.executePost("/ksy/Ksyun/getToken", param, null, null);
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
     * Returns the client built by init, or null before init has run.
     */
    public static Ks3Client getClient(Ks3ObjectUploader uploader) {
        return uploader.client;
    }

}
