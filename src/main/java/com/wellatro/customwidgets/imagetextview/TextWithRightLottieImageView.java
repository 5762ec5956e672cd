/*
 * Places the Lottie animation right of the text by supplying its own layout and a right margin for
 * the text.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.customwidgets.R;

/**
 * @description 文本+右图布局
 */
public class TextWithRightLottieImageView extends TextWithLottieBaseImageView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_text_with_right_lottie_image;
    }

    public TextWithRightLottieImageView(@NonNull Context context) {
        super(context);
    }

    public TextWithRightLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWithRightLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyImageMargin(final ConstraintLayout.LayoutParams tvLayoutParams, final int lottieWidth,
                                 final int lottieHeight, final int imageWidth, final int imageHeight, final int imageTextPadding) {
        // Sums end padding, half the gap between Lottie and image widths, the image and the
        // spacing: paddingRight 16, lottieWidth 120, imageWidth 80 and padding 8 give 16 + 20 + 80
        // + 8 = 124; integer division makes 121 still give 20.
        tvLayoutParams.rightMargin = getPaddingRight() + (lottieWidth - imageWidth) / 2 + imageWidth +
                imageTextPadding;
    }
}
