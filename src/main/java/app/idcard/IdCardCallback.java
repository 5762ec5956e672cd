/*
 * Callbacks for the ID-card flow: errors with a code and debug text, uploaded front and back keys
 * (either may be null), and the OCR result.
 */
package app.idcard;

import com.wellatro.framework.mobile.insight.identity.IdentityCardResult;

public interface IdCardCallback {
    void onError(int errorCode, String errMsg, String debugInfo);

    /**
     * 上传成功
     */
    void onSuccess(String frontSide, String backSide);

    /**
     * 识别身份证结果
     */
    void onResult(IdentityCardResult result, String content);
}
