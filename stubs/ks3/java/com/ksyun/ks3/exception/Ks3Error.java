// Stand-in for the Kingsoft KS3 Android SDK (com.ksyun.ks3): the error an upload fails with.
package com.ksyun.ks3.exception;

public class Ks3Error {
    private final String errorMessage;

    public Ks3Error(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
