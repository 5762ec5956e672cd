/*
 * Caches the device's current connectivity in static fields that are filled in two ways. A
 * ReactiveNetwork subscription started by init pushes each change. Query methods pull a fresh
 * snapshot when the cached one is missing or more than 30 seconds old. A pushed update stamps
 * lastCheckTime, stores the value, then runs the init callback and every live registered listener.
 * Queries treat the CONNECTED state, or the BLOCKED detailed state, as connected and map type and
 * subtype through classifyNetwork to names such as wifi or 4g. init must run before any query,
 * because refreshConnectivity builds snapshots from the context it saves.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.Preconditions;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.NetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.LollipopNetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.MarshmallowNetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.PreLollipopNetworkObservingStrategy;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 基于 ReactiveNetwork 进行封装
 */
public class NetworkUtils {
    public static final String TAG = "NewNetworkUtil";
    public static final long CHECK_INTERVAL_MS = 30000L;

    /**
     * These fields are volatile so that values written on the main thread by the subscription are
     * visible to callers on other threads.
     */
    public static volatile ConnectivityManager connectivityManager;
    /**
     * Time in milliseconds of the last snapshot, whether pushed or pulled; isStale measures
     * against it.
     */
    public static volatile long lastCheckTime = 0L;
    public static volatile Connectivity currentConnectivity;

    public static long setLastCheckTime(long lastCheckTime) {
        NetworkUtils.lastCheckTime = lastCheckTime;
        return lastCheckTime;
    }

    public static Connectivity setConnectivity(Connectivity c) {
        currentConnectivity = c;
        return c;
    }

    public static void logConnectivity() {
        logCurrentState();
    }

    public static void notifyNetworkChanged() {
        notifyListeners();
    }

    public static void refreshConnectivity() {
        long currentTime = System.currentTimeMillis();
        // Example: with lastCheckTime 1000, a call at 31000 is 30000 ms later and keeps the cache,
        // while a call at 31001 rebuilds it.
        if (currentConnectivity == null || isStale(currentTime)) {
            currentConnectivity = Connectivity.create(appContext);
            lastCheckTime = currentTime;
        }
    }
    /**
     * 获取网络类型
     *
     * <p>
     * 网络类型包括{@link ConnectivityManager#TYPE_MOBILE}、 {@link ConnectivityManager#TYPE_WIFI}
     * @return 网络类型
     */
    public static synchronized int getNetworkType() {
        refreshConnectivity();
        if (LogUtils.isDebug()) logCurrentState();

        // A missing snapshot yields -1 before any state is read.
        if (currentConnectivity == null) return -1;

        // BLOCKED counts as connected here and in getNetworkDetail and isConnected, so the three
        // methods agree.
        if (currentConnectivity.state() == NetworkInfo.State.CONNECTED ||
                currentConnectivity.detailedState() == NetworkInfo.DetailedState.BLOCKED) {
            // Returns a ConnectivityManager type constant such as TYPE_WIFI.
            return currentConnectivity.type();
        }
        return -1;
    }

    /**
     * 获取网络名称
     * <ul>
     *     <li>如果连接到WIFI网络，则返回wifi</li>
     *     <li>如果连接到4G网络，则返回4g</li>
     *     <li>如果连接到3G网络，则返回3g</li>
     * </ul>
     *
     * @return 网络名称
     * @see #getNetworkDetail()
     */
    public static synchronized String getNetworkName() {
        // Same result as getNetworkDetail, so 2g and 5g can also be returned.
        return getNetworkDetail();
    }

