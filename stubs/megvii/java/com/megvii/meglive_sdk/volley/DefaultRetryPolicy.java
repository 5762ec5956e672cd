// Stand-in for the Volley copy inside the Megvii MegLive SDK (com.megvii.meglive_sdk.volley):
// a request's timeout (ms), how many times a timed-out request is tried again, and by how much the
// timeout grows each time (timeout += timeout * backoffMultiplier).
package com.megvii.meglive_sdk.volley;

public class DefaultRetryPolicy {
    public final int initialTimeoutMs;
    public final int maxNumRetries;
    public final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
