// Stand-in for the Volley copy inside the Megvii MegLive SDK (com.megvii.meglive_sdk.volley):
// a failed request; networkResponse is the server's answer when there was one.
package com.megvii.meglive_sdk.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
