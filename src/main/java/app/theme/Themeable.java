/*
 * Contract between themeable views and the theme code: NightModeManager calls setTheme, and the
 * flag methods let a view mark which tints to skip.
 */
package app.theme;

import android.content.res.Resources;
import android.view.View;

/**
 * A view that restyles itself from theme attributes when the day/night theme changes. Flags
 * (com.wellatro.nightmode.inflate.ViewFlags bits) held by the view keep the matching tint from re-applying.
 */
public interface Themeable {

    View getView();

    void setTheme(Resources.Theme theme);

    void addFlags(long... flags);

    boolean hasFlag(long flag);

    void removeFlags(long... flags);
}
