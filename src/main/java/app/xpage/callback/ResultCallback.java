/*
 * Callback a registered page node runs when it is opened with params.
 */
package app.xpage.callback;

import java.util.Map;

/**
 * Opens a registered page: XPage hands it the params the page was pushed with (null when none).
 */
public interface ResultCallback {
    void onResult(Map<String, Object> params);
}
