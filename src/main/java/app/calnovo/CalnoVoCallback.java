/*
 * Callbacks for the liveness flow: errors with a code and debug text, the uploaded data key, and
 * the verification result.
 */
package app.calnovo;

import com.wellatro.framework.mobile.insight.faceid.bean.LiveVerityResult;

public interface CalnoVoCallback {
    void onError(int errorCode, String errMsg, String debugInfo);

    void onSuccess(String videoUrl);

    /**
     * 活体验证结果回调
     */
    void onResult(LiveVerityResult result, String content);
}
