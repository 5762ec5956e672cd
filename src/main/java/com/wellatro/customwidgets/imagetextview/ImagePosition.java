package com.wellatro.customwidgets.imagetextview;

/**
 * Where the image sits next to the text; the ordinal is the value of the widgetImagePosition
 * attribute.
 */
public enum ImagePosition {
    LEFT, RIGHT, TOP, BOTTOM;

    public static ImagePosition fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
