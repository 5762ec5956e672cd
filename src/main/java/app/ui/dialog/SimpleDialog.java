/*
 * Shows a dialog with an optional title, a message and up to two text buttons. Text, colors,
 * gravity and listener are stored in fields before the dialog is created and applied in onCreate.
 * Builder collects these values with defaults and, in create, copies them onto a new dialog
 * through the static setters. create returns null when no message was set. onCreate picks a night
 * or day layout from NightModePreferences and hides each empty title or button. Both buttons share
 * one click listener, which forwards to DialogClickListener by view id.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;

import app.device.ResourceUtils;
import app.prefs.NightModePreferences;

public class SimpleDialog extends Dialog {
    public CharSequence title;
    public CharSequence message;
    public CharSequence leftButtonText;
    public CharSequence rightButtonText;
    public int messageGravity;
    /**
     * Default of 2 applies only to dialogs configured without Builder, which replaces it with
     * Integer.MAX_VALUE.
     */
    public int maxLines = 2;
    /**
     * Holds a color resource id (the Builder defaults are R.color entries), which onCreate
     * resolves through ResourceUtils.getColor3.
     */
    public int leftButtonColor;
    public int rightButtonColor;

    /**
     * May be null, in which case clicks do nothing. The click handler never dismisses the dialog
     * itself; the listener receives the dialog so it can do that.
     */
    public DialogClickListener listener;


    public SimpleDialog(Context context) {
        super(context, R.style.widget_SimpleDialog);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * One instance serves both buttons and tells them apart by view id; clicks from any other view
     * are ignored.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.txv_left_btn) {
                if (listener != null) {
                    listener.onLeftClick(SimpleDialog.this);
                }
            } else if (id == R.id.txv_right_btn) {
                if (listener != null) {
                    listener.onRightClick(SimpleDialog.this);
                }
            }
        }
    };

    /**
     * Dialog calls onCreate once, on first show or create, so fields changed after that point are
     * not reflected on screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(NightModePreferences.getInstance().isNightMode()) {
            setContentView(R.layout.widget_simple_dialog_night);
        } else {
            setContentView(R.layout.widget_simple_dialog);
        }
        TextView titleTv = (TextView)findViewById(R.id.title);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the title.
        if(TextUtils.isEmpty(title)){
            titleTv.setVisibility(View.GONE);
        }else{
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        TextView messageTextView = (TextView) findViewById(R.id.txv_message);
        messageTextView.setText(message);
        // Without Builder, gravity stays 0 (Gravity.NO_GRAVITY).
        messageTextView.setGravity(messageGravity);
        messageTextView.setMaxLines(maxLines);

        TextView leftBtnTextView = (TextView) findViewById(R.id.txv_left_btn);
        leftBtnTextView.setText(leftButtonText);
        leftBtnTextView.setTextColor(ResourceUtils.getColor3(leftButtonColor));
        leftBtnTextView.setOnClickListener(getClickListener());
        // A button with null or empty text is hidden but still has its click listener attached.
        leftBtnTextView.setVisibility(TextUtils.isEmpty(leftButtonText) ? View.GONE : View.VISIBLE);

        TextView rightBtnTextView = (TextView) findViewById(R.id.txv_right_btn);
        rightBtnTextView.setText(rightButtonText);
        rightBtnTextView.setTextColor(ResourceUtils.getColor3(rightButtonColor));
        rightBtnTextView.setOnClickListener(getClickListener());
        rightBtnTextView.setVisibility(TextUtils.isEmpty(rightButtonText) ? View.GONE : View.VISIBLE);

        View view = findViewById(R.id.middleDivider);
        // The divider shows only when both buttons are visible: left "Cancel" with empty right
        // text leaves it GONE.
        view.setVisibility(!TextUtils.isEmpty(leftButtonText) && !TextUtils.isEmpty(rightButtonText) ? View.VISIBLE : View.GONE);
    }


    public interface DialogClickListener {
        void onRightClick(Dialog dialog);

        void onLeftClick(Dialog dialog);
    }

    public static class Builder {


        public CharSequence leftButtonText;
        public CharSequence rightButtonText;
        public int leftButtonColor;
        public int rightButtonColor;

        public CharSequence message;
        public CharSequence title;

        public DialogClickListener listener;
        public int messageGravity;
        public int maxLines;

        /**
         * Defaults: a grey left button, a blue right button, a centered message, and no line
         * limit.
         */
        public Builder() {
            leftButtonColor = R.color.widget_color_999999;
            rightButtonColor = R.color.widget_color_0f82fe;
            messageGravity = Gravity.CENTER;
            maxLines = Integer.MAX_VALUE;
        }

        @Nullable
        public SimpleDialog create(Context context) {
            // Only null is rejected; an empty message still produces a dialog. Callers must check
            // for null.
            if(message == null){
                return null;
            }
            // Overriding createDialog lets a Builder subclass supply a SimpleDialog subclass,
            // which create then fills in.
            SimpleDialog dialog = createDialog(context);
            // Each setter writes one independent field, so the order of these calls does not
            // matter.
            SimpleDialog.setMessage(dialog, message);
            SimpleDialog.setLeftButtonText(dialog, leftButtonText);
            SimpleDialog.setRightButtonText(dialog, rightButtonText);
            SimpleDialog.setListener(dialog, listener);
            SimpleDialog.setMessageGravity(dialog, messageGravity);
            SimpleDialog.setMaxLines(dialog, maxLines);
            SimpleDialog.setLeftButtonColor(dialog, leftButtonColor);
            SimpleDialog.setRightButtonColor(dialog, rightButtonColor);
            SimpleDialog.setTitleText(dialog, title);
            return dialog;
        }

        public SimpleDialog createDialog(Context context) {
            return new SimpleDialog(context);
        }

        public Builder setLeftButtonText(CharSequence leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonColor(int color) {
            leftButtonColor = color;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            messageGravity = gravity;
            return this;
        }

        public Builder setRightButtonText(CharSequence rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonColor(int color) {
            rightButtonColor = color;
            return this;
        }

        public Builder setListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Resolves the string at once. A later setTitle call overwrites it, and so does a later
         * setTitleRes call.
         */
        public Builder setTitleRes(int resId){
            title = ResourceUtils.getString3(resId);
            return this;
        }
        public Builder setTitle(CharSequence title){
            this.title = title;
            return this;
        }
    }

    public static DialogClickListener getListener(SimpleDialog simpleDialog) {
        return simpleDialog.listener;
    }

    /**
     * Each static setter writes one field of the given dialog and returns the value it was given.
     */
    public static CharSequence setMessage(SimpleDialog simpleDialog, CharSequence msg) {
        simpleDialog.message = msg;
        return msg;
    }

    public static CharSequence setLeftButtonText(SimpleDialog simpleDialog, CharSequence text) {
        simpleDialog.leftButtonText = text;
        return text;
    }

    public static CharSequence setRightButtonText(SimpleDialog simpleDialog, CharSequence text) {
        simpleDialog.rightButtonText = text;
        return text;
    }

    public static DialogClickListener setListener(SimpleDialog simpleDialog, DialogClickListener listener) {
        simpleDialog.listener = listener;
        return listener;
    }

    public static int setMessageGravity(SimpleDialog simpleDialog, int gravity) {
        simpleDialog.messageGravity = gravity;
        return gravity;
    }

    public static int setMaxLines(SimpleDialog simpleDialog, int maxLines) {
        simpleDialog.maxLines = maxLines;
        return maxLines;
    }

    public static int setLeftButtonColor(SimpleDialog simpleDialog, int leftButtonColor){
        simpleDialog.leftButtonColor = leftButtonColor;
        return leftButtonColor;
    }

    public static int setRightButtonColor(SimpleDialog simpleDialog, int rightButtonColor){
        simpleDialog.rightButtonColor = rightButtonColor;
        return rightButtonColor;
    }

    public static CharSequence setTitleText(SimpleDialog simpleDialog, CharSequence title){
        simpleDialog.title = title;
        return title;
    }
}
