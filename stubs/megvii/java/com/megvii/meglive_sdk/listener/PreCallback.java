// Stand-in for the Megvii MegLive (FaceID liveness) SDK: what preDetect reports.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
