// Stand-in for the Megvii MegLive (FaceID liveness) SDK. A device and its camera are not rebuilt:
// preDetect accepts a biz token and a model file that exists (code 1000, else 1001 with the
// reason), and startDetect then answers at once with a liveness package made from what it was
// given (biz token, liveness type "meglive", vertical detection type) as JSON, for the app's
// server to check against the token it issued. Callbacks arrive on the main thread.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class MegLiveManager {
    public static final int SUCCESS = 1000;
    public static final int FAILURE = 1001;

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String bizToken;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void preDetect(Context context, final String bizToken, String language, String hostUrl,
                          String modelPath, final PreCallback callback) {
        final String reason;
        if (TextUtils.isEmpty(bizToken)) {
            reason = "biz token is empty";
        } else if (TextUtils.isEmpty(modelPath) || !new File(modelPath).isFile()) {
            reason = "model file not found: " + modelPath;
        } else {
            reason = null;
        }
        this.bizToken = reason == null ? bizToken : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                callback.onPreFinish(bizToken, reason == null ? SUCCESS : FAILURE, reason == null ? "" : reason);
            }
        });
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void startDetect(final DetectCallback callback) {
        final String token = bizToken;
        bizToken = null;
        String data = null;
        if (token != null) {
            try {
                data = new JSONObject().put("biz_token", token).put("liveness_type", "meglive")
                        .put("vertical_detection_type", verticalDetectionType).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final String answer = data;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    callback.onDetectFinish(null, FAILURE, "preDetect has not succeeded", null);
                } else {
                    callback.onDetectFinish(token, SUCCESS, "", answer);
                }
            }
        });
    }
}
