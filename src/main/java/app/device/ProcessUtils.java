/*
 * Finds the current process's name and checks whether a named process is running. getProcessName
 * caches the first non-empty result in a static field. It resolves the name by trying, in order,
 * ActivityThread reflection, ActivityManager's running process list matched by pid, and the first
 * argument read from /proc/self/cmdline. isMainProcess compares that cached name with the package
 * name.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.Iterator;
import java.util.List;

public class ProcessUtils {
    public static final String TAG = "o";

    public ProcessUtils() {}

    public static String readCmdline() {
        FileInputStream in = null;

        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];

            int len;
            int count;
            // 逐字节读取，遇到结束符或缓冲区满为止
            for (count = 0; (len = in.read()) > 0 && count < 256; buffer[count++] = (byte) len) {
                ;
            }

            String result;
            // An empty read yields null rather than an empty string.
            if (count > 0) {
                result = new String(buffer, 0, count, "UTF-8");
                return result;
            }

            result = null;
            return result;
        } catch (Throwable e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable ignored) {
                ;
            }
        }

        // Any failure while opening or reading returns null.
        return null;
    }

    public static String processName = null;
    /**
     * 获取进程名
    */
    public static String getProcessName() {
        // Only non-empty names are cached, so a null result is looked up again on the next call.
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessName(AttachHelper.getContext(), android.os.Process.myPid());
        }
        return processName;
    }
    /**
     * 获取进程名
    */
    public static String getProcessName(Context context, int pid) {
        int sdk = Build.VERSION.SDK_INT;

        String pn;
        try {
            // Below API 18 the name is read from the bound application data; from 18 on,
            // currentProcessName is called. Any reflection failure leaves pn null and falls
            // through to the fallbacks.
            if (sdk < 18) {
                Object activityThread = ReflectUtil.invokeStaticMethod("android.app.ActivityThread",
                        "currentActivityThread", (Object[]) null);
                Object appBindData = ReflectUtil.getFieldValue(activityThread, "mBoundApplication");
                pn = (String) ReflectUtil.getFieldValue(appBindData, "processName");
            } else {
                pn = (String) ReflectUtil.invokeStaticMethod("android.app.ActivityThread",
                        "currentProcessName", (Object[]) null);
            }
        } catch (Throwable e) {
            pn = null;
        }

        // The fallbacks run only when reflection gave null or an empty name.
        if (TextUtils.isEmpty(pn)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            label75:
            {
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> activities = am.getRunningAppProcesses();

                    if (activities != null) {
                        Iterator iterator = activities.iterator();

                        while (iterator.hasNext()) {
                            ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) iterator.next();

                            if (appProcess != null && appProcess.pid == pid) {
                                pn = appProcess.processName;
                                // The labeled break skips the assignment to null below, so only a
                                // matching pid keeps a name.
                                break label75;
                            }
                        }
                    }
                }

                // Reached when there is no matching pid or when the manager or its list is null.
                pn = null;
            }

            if (TextUtils.isEmpty(pn)) {
                // cmdline describes the calling process, not the pid passed in.
                pn = readCmdline();
            }
        }

        return pn;
    }

    public static boolean isMainProcess(Context context) {
        // The package name is the default name of an app's main process; for example, "com.x:push"
        // does not match "com.x".
        return context.getPackageName().equals(getProcessName());
    }
    /**
     * 判断进程是否运行
    */
    public static boolean isProcessRunning(Context context, String processName) {
        boolean isRunning = false;
        if (TextUtils.isEmpty(processName)) return false;

        // Any Exception, such as a null manager or a null process list, leaves the result false.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesss = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo curr : runningProcesss) {
                // The match is exact: "com.x:push" does not match "com.x".
                if (TextUtils.equals(curr.processName, processName)) {
                    isRunning = true;
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRunning;
    }
}
