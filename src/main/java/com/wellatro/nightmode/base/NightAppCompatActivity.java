/*
 * Keeps an AppCompatActivity's day/night theme in step with the mode stored in
 * NightModePreferences. onCreate registers a local broadcast receiver for the night mode switch
 * action and then sets the theme returned by getCurrentTheme. onPostCreate caches the window's
 * decor view and calls updateCover once. Each switch broadcast re-reads the preference, resets the
 * theme, optionally refreshes through NightModeManager, restyles decorView, and then calls
 * updateCover and onNightModeChanged. onDestroy unregisters the receiver, and onCreateView passes
 * every inflated view through ViewInflaterHelper.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.nightmode.inflate.ViewInflaterHelper;
import app.prefs.NightModePreferences;
import app.theme.NightModeManager;

/**
 * 如果BaseActivity继承自AppCompatActivity，应该将业务中一些只与日夜模式相关的操作集中到这里
 *
 */
 public abstract class NightAppCompatActivity extends AppCompatActivity {
    public static final String NIGHT_COVER_TAG = "nightmode_cover";
    /**
     * Created in onCreate and set back to null in onDestroy, so the null check there skips
     * unregistering when no receiver is held.
     */
    public BroadcastReceiver nightModeReceiver;
    /**
     * Holds null until onPostCreate assigns it, and the switch receiver passes whatever value it
     * holds at that moment to NightModeManager.applyTheme.
     */
    public View decorView;
    public boolean nightModeEnabled = true;

    private void registerNightModeReceiver() {
        nightModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent's extras are not read; the mode comes from NightModePreferences, so
                // the preference must already be saved when the switch action is sent.
                final boolean isNight = NightModePreferences.getInstance().isNightMode();
                setTheme(getCurrentTheme(isNight));
                if (needsRefreshOnSwitch()) {
                    NightModeManager.refresh();
                }
                NightModeManager.applyTheme(decorView,getTheme());
                // updateCover runs before onNightModeChanged, so the switch hook sees
                // views that are already restyled.
                updateCover(isNight);
                onNightModeChanged(isNight);
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
        // Only broadcasts sent through LocalBroadcastManager in this process with exactly this
        // action string reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(nightModeReceiver, filter);
    }

    public final boolean isNightMode() {
        return NightModePreferences.getInstance().isNightMode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so a switch is heard for the whole span up
        // to onDestroy.
        registerNightModeReceiver();
        super.onCreate(savedInstanceState);
        // Uses the subclass's getCurrentTheme with the mode stored at creation time.
        setTheme(getCurrentTheme(NightModePreferences.getInstance().isNightMode()));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v = super.onCreateView(name, context, attrs);
        // Whatever ViewInflaterHelper returns, built from the view, its tag name, context and
        // attributes, is the view handed back to inflation.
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
     * 在{@link AppCompatActivity#onPostCreate(Bundle)}中调用{@link #updateCover(boolean)}方法，可对View进行夜间模式处理
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Assigned after super.onPostCreate, when the window's decor view exists, and before
        // updateCover so subclasses can reach it there.
        decorView = getWindow().getDecorView();
        updateCover(NightModePreferences.getInstance().isNightMode());
    }


    /**
     * 日夜模式切换时是否先执行Refresh处理
     */
    public boolean needsRefreshOnSwitch(){
         return false;
    }
    /**
     * 在onPostCreate及日夜模式切换后调用，可根据{@code isNightMode}区别处理。
     */
    public abstract void updateCover(boolean isNightMode);



    /**
     * 获取当前生效的日/夜主题
     *
     * @param isNightMode true: 获取夜间主题; false: 获取日间主题。
     */
     @StyleRes
    public abstract int getCurrentTheme(boolean isNightMode);

    public boolean shouldApplyNightTheme() {
        return true;
    }


    public void onNightModeChanged(boolean isNightMode) {

    }
}