    /**
     * 获取详细的网络信息
     * <ul>
     *     <li>如果连接到WIFI网络，则返回wifi</li>
     *     <li>如果连接到2G网络，则返回2g</li>
     *     <li>如果连接到3G网络，则返回3g</li>
     *     <li>如果连接到4G网络，则返回4g</li>
     *     <li>如果连接到5G网络，则返回5g</li>
     * </ul>
     * @return 网络信息
     */
    public static synchronized String getNetworkDetail() {
        refreshConnectivity();
        if (LogUtils.isDebug()) logCurrentState();

        if (currentConnectivity.state() == NetworkInfo.State.CONNECTED ||
                currentConnectivity.detailedState() == NetworkInfo.DetailedState.BLOCKED) {
            // Example: TYPE_MOBILE with NETWORK_TYPE_LTE gives "4g"; any unconnected state gives
            // "unknown".
            return classifyNetwork(currentConnectivity.type(), currentConnectivity.subType());
        }
        return "unknown";
    }

    // 30秒更新一次
    public static boolean isStale(long currentTime) {
        // The comparison is strict, so a snapshot exactly 30000 ms old still counts as fresh.
        return currentTime - lastCheckTime > 30 * 1000;
    }

    /**
     * 判断网络是否连接
     *
     * @return true: 网络已连接<br>false: 网络断开
     */
    public static synchronized boolean isConnected() {
        refreshConnectivity();
        if (LogUtils.isDebug()) logCurrentState();
        return currentConnectivity.state() == NetworkInfo.State.CONNECTED ||
                currentConnectivity.detailedState() == NetworkInfo.DetailedState.BLOCKED;
    }

    /**
     * 判断是否收费网络
     *
     * @return true: 是<br>false: 否
     */
    public static synchronized boolean isMetered() {
        // Asks the system directly without refreshing the snapshot; returns false before init or
        // below API 16.
        if (Build.VERSION.SDK_INT >= 16 && connectivityManager != null) {
            return connectivityManager.isActiveNetworkMetered();
        }
        return(false);
    }

    /**
     * 判断网络是否是WIFI
     *
     * @return true: 是<br>false: 否
     */
    public static synchronized boolean isWifi() {
        // A case-insensitive match on the classified name, so it refreshes the snapshot through
        // getNetworkDetail.
        return "wifi".equalsIgnoreCase(getNetworkName());
    }

    public static Context appContext;

    /**
     * Weak references keep registration from holding a listener reachable; entries whose referents
     * were collected are pruned in notifyListeners.
     */
    public static final List<WeakReference<NetworkChangeListener>> listeners = new LinkedList<>();
    public static Runnable onChangeCallback;


    public static void addListener(NetworkChangeListener listener) {
        if (listener == null) return;
        // Duplicates are detected with equals against the live referents; cleared references never
        // match because equals(null) is false.
        for (WeakReference<NetworkChangeListener> ref : listeners) {
            if (listener.equals(ref.get())) return;
        }
        listeners.add(new WeakReference<>(listener));
    }

    public static void removeListener(NetworkChangeListener listener) {
        if (listener == null) return;
        for (WeakReference<NetworkChangeListener> ref : listeners) {
            if (listener.equals(ref.get())) {
                // The loop breaks right after removing, because continuing a for-each over a
                // LinkedList after remove would throw ConcurrentModificationException; addListener
                // never stores duplicates, so one match is enough.
                listeners.remove(ref);
                break;
            }
        }
    }

    public static void notifyListeners() {
        // The init callback runs before any listener.
        if (onChangeCallback != null) onChangeCallback.run();
        // Iterates backwards so that removing index i does not shift the entries still to be
        // visited.
        for (int i= listeners.size() - 1; i>=0; i--) {
            WeakReference<NetworkChangeListener> ref = listeners.get(i);
            NetworkChangeListener listener = ref.get();
            if (listener == null) listeners.remove(i);
            else listener.onNetworkChanged();
        }
    }

    public static Disposable subscription;

