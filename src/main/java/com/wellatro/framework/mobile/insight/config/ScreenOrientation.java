/*
 * Portrait or landscape choice; isVertical is true only for VERTICAL, so null gives false.
 */
package com.wellatro.framework.mobile.insight.config;

/**
 * 屏幕方向
 */
public enum  ScreenOrientation {

    VERTICAL,    //竖屏
    HORIZONTAL;  //横屏

    public static boolean isVertical(ScreenOrientation orientation) {
        return orientation == VERTICAL;
    }
}
