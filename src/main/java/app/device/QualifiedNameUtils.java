/*
 * Builds a package-scoped name; for example, package com.x and name push give com.x.push.
 */
package app.device;

import android.content.Context;

public class QualifiedNameUtils {
    /**
     * 是否启用调试模式
    */
    public static final boolean DEBUG_ENABLED = true;
    /**
     * 获取限定前缀的名称
     */
    public static String qualify(Context context, String name) {
        return context.getPackageName() + '.' + name;
    }
}
