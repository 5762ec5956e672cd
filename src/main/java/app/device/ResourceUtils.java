/*
 * Static wrappers around Android resource and asset lookups. Methods without a Context parameter
 * take their Resources from AttachHelper.getContext(); those with one use it directly. Lookups of
 * missing ids throw Resources.NotFoundException from the framework, while the asset helpers return
 * null on failure.
 */
package app.device;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import java.io.InputStream;

public final class ResourceUtils {
    @SuppressWarnings("deprecation")
    public static int getColor3(@ColorRes int idRes) {
        // The deprecated getColor applies no theme attributes.
        return getResources2().getColor(idRes);
    }
    public static int getColor2(Context context, int idRes) {
        return context.getResources().getColor(idRes);
    }
    public static Drawable getColorDrawable(@ColorRes int idRes) {
        // Resolves the color first, so a missing id throws before any drawable is built.
        int color = getColor3(idRes);
        return new ColorDrawable(color);
    }
    public static ColorStateList getColorStateList2(int id) {
        return getResources2().getColorStateList(id);
    }
    public static float getDimension2(@DimenRes int idRes) {
        return getResources2().getDimension(idRes);
    }
    public static int getDimensionPixelSize2(@DimenRes int idRes) {
        return getResources2().getDimensionPixelSize(idRes);
    }
    public static DisplayMetrics getDisplayMetrics2() {
        return getResources2().getDisplayMetrics();
    }

    public static Drawable getDrawable3(int id) {
        return getResources2().getDrawable(id);
    }

    public static Drawable getDrawable2(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    @Nullable
    public static Drawable loadAssetBitmap(String assetFile) {
        InputStream in = openAsset(assetFile);
        // Returns null when the asset cannot be opened.
        if (in == null) return null;
        // decodeStream returns null for undecodable data, which gives a drawable with no bitmap;
        // the stream is closed after decoding.
        BitmapDrawable d = new BitmapDrawable(getResources2(),
                BitmapFactory.decodeStream(in));
        IoUtils.closeQuietly(in);
        return d;
    }
    public static int getResourceId(String name, String defType, String defPackage) {
        // getIdentifier returns 0 when no resource matches.
        return getResources2().getIdentifier(name, defType, defPackage);
    }

    public static Resources getResources2() {
        return AttachHelper.getContext().getResources();
    }

    public static String getString3(int id) {
        return getResources2().getString(id);
    }

    public static String getFormattedString(int id, Object... formatArgs) {
        // formatArgs are applied in the manner of String.format.
        return getResources2().getString(id, formatArgs);
    }

    @Nullable
    public static InputStream openAsset(String assetFile) {
        try {
            // Any Throwable, not only IOException, becomes null, so callers check for null instead
            // of catching.
            return getResources2().getAssets().open(assetFile);
        } catch (Throwable e) {
            return null;
        }
    }
}
