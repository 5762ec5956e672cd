/*
 * Finds which theme attribute a layout attribute points at, and reads a text color from a theme.
 * resolveAttr scans the raw AttributeSet, so it sees "?attr" references before the view resolves
 * them; ThemeTargetRegistry stores its answers for later re-theming.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.AttrRes;

/**
 * Reads theme references ("?attr") out of layout attributes and applies them.
 */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    /**
     * @return the theme attribute that the layout gives for {@code attrId} ("?attr/name"), or -1
     * when the layout sets it to a plain value or not at all.
     */
    public static int resolveAttr(Context context, AttributeSet attrs, @AttrRes int attrId) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Matches by the attribute's resource id, so the namespace prefix written in the XML
            // does not matter.
            if (attrs.getAttributeNameResource(i) != attrId) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value == null || !value.startsWith("?")) {
                return -1;
            }
            // compiled layouts give "?<id>"; unparsed XML the name, "?[package:][attr/]name"
            String ref = value.substring(1);
            if (TextUtils.isDigitsOnly(ref)) {
                return Integer.parseInt(ref);
            }
            // getIdentifier reads a "package:" or "attr/" prefix in the name itself; without one
            // it uses type attr in this app's package, and 0 means no match, which becomes -1.
            int id = context.getResources().getIdentifier(ref, "attr", context.getPackageName());
            return id != 0 ? id : -1;
        }
        return -1;
    }

    public static void applyTextColor(TextView textView, Resources.Theme theme, @AttrRes int attr) {
        TypedArray ta = theme.obtainStyledAttributes(new int[]{attr});
        ColorStateList color = ta.getColorStateList(0);
        ta.recycle();
        textView.setTextColor(color);
    }
}
