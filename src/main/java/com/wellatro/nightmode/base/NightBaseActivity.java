/*
 * Supports day/night theming for a FragmentActivity by reading the mode from NightModePreferences
 * and reacting to a local switch broadcast. onCreate registers the receiver before super.onCreate
 * and then sets the theme from getNightTheme. onPostCreate caches the decor view, calls
 * applyNightMode with onCreate true when nightModeEnabled is set, and then always calls
 * onNightModeChanged. On each switch the receiver resets the theme, optionally refreshes through
 * NightModeManager, restyles decorView, calls applyNightMode with onCreate false when both
 * shouldApplyNightTheme and nightModeEnabled hold, and then calls onNightModeChanged followed by
 * onNightModeSwitched. onDestroy unregisters the receiver.
 */
package com.wellatro.nightmode.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.nightmode.inflate.ViewInflaterHelper;
import app.prefs.NightModePreferences;
import app.theme.NightModeManager;

/**
 * 支持夜间模式的Activity基类。
 *
 * <p> 该类实现了日夜模式主题切换的基本功能。
 */
public abstract class NightBaseActivity extends FragmentActivity {

    public static final String NIGHT_COVER_TAG = "nightmode_cover";
    /**
     * Created in onCreate and cleared in onDestroy; the null check there skips unregistering when
     * nothing is held.
     */
    public BroadcastReceiver nightModeReceiver;
    /**
     * Null until onPostCreate assigns it, and it is the value the switch receiver passes to
     * NightModeManager.applyTheme.
     */
    public View decorView;
    /**
     * Gates applyNightMode both in onPostCreate and on switch; setting it false before
     * onPostCreate skips that call, but onNightModeChanged still runs.
     */
    public boolean nightModeEnabled = true;

    private void registerNightModeReceiver() {
        nightModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The mode is read back from the preference, not from the intent, so it must be
                // saved before the broadcast is sent.
                final boolean isNight = NightModePreferences.getInstance().isNightMode();
                setTheme(getNightTheme(isNight));
                if (needsRefreshOnSwitch()) {
                    NightModeManager.refresh();
                }
                NightModeManager.applyTheme(decorView,getTheme());
                if (shouldApplyNightTheme() && nightModeEnabled) {
                    // Passing false lets subclasses tell a switch apart from the first call made
                    // in onPostCreate.
                    applyNightMode(NightBaseActivity.this,isNight,false);
                }
                // onNightModeChanged runs both after onPostCreate and on every switch, while
                // onNightModeSwitched, called right after it, runs only on switches.
                onNightModeChanged(isNight);
                onNightModeSwitched(isNight);
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
        LocalBroadcastManager.getInstance(this).registerReceiver(nightModeReceiver, filter);
    }

    public final boolean isNightMode() {
        return NightModePreferences.getInstance().isNightMode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate, so switches are received until onDestroy unregisters
        // the receiver.
        registerNightModeReceiver();
        super.onCreate(savedInstanceState);
        setTheme(getNightTheme(NightModePreferences.getInstance().isNightMode()));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v = super.onCreateView(name, context, attrs);
        // The view returned by ViewInflaterHelper, built from the tag name, context and
        // attributes, replaces the one created by super.
        return ViewInflaterHelper.applyOnClickAttribute(v, name, context, attrs);
    }

    @Override
    public void onDestroy() {
        if (nightModeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(nightModeReceiver);
            nightModeReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 在onPostCreate中调用{@link #applyNightMode(NightBaseActivity, boolean, boolean)}
     * 方法（需{@code nightModeEnabled}为true），可对View进行夜间模式处理。
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        if (nightModeEnabled) {
            applyNightMode(this, NightModePreferences.getInstance().isNightMode(), true);
        }
        // Called even when nightModeEnabled is false, so subclasses always get the starting mode.
        onNightModeChanged(NightModePreferences.getInstance().isNightMode());
    }

    /**
     * 在onPostCreate及日夜模式切换时调用。
     *
     * @param isNightMode true：夜间模式; false: 非夜间模式
     */
    public abstract void onNightModeChanged(boolean isNightMode);

    /**
     * 在onPostCreate的时候将会默认调用{@link #applyNightMode(NightBaseActivity, boolean, boolean)}；
     * 该方法决定日夜模式切换时是否再次调用它。
     *
     * @return true if applyNightMode should be called on switch, false otherwise
     */
    public boolean shouldApplyNightTheme() {
        return true;
    }
    /**
     * 日夜模式切换时是否先执行Refresh处理
     */
    public boolean needsRefreshOnSwitch() {
        return false;
    }

    /**
     * 日夜模式切换后调用，可根据{@code isNightMode}区别处理。
     */
    public void onNightModeSwitched(boolean isNightMode) {
    }

    /**
     * 子类应该在这个方法中根据isNightState应用对应的资源
     *
     * @param activity     当前Activity
     * @param isNightState 是否夜间模式
     * @param onCreate     是否在onPostCreate中调用
     */
    public abstract void applyNightMode(NightBaseActivity activity, boolean isNightState, boolean onCreate);


    /**
     * 获取当前生效的日/夜主题
     *
     * @param isNightMode true: 获取夜间主题; false: 获取日间主题。
     */
    @StyleRes
    public abstract int getNightTheme(boolean isNightMode);
}
