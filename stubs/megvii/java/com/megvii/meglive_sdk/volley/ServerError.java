// Stand-in for the Volley copy inside the Megvii MegLive SDK (com.megvii.meglive_sdk.volley):
// the server answered with an error status.
package com.megvii.meglive_sdk.volley;

public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
