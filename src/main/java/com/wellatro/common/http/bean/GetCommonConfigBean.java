/*
 * Outer holder for the common-config switches; Data carries the two int flags.
 */
package com.wellatro.common.http.bean;

import java.io.Serializable;

/**
 * The app's common switches (filled from the server's JSON), handed to the settings page in its
 * "ParamsMap" (so Serializable): 1 shows the upgrade row or the feedback row.
 */
public class GetCommonConfigBean {
    public static class Data implements Serializable {
        private int is_show_app_upgrade;
        private int is_show_feedback;

        /**
         * Returns the raw int, not a boolean, so callers compare it with 1.
         */
        public int isShowAppUpgrade() {
            return is_show_app_upgrade;
        }

        public int isShowFeedback() {
            return is_show_feedback;
        }
    }
}
