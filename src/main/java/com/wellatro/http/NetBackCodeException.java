/*
 * Checked exception for failed network results; each constructor passes message and cause
 * unchanged to Exception.
 */
package com.wellatro.http;

/**
 * 网络错误信息
 */
public class NetBackCodeException extends Exception {
    public NetBackCodeException() {
    }

    public NetBackCodeException(String message) {
        super(message);
    }

    public NetBackCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetBackCodeException(Throwable cause) {
        super(cause);
    }
}
