/*
 * Serializable holder for the liveness verification outcome; the accessors read and write the one
 * public field.
 */
package com.wellatro.framework.mobile.insight.faceid.bean;

import java.io.Serializable;

/**
 * 业务验证结果
 */
public class LiveVerityResult implements Serializable {

    /**
     * Boxed, so null means unset; unboxing a null result into boolean throws NullPointerException.
     */
    public Boolean verify_result; // 验证结果

    public Boolean getVerifyResult() {
        return verify_result;
    }

    public void setVerifyResult(Boolean verifyResult) {
        verify_result = verifyResult;
    }

    @Override
    public String toString() {
        return "LiveVerityResult{" +
                "verify_result=" + verify_result +
                '}';
    }
}
