/*
 * Result callback whose error variant also carries the request id of the failed call.
 */
package renvevik.net;

public interface ResultCallback {
    void onSuccess(String response);

    void onError(int errCode, String errMsg, String reqId);
}
