// Stand-in for UrlHelper of the Megvii MegLive SDK (com.megvii.meglive_sdk.util): the address an SDK
// request goes to. The caller's URL is taken as the full address.
package com.megvii.meglive_sdk.util;

public final class UrlHelper {
    private UrlHelper() {
    }

    public static String buildUrl(String url) {
        return url;
    }
}