    public synchronized static void init(Context context, Runnable callback) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        appContext = context;
        onChangeCallback = callback;
        // Subscribes on the io scheduler and delivers on the main thread, so the callback and
        // listeners run on the main thread.
        subscription = ReactiveNetwork.observeNetworkConnectivity(context, new ReactiveConnectivitySource())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity c) {
                        // Stamping the time together with the value keeps queries in the next 30
                        // seconds from replacing the pushed snapshot with a pulled one.
                        setLastCheckTime(System.currentTimeMillis());
                        setConnectivity(c);
                        if (LogUtils.isDebug()) {
                            LogUtils.logDebug(TAG, "ReactiveNetwork Consumer");
                            logConnectivity();
                        }
                        notifyNetworkChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Under RxJava rules an error ends the stream, so no further pushes
                        // arrive; queries then rely on pulled snapshots.
                        LogUtils.logDebug(TAG, "ReactiveNetwork throws Exception");
                    }
                });
    }

    public synchronized static void release() {
        // Disposing stops pushes but keeps the last snapshot, so queries fall back to pulling it
        // once it is stale.
        disposeAll(subscription);
    }

    /**
     * 根据连接类型和子类型获取网络名称
     * @param type 连接类型
     * @param subType 连接子类型
     * @return 字符串标识
     */
    public static String classifyNetwork(int type, int subType) {
        // Wi-Fi is checked first, whatever the subtype.
        if (type == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";// 2G
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";// 3G
                case TelephonyManager.NETWORK_TYPE_LTE:
                case 19: // LTE_CA
                    return "4g";// 4G
                case TelephonyManager.NETWORK_TYPE_NR:// 5G
                    return "5g";// 5G
                // Mobile subtypes not listed, for example NETWORK_TYPE_UNKNOWN (0), are reported
                // as "3g".
                default:
                    return "3g";
            }
        }
        // Any other connection type, such as TYPE_ETHERNET, gives "unknown".
        return "unknown";
    }

    public static void disposeAll(Disposable... ds) {
        for (Disposable d : ds) {
            // Null entries and entries already disposed are skipped.
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
    }

    public  interface NetworkChangeListener {
        void onNetworkChanged();
    }

    public static void logCurrentState() {
        // Checks debug mode itself, so it can be called without a guard.
        if (!LogUtils.isDebug()) return;
        if (currentConnectivity == null) {
            LogUtils.logDebug(TAG, "mCurrentConnectivity is Null");
            return;
        }
        LogUtils.logDebug(TAG, "mCurrentConnectivity.getState() = " + currentConnectivity.state());
        LogUtils.logDebug(TAG, "mCurrentConnectivity.getType() = " + currentConnectivity.type());
        LogUtils.logDebug(TAG, "mCurrentConnectivity.getSubType() = " + currentConnectivity.subType());
    }

    /**
     * The primary source is chosen by the Preconditions Marshmallow and Lollipop checks and may be null. The fallback
     * source always exists.
     */
    public static class ReactiveConnectivitySource implements NetworkObservingStrategy {
        /**
         * The fallback is created for every instance, whatever the OS level.
         */
        public final NetworkObservingStrategy fallbackSource = new PreLollipopNetworkObservingStrategy();
        public final NetworkObservingStrategy primarySource;

        public ReactiveConnectivitySource() {
            // The primary strategy is chosen once, at construction, from the running OS level.
            if (Preconditions.isAtLeastAndroidMarshmallow()) {
                primarySource = new MarshmallowNetworkObservingStrategy();
            } else if (Preconditions.isAtLeastAndroidLollipop()) {
                primarySource = new LollipopNetworkObservingStrategy();
            } else {
                primarySource = null;
            }
        }

        @Override
        public void onError(String tag, Exception e) {
            LogUtils.logError("ReactiveNetwork", tag, e);
        }

        @Override
        public Observable<Connectivity> observeNetworkConnectivity(Context context) {
            // When a primary source exists, the streams of both sources are merged;
            // otherwise only the fallback stream is used.
            if (primarySource != null) {
                // distinctUntilChanged drops consecutive equal Connectivity values, so a state
                // reported by both sources reaches subscribers once.
                return Observable.merge(primarySource.observeNetworkConnectivity(context),
                        fallbackSource.observeNetworkConnectivity(context))
                        .distinctUntilChanged();
            }
            // 兼容低版本
            return fallbackSource.observeNetworkConnectivity(context);
        }
    }
}
