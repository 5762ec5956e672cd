/*
 * Holds the echo_data that Gson reads from an update answer; force_update stays null when the
 * answer lacks it.
 */
package com.wellatro.yac.pm.appupdate;

/**
 * The data the update platform echoes with an app package: whether the update is forced.
 */
public class AppUpdateEchoData {
    private Boolean force_update;

    public Boolean getForce_update() {
        return force_update;
    }
}
