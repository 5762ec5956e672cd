/*
 * Library error codes, each pairing a numeric code with a Chinese message: 9000xx for face, ID
 * card, license and upload failures, 5000xx for HTTP failures.
 */
package com.wellatro.framework.mobile.insight.config;

/**
 * 自定义错误码
 */
public enum RenvevikErrCode {

    LIVE_VERIFY_GET_BIZTOKEN_ERR(900001, "人脸识别获取BizToken失败"),
    LIVE_VERIFY_PREDETECT_ERR(900002, "人脸识别预处理失败"),
    UPLOAD_RES_ERR(900003, "上传资源失败"),
    IDENTITYCARD_VERIFY_ERR(900004, "身份证信息识别失败"),
    UPLOAD_GET_OBJECTKEY_ERR(900005, "获取上传素材名称失败"),
    BUSINESS_VERIFY_ERR(900006, "营业执照信息识别失败"),
    LIVE_VERIFY_ERR(900007, "人脸识别验证失败"),
    LIVE_VERIFY_STARTDETECT_ERR(900008, "人脸识别失败"),
    UPLOAD_IMAGE_SIZE_ERR(900009, "请上传大小合适的图片"),
    UPLOAD_KS3_EXCEPTION_ERR(900010, "上传图片发送异常"),
    UPLOAD_KS3_RESPONSE_DATA_ERR(900011, "图片名称获取失败"),
    HTTP_BUSINESS_RESPONSE_ERR(500001, "业务数据请求失败"),
    HTTP_RESPONSE_DATA_ERR(500002, "业务数据获取异常"),
    HTTP_REQUEST_ERR(500003, "网络异常,请求失败"),
    HTTP_EXCEPTION_ERR(500004, "网络请求错误");

    public int code;
    public String errMsg;
    /**
     * Static, so one value is shared by all constants rather than kept per code.
     */
    public static int defaultCode = -1;

    RenvevikErrCode(int code, String errMsg) {
        this.code = code;
        this.errMsg = errMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Enum constants are single shared instances, so this setter, like setErrMsg, changes the
     * value seen everywhere in the process for that constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
