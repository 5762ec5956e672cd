package app.mvvm.binding

import android.view.View
import androidx.databinding.BindingAdapter

object ClickBindingAdapters {
    /**
     * Binding adapter used to hook up a click event listener to any view.
     *
     *
     * The click event listener will have click throttle to avoid repeated click triggered.
     *
     * @param view The view to attach the listener to.
     * @param callback The callback that should be made.
     */
    @JvmStatic
    @BindingAdapter("android:onClick")
    fun bindOnClick(view: View, callback: View.OnClickListener) {
        view.setOnClickListener(ThrottleOnClickListener(callback))
    }

    /**
     * Binding adapter used to hook up a click event listener to any view.
     *
     *
     * The click event listener will have click throttle to avoid repeated click triggered.
     *
     * @param view The view to attach the listener to.
     * @param callback The callback that should be made.
     */
    @JvmStatic
    @BindingAdapter("android:onClickListener")
    fun bindOnClickListener(view: View, callback: View.OnClickListener) {
        // Every rebind wraps the callback in a new listener, which resets the throttle timer.
        view.setOnClickListener(ThrottleOnClickListener(callback))
    }

}
