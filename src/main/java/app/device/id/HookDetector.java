/*
 * Gathers tamper signals. It looks for a hook framework in installed packages, in this process's
 * memory maps and on the current call stack. It also searches common paths for a su binary and
 * reads HTTP proxy properties, the bootloader string and a coarse CPU ABI class. detectHook runs
 * the three framework scans in a fixed order and returns the first result other than RESULT_NONE.
 * String results are the RESULT_* constants or the literals "true", "false" and "unknown", and
 * cachedAbi, set by getCpuAbi, is the only mutable state.
 */
package app.device.id;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HookDetector {

    public static final String RESULT_XPOSED = "xposed";
    public static final String RESULT_SUBSTRATE = "substrate";
    public static final String RESULT_NONE = "none";
    private static final String TAG = "HookDetection";
    /**
     * Cache for getCpuAbi, where null means not yet computed. Because the field is public and not
     * final, other code can overwrite or reset it.
     */
    public static String cachedAbi = null;

    /**
     * 扫描/proc/{pid}/maps文件，找出应用加载过的所有共享对象，并检查这些共享对象是否与需要检查的字符中有相同的
     *
     * @return 找到的东西
     */
    public static String scanMapsForHooks() {
        try {
            final Set<String> libraries = new HashSet<>();
            // Builds the path of this process's own mapping list from its pid. A mapping line ends
            // with the mapped file path when there is one.
            String mapName = "/proc/" + android.os.Process.myPid() + "/maps";
            BufferedReader reader = new BufferedReader(new FileReader(mapName));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines ending in .so or .jar are kept, and the path is the text after the
                // last space. A line ending in " /system/framework/XposedBridge.jar" yields
                // "/system/framework/XposedBridge.jar", and the set drops paths that are mapped
                // more than once.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    int n = line.lastIndexOf(" ") + 1;
                    line = line.substring(n);
                    libraries.add(line);
                }
            }
            reader.close();
            // Substrate is tested before Xposed for each path, but HashSet iteration order is
            // unspecified. When both kinds of path are present, either result may come back.
            for (String library : libraries) {
                if (library.contains("com.saurik.substrate")) {
                    Log.wtf(TAG, "Substrate shared object found: " + library);
                    return RESULT_SUBSTRATE;
                }

                if (library.contains("XposedBridge.jar")) {
                    Log.wtf(TAG, "Xposed JAR found: " + library);
                    return RESULT_XPOSED;
                }
            }
        } catch (Exception e) {
            // Any read or parse failure is logged and reported as RESULT_NONE, the same result as
            // finding nothing.
            Log.wtf(TAG, e.toString());
        }
        return RESULT_NONE;
    }

    /**
     * 找出与Xposed或Substrate相关的应用程序文件和检测模块安装的消息程序。
     *
     * @param context 上下文
     * @return 用已知的Xposed或Substrate字段检查手机上当前安装的应用程序的结果
     */
    public static String scanInstalledPackages(Context context) {
        // Compares exact package names of every installed application, and the first match in list
        // order decides the result.
        List<ApplicationInfo> applications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : applications) {
            if (app.packageName.equals("de.robv.android.xposed.installer")) {
                Log.wtf(TAG, "Xposed found on the system.");
                return RESULT_XPOSED;
            }
            if (app.packageName.equals("com.saurik.substrate")) {
                Log.wtf(TAG, "Substrate found on the system.");
                return RESULT_SUBSTRATE;
            }
        }
        return RESULT_NONE;
    }

    /**
     * 尝试通过获取堆栈跟踪来检测标准API方法是否已被挂钩。 这主要通过对Zygote和Xposed引导程序在调用栈中的痕迹进行一些小的检查来完成。
     *
     * @return 关于在当前调用堆栈跟踪上找到什么的发现。
     */
    @SuppressWarnings("TryWithIdenticalCatches")
    public static String scanStackTrace() {
        int zygoteInitCallCount = 0;
        try {
            // The exception is thrown only to capture the current call stack and never leaves this
            // method.
            throw new Exception("findhook");
        } catch (Exception e) {
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                // One ZygoteInit frame is expected, so the counter must reach 2 before a second
                // frame on the same stack is reported as Substrate.
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCallCount++;
                    if (zygoteInitCallCount == 2) {
                        Log.wtf(TAG, "Substrate is active on the device.");
                        return RESULT_SUBSTRATE;
                    }
                }
                // The remaining tests look for specific class and method pairs, and the first
                // matching frame from the top of the stack wins.
                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2") &&
                    stackTraceElement.getMethodName().equals("invoked")) {
                    Log.wtf(TAG, "A method on the stack trace has been hooked using Substrate.");
                    return RESULT_SUBSTRATE;
                }
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                    stackTraceElement.getMethodName().equals("main")) {
                    Log.wtf(TAG, "Xposed is active on the device.");
                    return RESULT_XPOSED;
                }
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                    stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    Log.wtf(TAG, "A method on the stack trace has been hooked using Xposed.");
                    return RESULT_XPOSED;
                }
            }
        }
        return RESULT_NONE;
    }

    /**
     * 获取设备的引导程序信息
     */
    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    /**
     * 读取 ro.product.cpu.abi 并归为 x86、armeabi-v7a 或 armeabi，结果会被缓存
     */
    public static String getCpuAbi() {
        if (cachedAbi == null) {
            try {
                // Runs getprop in a child process and reads only the first line of its output.
                String arch = new BufferedReader(new InputStreamReader(
                    Runtime.getRuntime().exec("getprop ro.product.cpu.abi").getInputStream()))
                    .readLine();
                // x86 is tested first, so "x86_64" also becomes "x86", and "arm64-v8a" is folded
                // into "armeabi-v7a". Any other value becomes "armeabi", and so does any failure
                // while starting the process or reading its output.
                if (arch.contains("x86")) {
                    cachedAbi = "x86";
                } else if (arch.contains("armeabi-v7a") || arch.contains("arm64-v8a")) {
                    cachedAbi = "armeabi-v7a";
                } else {
                    cachedAbi = "armeabi";
                }
            } catch (Exception e) {
                cachedAbi = "armeabi";
            }
        }
        return cachedAbi;
    }

    /**
     * 验证xposed
     *
     * @return 1 - 检测到xposed , 0 - 未检测到xposed
     */
    public static int checkXposedMaps() {
        //判断是否存在
        File file = new File("/system/bin/app_process.orig");
        // The existence of this file alone returns 1, without reading the maps.
        if (file.exists()) {
            return 1;
        }
        BufferedReader mBufferedReader = null;
        try {
            file = new File("/proc/self/maps");
            mBufferedReader = new BufferedReader(new FileReader(file));
            // Unlike scanMapsForHooks, this matches the name anywhere in any line. The finally
            // block still closes the reader when the loop returns 1.
            for (String line; (line = mBufferedReader.readLine()) != null; ) {
                if (line.contains("XposedBridge.jar")) {
                    return 1;
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including failure to open the maps file, reports 0.
            return 0;
        } finally {
            if (mBufferedReader != null) {
                try {
                    mBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public static boolean isXposedLoaded() {
        // Boolean view of checkXposedMaps, which runs apart from detectHook's three scans.
        return checkXposedMaps() == 1;
    }

    /**
     * 系统属性中是否设置了 HTTP 代理，出错时返回 unknown
     */
    public static String getProxyStatus(Context context) {
        try {
            String proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1, and a non-numeric port throws, which yields "unknown".
            // Both values must be present: a non-empty host with port "8080" gives "true", while a
            // host without a port gives "false".
            int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
            return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1 ? "true" : "false";
        } catch (Exception p) {
            return "unknown";
        }
    }

    public static String getNullValue() {
        return null;
    }

    /**
     * 检查常见路径下是否存在 su，出错时返回 unknown
     */
    public static String checkSuBinary() {
        String paths[] = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        try {
            int i = 0;
            int len = paths.length;
            boolean bSu = false;
            // Every path is checked even after a hit. The result is "true" if any of the eight
            // path + "su" files exists, for example /system/xbin/su.
            while (i < len) {
                File f = new File(paths[i] + "su");
                if (f.exists()) {
                    bSu = true;
                }
                i++;
            }
            return bSu ? "true" : "false";
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * 检测是否安装或加载了hook框架
     *
     * @return none 未检测到, xposed 检测到xposed, substrate 检测到substrate
     */
    public static String detectHook(Context context) {
        // Installed packages are checked first, then memory maps, then the stack. Each later scan
        // runs only when the earlier ones returned RESULT_NONE.
        String res = scanInstalledPackages(context);
        if (!res.equals(RESULT_NONE)) {
            return res;
        }
        res = scanMapsForHooks();
        if (!res.equals(RESULT_NONE)) {
            return res;
        }
        res = scanStackTrace();
        if (!res.equals(RESULT_NONE)) {
            return res;
        }
        return RESULT_NONE;
    }

}
