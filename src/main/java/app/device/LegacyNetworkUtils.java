/*
 * Deprecated static facade that forwards each call unchanged to NetworkUtils; getNetworkSubtype
 * maps to getNetworkDetail, so it returns names such as wifi or 4g, not numeric subtypes.
 */
package app.device;

@Deprecated
public class LegacyNetworkUtils {

    public static int getNetworkType() {
        return NetworkUtils.getNetworkType();
    }

    public static String getNetworkName() {
        return NetworkUtils.getNetworkName();
    }

    public static String getNetworkSubtype() {
        return NetworkUtils.getNetworkDetail();
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    public static boolean isMetered() {
        return NetworkUtils.isMetered();
    }
}
