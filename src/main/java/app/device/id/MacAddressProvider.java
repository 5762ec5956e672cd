/*
 * Finds the Wi-Fi MAC address in one of two ways depending on the API level. From API 23 on, it
 * reads the wlan0 network interface directly. Before that, it asks WifiManager for the connection
 * info and discards PLACEHOLDER_MAC. The result may be a colon-separated hex string, an empty
 * string or null.
 */
package app.device.id;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * DESC: 调用Wifi来获取WifiManager.getConnectionInfo().getMacAddress()，在手机关闭Wi-Fi的情况下返回的MacAddress值是"10:10:10:10:10:10"
 */
public class MacAddressProvider {

    /**
     * Value treated as "no address" on the WifiManager path.
     */
    public static final String PLACEHOLDER_MAC = "10:10:10:10:10:10";

    public static String getWifiMacAddress(Context context) {
        String wifiMacAddress;
        // On API 23 and later, an empty or null wlan0 result is returned as it is, with no
        // WifiManager fallback.
        if (Build.VERSION.SDK_INT >= 23)
        {
            wifiMacAddress = getWlan0MacAddress();
            if (!TextUtils.isEmpty(wifiMacAddress)){
                return wifiMacAddress;
            }
        } else {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            // 占位mac地址
            wifiMacAddress = MacAddressProvider.getMacFromWifiInfo(wifiManager);
            // The placeholder is mapped to null, so this path never returns it.
            if (PLACEHOLDER_MAC.equals(wifiMacAddress)) wifiMacAddress = null;
            if (!TextUtils.isEmpty(wifiMacAddress)){
                return wifiMacAddress;
            }
        }
        return wifiMacAddress;
    }

    public static String getWlan0MacAddress()
    {
        try
        {
            List all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (Object element : all){
                NetworkInterface networkInterface = (NetworkInterface)element;
                // Only the interface named wlan0, in any letter case, is used, and the first one
                // found returns. Null comes back when no such interface exists or when enumeration
                // throws.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null)
                {
                    // An interface with no hardware address yields an empty string rather than
                    // null.
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes)
                {
                    // Each byte becomes two uppercase hex digits plus a colon, and the final colon
                    // is then removed. For example, bytes 0x0A and 0xFF give "0A:FF".
                    res1.append(String.format("%02X:",b));
                }

                if (res1.length() > 0)
                {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        }
        catch (Exception ignored)
        {
        }
        return null;
    }
    public static String getMacFromWifiInfo(WifiManager wifiManager) {
        if(wifiManager==null) {
            return null;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if(wifiInfo==null) {
            return null;
        }

        return wifiInfo.getMacAddress();
    }

    public static boolean overrideMac = false;

    public static void setOverrideMac(boolean override) {
        overrideMac = override;
    }

}
