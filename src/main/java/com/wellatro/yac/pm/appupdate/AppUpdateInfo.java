/*
 * Extends the platform answer with a hasUpdate flag that the client computes; readAnswer parses
 * straight into this subclass, so the flag can be set on the parsed object.
 */
package com.wellatro.yac.pm.appupdate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.yac.pm.base.UpdateInfo;

/**
 * An app package check's answer, with hasUpdate set by YDAppUpdateManager: true when the first
 * package on offer is newer than the running app.
 */
public class AppUpdateInfo<E> extends UpdateInfo<E> {
    /**
     * Gson fills this from a hasUpdate key if the answer has one, but
     * YDAppUpdateManager.readAnswer always overwrites it.
     */
    private boolean hasUpdate;

    public boolean getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    /**
     * Reads an answer; echo_data is read as echoType. Throws on text that is not such JSON.
     */
    public static <E> AppUpdateInfo<E> readAnswer(String json, Class<E> echoType) {
        return new Gson().fromJson(json, TypeToken.getParameterized(AppUpdateInfo.class, echoType).getType());
    }
}
