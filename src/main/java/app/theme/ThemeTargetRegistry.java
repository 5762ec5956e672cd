/*
 * Gathers a view's tints, records the theme attributes its layout references, and later pushes a
 * new theme through each tint in registration order. register also tracks the view for
 * NightModeManager.refresh.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.wellatro.nightmode.tint.AbstractThemeTint;

/**
 * The tints of one themeable view, applied in the order they were registered.
 */
public class ThemeTargetRegistry<T extends View & Themeable> {

    private final List<AbstractThemeTint<T>> tints = new ArrayList<>();

    public ThemeTargetRegistry<T> register(AbstractThemeTint<T> tint) {
        tints.add(tint);
        // The tracked set ignores repeats, so several tints on one view track it once.
        NightModeManager.track(tint.view);
        // Returns this so registrations can be chained.
        return this;
    }

    /**
     * Each tint whose attribute the layout gives as a theme reference ("?attr") remembers that
     * attribute; the view's constructor has already resolved it against the current theme.
     */
    public void loadAttributes(Context context, AttributeSet attrs) {
        for (AbstractThemeTint<T> tint : tints) {
            int attr = ThemeAttributes.resolveAttr(context, attrs, tint.getDefaultAttr());
            // -1 means a plain or absent value and leaves the tint's attribute untouched.
            if (attr != -1) {
                tint.setAttrRes(attr);
            }
        }
    }

    public void applyTheme(Resources.Theme theme) {
        for (AbstractThemeTint<T> tint : tints) {
            tint.applyIfChanged(theme);
        }
    }
}
