// Stand-in for the Megvii MegLive (FaceID liveness) SDK: what startDetect reports; data is the
// liveness package the app uploads for its server to verify.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
