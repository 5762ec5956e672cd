/*
 * Static emulator heuristics, each usable on its own and each returning true on the first match.
 * They compare Build fields to fixed strings, test whether socket and support files exist, search
 * /proc text for GOLDFISH_HARDWARE entries, match telephony identifiers against the constant lists
 * and check the network operator name. The arrays are the only shared data, and nothing here
 * writes to them. Callers decide how to combine the individual results.
 */
package app.device.id;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.core.DeviceIdReader;
import com.wellatro.yac.ftdevicefinger.core.utils.BasicEquipmentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class EmulatorDetector {

  /**
   * QEMU 模拟器支持的名称 socket
   */
  public static final String[] QEMU_SOCKETS = {
      "/dev/socket/qemud",
      "/dev/qemu_pipe",
  };

  /**
   * Genymotion 模拟器支持的名称 socket
   */
  public static final String[] GENYMOTION_SOCKETS = {
      "/dev/socket/genyd",
      "/dev/socket/baseband_genyd",
  };

  /**
   * 常见模拟器默认的 IMEI 号
   */
  public static final String[] DEFAULT_IMEIS = {
      "000000000000000",
      "e21833235b6eef10",
      "012345678912345",
  };

  /**
   * 默认IMSI号码
   */
  public static final String[] DEFAULT_IMSIS = {
      "310260000000000",
  };

  /**
   * 模拟器默认的电话号码
   */
  public static final String[] DEFAULT_PHONE_NUMBERS = {
      "15555215554",
      "15555215556",
      "15555215558",
      "15555215560",
      "15555215562",
      "15555215564",
      "15555215566",
      "15555215568",
      "15555215570",
      "15555215572",
      "15555215574",
      "15555215576",
      "15555215578",
      "15555215580",
      "15555215582",
      "15555215584",
  };

  /**
   * 模拟器的 goldfish 硬件特征
   */
  public static final String[] GOLDFISH_HARDWARE = {
      "goldfish",
  };

  /**
   * Paths whose mere existence makes hasQemuFile return true.
   */
  public static final String[] QEMU_FILES = {
      "/system/lib/libc_malloc_debug_qemu.so",
      "/sys/qemu_trace",
      "/system/bin/qemu-props",
  };

  /**
   * 检查 Build 的特征信息
   *
   * @return true 为模拟器，false 为手机
   */
  public static boolean isBuildEmulator() {
    String board = Build.BOARD;
    String brand = Build.BRAND;
    String device = Build.DEVICE;
    String hardware = Build.HARDWARE;
    String model = Build.MODEL;
    String product = Build.PRODUCT;

    // compareTo(...) == 0 acts as exact, case-sensitive equality, and one match is enough. A
    // device whose Build.BOARD is "unknown" is reported as an emulator even if every other field
    // looks ordinary.
    boolean isEmulator = "unknown".compareTo(board) == 0
        || "generic".compareTo(brand) == 0
        || "generic".compareTo(device) == 0
        || "sdk".compareTo(model) == 0
        || "sdk".compareTo(product) == 0
        || "goldfish".compareTo(hardware) == 0;
    if (isEmulator) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 检查 Genymotion 模拟器特有的 socket
   *
   * @return true 表示是使用 Genymotion 模拟器；反之为 false
   */
  public static boolean hasGenymotionSocket() {
    for (String file : GENYMOTION_SOCKETS) {
      if (new File(file).exists()) {
        return true;
      }
    }
    return false;
  }

  /**
   * 是否为模拟器默认的 IMEI 号
   *
   * @return true 表示虚拟设备；反之为 false
   */
  public static boolean hasFakeImei(Context context) {
    // Only slot index 0 is checked. equalsIgnoreCase returns false for a null argument, so an
    // unreadable IMEI counts as not matching.
    String imei = DeviceIdReader.getImeiBySlot(context, 0);
    for (String fakeImei : DEFAULT_IMEIS) {
      if (fakeImei.equalsIgnoreCase(imei)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 是否为模拟器默认的 IMSI 号
   *
   * @return true 说明是模拟器，false 是真机
   */
  public static boolean hasFakeImsi(Context context) {
    String imsi = BasicEquipmentUtils.getImsi(context);
    // A null or empty IMSI short-circuits to false before the list is scanned.
    if (!TextUtils.isEmpty(imsi)) {
      for (String defaultImsi : DEFAULT_IMSIS) {
        if (defaultImsi.equalsIgnoreCase(imsi)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 是否虚拟的电话号码
   */
  public static boolean hasFakePhoneNumber(Context context) {
    String phoneNumber = BasicEquipmentUtils.getPhoneNumber(context);
    // The whole number must equal a list entry exactly, apart from letter case, so any prefix or
    // formatting prevents a match.
    if (!TextUtils.isEmpty(phoneNumber)) {
      for (String number : DEFAULT_PHONE_NUMBERS) {
        if (number.equalsIgnoreCase(phoneNumber)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 检查 QEMU 模拟器特有的 socket
   *
   * @return true 表示是使用 QEMU 模拟器；反之为 false
   */
  public static boolean hasQemuSocket() {
    for (String file : QEMU_SOCKETS) {
      if (new File(file).exists()) {
        return true;
      }
    }
    return false;
  }


  /**
   * 是否存在 Goldfish 名字的硬件，Goldfish 是模拟器专有的硬件设备
   * cpuinfo 是获取设备CPU相关信息的文件
   */
  public static boolean hasGoldfishCpu() {
    // /proc/tty/drivers is checked before /proc/cpuinfo, and the first file whose text contains a
    // GOLDFISH_HARDWARE entry ends the search.
    File[] files = {
        new File("/proc/tty/drivers"),
        new File("/proc/cpuinfo"),
    };
    for (File file : files) {
      if (file.exists() && file.canRead()) {
        byte[] buffer = new byte[1024];
        try {
          InputStream inputStream = new FileInputStream(file);
          // A single read fills at most 1024 bytes, so only the start of each file is searched. If
          // the read fails, the buffer stays zero-filled and cannot match.
          inputStream.read(buffer);
          inputStream.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
        String content = new String(buffer);
        for (String cpu : GOLDFISH_HARDWARE) {
          if (content.contains(cpu)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * 检测 Qemu 相关启动文件是否存在可以确定是否为模拟器
   */
  public static boolean hasQemuFile() {
    for (String file : QEMU_FILES) {
      if (new File(file).exists()) {
        return true;
      }
    }
    return false;
  }

  public static boolean isAndroidOperator(Context context) {
    //运营商信息
    TelephonyManager tm =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // An operator name equal to "android" in any letter case, such as "Android", makes this return
    // true.
    String operatorName = tm.getNetworkOperatorName();
    if ("android".equalsIgnoreCase(operatorName)) {
      return true;
    } else {
      return false;
    }
  }
}
