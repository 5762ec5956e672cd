/*
 * Places the Lottie animation left of the text by supplying its own layout and a left margin for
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
 * @description 文本+左图布局
 */
public class TextWithLeftLottieImageView extends TextWithLottieBaseImageView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_text_with_left_lottie_image;
    }

    public TextWithLeftLottieImageView(@NonNull Context context) {
        super(context);
    }

    public TextWithLeftLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWithLeftLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyImageMargin(final ConstraintLayout.LayoutParams tvLayoutParams, final int lottieWidth,
                                 final int lottieHeight, final int imageWidth, final int imageHeight, final int imageTextPadding) {
        // Sums start padding, half the gap between Lottie and image widths, the image and the
        // spacing: paddingLeft 16, lottieWidth 120, imageWidth 80 and padding 8 give 16 + 20 + 80
        // + 8 = 124; integer division makes 121 still give 20.
        tvLayoutParams.leftMargin = getPaddingLeft() + (lottieWidth - imageWidth) / 2 + imageWidth +
                imageTextPadding;
    }
}
