// Stand-in for ResultListener of the Megvii MegLive SDK (com.megvii.meglive_sdk.listener): how a
// request of the SDK reports its answer or its failure.
package com.megvii.meglive_sdk.listener;

public interface ResultListener {
    void onSuccess(String response);

    void onError(int code, byte[] data);
}
