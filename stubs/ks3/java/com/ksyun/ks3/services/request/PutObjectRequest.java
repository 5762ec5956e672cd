// Stand-in for the Kingsoft KS3 Android SDK (com.ksyun.ks3): one object to put into a bucket, with
// its ACL and the upload callback the service is to call (kept; the stand-in service calls none).
package com.ksyun.ks3.services.request;

import com.ksyun.ks3.model.acl.CannedAccessControlList;

import java.io.File;
import java.util.Map;

public class PutObjectRequest {
    public final String bucket;
    public final String key;
    public final File file;
    public CannedAccessControlList cannedAcl;
    public String callBackUrl;
    public String callBackBody;
    public Map<String, String> callBackHeaders;

    public PutObjectRequest(String bucket, String key, File file) {
        this.bucket = bucket;
        this.key = key;
        this.file = file;
    }

    public void setCannedAcl(CannedAccessControlList cannedAcl) {
        this.cannedAcl = cannedAcl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setCallBackBody(String callBackBody) {
        this.callBackBody = callBackBody;
    }

    public void setCallBackHeaders(Map<String, String> callBackHeaders) {
        this.callBackHeaders = callBackHeaders;
    }
}
