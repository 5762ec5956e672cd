package app.ocr.license;

import com.wellatro.framework.mobile.insight.ocr.BusinessLicenseResult;

public interface BusinessLicenseCallback {

    void onSuccess(String url);

    /**
     * code and msg come from RenvevikErrCode; detailMsg holds the underlying error code and text.
     */
    void onFailure(int code, String msg, String detailMsg);

    void onResult(BusinessLicenseResult results, String originJson);
}
