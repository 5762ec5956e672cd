/*
 * An edit text that hands each key event, before the input method sees it, to one optional
 * listener set with setCusKeyListener. With no listener, or when the listener returns false, the
 * event is reported as not handled.
 */
package com.wellatro.customwidgets.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.wellatro.nightmode.widget.YdEditText;

public class CusEditText extends YdEditText {
    public KeyPreImeListener keyListener;

    public CusEditText(Context context) {
        super(context);
    }

    public CusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The superclass's pre-IME dispatch is not called here, so the return value comes only
        // from the listener. With no listener it is false.
        return keyListener != null && keyListener.onKeyPreIme(event);
    }

    public void setCusKeyListener(KeyPreImeListener buttonPreImeListener) {
        this.keyListener = buttonPreImeListener;
    }

    public interface KeyPreImeListener {
        boolean onKeyPreIme(KeyEvent event);
    }
}
