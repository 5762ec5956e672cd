/*
 * Gives a SeekBar the same progress drawable tint, with the same attribute and flag and nothing
 * overridden.
 */
package app.theme.progress;

import android.widget.SeekBar;

import app.theme.Themeable;

/** {@link ProgressBarThemeTarget} for a SeekBar. */
public class SeekBarThemeTarget<T extends SeekBar & Themeable> extends ProgressBarThemeTarget<T> {

    public SeekBarThemeTarget(T view) {
        super(view);
    }
}
