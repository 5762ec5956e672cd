// Stand-in for the Kingsoft KS3 Android SDK (com.ksyun.ks3): client settings (only the default
// ones are used).
package com.ksyun.ks3.services;

public class Ks3ClientConfiguration {
    private int timeoutMillis = 20000;

    public static Ks3ClientConfiguration getDefaultConfiguration() {
        return new Ks3ClientConfiguration();
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }
}
