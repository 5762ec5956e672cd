/*
 * code is a boxed Integer, so null can stand for an absent code, which an int's zero could not.
 */
package com.wellatro.framework.mobile.insight.net;

/**
 * The RenveVik server's answer: code (0 is success), reason, and result (decrypted when the SDK
 * encrypts).
 */
public class BaseRsp {
    public Integer code;
    public String reason;
    public String result;
}
