// Stand-in for PermissionChecker of the Megvii MegLive SDK (com.megvii.meglive_sdk.util): of it the
// copies call only bytesToInt, which reads four bytes as a big-endian int.
package com.megvii.meglive_sdk.util;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int bytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }
}
