/*
 * Base for per-attribute tints, where each subclass copies one theme attribute into one part of a
 * View that also implements Themeable. attrId starts at -1 and stays unset until setAttrRes or
 * setAttrAndApply stores an id. After that, applyIfChanged calls the subclass's apply only when
 * view.hasFlag(getFlag()) is false.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.RestrictTo;

import app.theme.Themeable;

/**
 * 小原子着色器, 一个View可以有多个着色器, 每个只负责着色一个小区域, 如文本/图片/背景区域
 *
 * @param <T> View & Themeable
 * @see TextTint
 */
public abstract class AbstractThemeTint<T extends View & Themeable> {

    public final T view;

    public int attrId = -1;

    public AbstractThemeTint(T view) {
        this.view = view;
    }

    public abstract void apply(Resources.Theme theme);

    public abstract @AttrRes
    int getDefaultAttr();

    public abstract long getFlag();

    /**
     * 换肤触发的时候, 如果已设置属性且view不含此flag, 就执行此方法
     *
     * @param theme view的主题
     */
    public final void applyIfChanged(Resources.Theme theme) {
        if (view != null && attrId != -1 && !view.hasFlag(getFlag())) {
            apply(theme);
        }
    }

    /**
     * 用于默认的资源皮肤名的预设置
     *
     * @param attrRes 皮肤资源名
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setAttrRes(@AttrRes int attrRes) {
        attrId = attrRes;
    }

    public void setAttrAndApply(@AttrRes int attr) {
        // Zero is the only id rejected, and a zero id leaves both attrId and the view untouched.
        if (!isValidAttr(attr)) return;
        attrId = attr;
        applyIfChanged(view.getContext().getTheme());
    }

    public static boolean isValidAttr(@AttrRes int attrId) {
        return (attrId != 0);
    }
}
