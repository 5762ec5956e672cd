/*
 * Reads a distribution channel name from the installed APK. It scans the archive for the first
 * META-INF entry whose name starts with the given prefix and returns the text after that name's
 * first underscore, with "unKnown" as the fallback.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

  /**
   * 读取APK中的渠道信息
   *
   * @param context 用于获取 APK 路径的上下文
   * @param preString META-INF 下渠道条目名的前缀
   * @return 渠道名；context 为空时返回 null，未读到时返回 "unKnown"
   */
  public static String readChannel(Context context, String preString) {
    if (context == null) {
      return null;
    }

    // 在 APK 的 META-INF 中查找以 preString 开头的条目
    String channel = "";
    ZipFile zipFile = null;
    try {
      zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
      Enumeration<?> entries = zipFile.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = ((ZipEntry) entries.nextElement());
        String entryName = entry.getName();
        // Only the first matching entry is used, in the zip's enumeration order.
        if (entryName.startsWith("META-INF/" + preString)) {
          channel = entryName;
          break;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (zipFile != null) {
        try {
          zipFile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    // 渠道名为条目名中第一个 "_" 之后的部分
    String[] split = channel.split("_");
    // Example: entry META-INF/chan_store_a splits into META-INF/chan, store and a, and cutting
    // past the first segment and its underscore leaves store_a.
    if (split.length >= 2) {
      channel = channel.substring(split[0].length() + 1);
    } else {
      channel = "";
    }

    // No matching entry, an IOException, or an entry with no text after its underscore all end
    // here as "unKnown".
    return TextUtils.isEmpty(channel) ? "unKnown" : channel;
  }
}
