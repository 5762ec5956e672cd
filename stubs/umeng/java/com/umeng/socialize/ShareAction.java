// Stand-in for ShareAction of the UMeng share SDK (com.umeng.socialize): collects the platform,
// the media and the listener; share() sends nothing. It keeps the last share (lastShare) and
// answers the listener at once: onStart and onResult for the chosen platform, or onError when no
// platform was set.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** The last ShareAction whose share() ran. */
    public static ShareAction lastShare;

    public final Activity activity;
    public SHARE_MEDIA platform;
    /** The UMWeb or UMImage to share. */
    public Object media;
    public UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShare = this;
        if (listener == null) {
            return;
        }
        if (platform == null) {
            listener.onError(null, new IllegalStateException("no share platform set"));
            return;
        }
        // Calls onStart and then onResult at once on the calling thread, whereas UMeng's share
        // hands off to the platform and reports its outcome later.
        listener.onStart(platform);
        listener.onResult(platform);
    }
}
