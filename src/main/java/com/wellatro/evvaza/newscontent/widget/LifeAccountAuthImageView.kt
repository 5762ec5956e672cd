/*
 * Switches between a placeholder and a content image, with a clear button over the content when
 * the view is enabled. fillImageContent (a URL) and setBitmap (a bitmap) both end in showContent.
 * The clear click empties the image, returns to the placeholder and passes this view to the
 * OnImageCallback, so one callback can tell several instances apart.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountAuthImageBinding
import com.wellatro.nightmode.widget.YdConstraintLayout

/**
 * An ID-card side to upload: a placeholder until a picture is in, then the picture with a clear
 * button. Clearing reports onImageClear; taps on the view itself are the host's (to pick a photo).
 */
class LifeAccountAuthImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    private val viewBinding: ViewLifeAccountAuthImageBinding =
        ViewLifeAccountAuthImageBinding.bind(View.inflate(context, R.layout.view_life_account_auth_image, this))

    private var callback: OnImageCallback? = null

    /**
     * viewBinding is declared above, so it exists here; the view starts on the placeholder.
     */
    init {
        viewBinding.ivClear.setOnClickListener(this)
        showContent(false)
    }

    private fun showContent(shown: Boolean) {
        viewBinding.ivContent.visibility = if (shown) View.VISIBLE else View.GONE
        viewBinding.ivPlaceHolder.visibility = if (shown) View.GONE else View.VISIBLE
        // The clear button depends on isEnabled, so after disableModify any later picture still
        // shows, but without it.
        viewBinding.ivClear.visibility = if (shown && isEnabled) View.VISIBLE else View.GONE
    }

    /** Shows the picture at a URL (one uploaded before); nothing for a null or empty URL. */
    fun fillImageContent(url: String?) {
        // An empty URL changes nothing, so a picture already shown stays.
        if (TextUtils.isEmpty(url)) return
        Glide.with(this).load(url).into(viewBinding.ivContent)
        // The content view shows at once while Glide loads the image.
        showContent(true)
    }

    /** Shows a picture just taken or picked; null goes back to the placeholder. */
    fun setBitmap(bitmap: Bitmap?) {
        viewBinding.ivContent.setImageBitmap(bitmap)
        showContent(bitmap != null)
    }

    /** The picture stays as it is: no clear button, taps do nothing. */
    fun disableModify() {
        isEnabled = false
        isClickable = false
        viewBinding.ivClear.visibility = View.GONE
    }

    fun setOnLifeAccountAuthImageViewCallback(callback: OnImageCallback) {
        this.callback = callback
    }

    override fun onClick(v: View?) {
        // Only the clear button has this listener; the id check keeps clicks from any other view
        // from clearing the image.
        if (v?.id == R.id.iv_clear) {
            viewBinding.ivContent.setImageDrawable(null)
            showContent(false)
            callback?.onImageClear(this)
        }
    }

    interface OnImageCallback {
        fun onImageClear(from: LifeAccountAuthImageView)
    }
}
