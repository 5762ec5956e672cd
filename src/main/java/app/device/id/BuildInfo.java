/*
 * Thin static accessors over android.os.Build fields, plus a SIM-state lookup that turns
 * TelephonyManager's numeric state into a name string. Nothing is cached, so each call reads the
 * current value.
 */
package app.device.id;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class BuildInfo {
  /**
   * 主板名称
   */
  public static String getBoard() {
    return Build.BOARD;
  }

  /**
   * 系统版本显示名称
   */
  public static String getDisplay() {
    return Build.DISPLAY;
  }

  /**
   * 编译系统的主机名
   */
  public static String getHost() {
    return Build.HOST;
  }

  /**
   * 设备制造商
   */
  public static String getManufacturer() {
    return Build.MANUFACTURER;
  }

  /**
   * 获取SIM 卡的状态
   */
  public static String getSimStateName(Context context) {
    // Stays empty when getSimState returns a value outside the six handled cases, and that case
    // ends at ProbeValues.UNKNOWN_VALUE. For example, SIM_STATE_READY appends "READY", which is
    // returned at once.
    StringBuffer simState = new StringBuffer();
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      switch (tm.getSimState()) {
        case TelephonyManager.SIM_STATE_ABSENT:
          simState.append("ABSENT");
          break;
        case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
          simState.append("NETWORK_LOCKED");
          break;
        case TelephonyManager.SIM_STATE_PIN_REQUIRED:
          simState.append("PIN_REQUIRED");
          break;
        case TelephonyManager.SIM_STATE_PUK_REQUIRED:
          simState.append("PUK_REQUIRED");
          break;
        case TelephonyManager.SIM_STATE_READY:
          simState.append("READY");
          break;
        case TelephonyManager.SIM_STATE_UNKNOWN:
          simState.append("UNKNOWN");
          break;
      }
      if (!TextUtils.isEmpty(simState.toString())) {
        return simState.toString();
      }
    } catch (Exception ignored) {
    }
    // Reached when the state matches none of the cases, or when the telephony lookup throws, since
    // that exception is swallowed.
    return ProbeValues.UNKNOWN_VALUE;
  }

  public static String getTags() {
    return Build.TAGS;
  }

  public static String getSerialNumber(Context context) {
    return null;
  }
}
