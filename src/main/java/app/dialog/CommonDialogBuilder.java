/*
 * Builds a two-button dialog with an optional title and message. The builder collects texts,
 * visibility flags and click listeners, and build copies each of them into a new CommonDialog. The
 * dialog does nothing with those fields until the platform calls onCreate, which sets the content
 * view, finds the four text views and then applies the flags in init. init is only called from
 * onCreate, so changing a dialog field after the dialog has been created does not update its
 * views.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.common.R;

/**
 * 公共弹窗
 */
public class CommonDialogBuilder {
    /**
     * With these defaults the cancel button is shown and the confirm button is hidden. The title
     * and message are hidden with empty text, so building with no setter calls gives a dialog with
     * only a cancel button.
     */
    public String cancelText = "取消";
    public String confirmText = "确定";
    public String title = "";
    public String message = "";
    public boolean showCancel = true;
    public boolean showConfirm = false;
    public boolean showTitle = false;
    public boolean showMessage = false;
    /**
     * A null listener here means the matching button just dismisses the dialog; the fallback is
     * chosen in CommonDialog.init.
     */
    public View.OnClickListener cancelListener = null;
    public View.OnClickListener confirmListener = null;
    public boolean cancelOnTouchOutside = false;

    public CommonDialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * This setter returns void, so it has to be called as its own statement and not inside a chain
     * of the other setters.
     */
    public void setCancelOnTouchOutside(boolean isTouchOutSideCancel){
        cancelOnTouchOutside = isTouchOutSideCancel;
    }

    /**
     * Passing show true with a null or empty message still hides the message, because init
     * re-checks the text before showing it.
     */
    public CommonDialogBuilder setMessage(boolean show, String message) {
        this.showMessage = show;
        this.message = message;
        return this;
    }

    public CommonDialogBuilder setShowCancel(boolean show) {
        this.showCancel = show;
        return this;
    }

    /**
     * Changes the visibility and the listener but keeps whatever cancelText is already set.
     */
    public CommonDialogBuilder setCancelListener(boolean show, View.OnClickListener listener) {
        this.showCancel = show;
        this.cancelListener = listener;
        return this;
    }

    public CommonDialogBuilder setCancelButton(boolean show, String text, View.OnClickListener listener) {
        this.showCancel = show;
        this.cancelListener = listener;
        this.cancelText = text;
        return this;
    }

    /**
     * Changes the visibility and the listener but keeps whatever confirmText is already set.
     */
    public CommonDialogBuilder setConfirmListener(boolean show, View.OnClickListener listener) {
        this.showConfirm = show;
        this.confirmListener = listener;
        return this;
    }

    public CommonDialogBuilder setConfirmButton(boolean show, String text, View.OnClickListener listener) {
        this.showConfirm = show;
        this.confirmListener = listener;
        this.confirmText = text;
        return this;
    }

    public CommonDialogBuilder setTitle(boolean show, String title) {
        this.showTitle = show;
        this.title = title;
        return this;
    }

    /**
     * Each call makes a new dialog and copies every field, including null listeners, which
     * overwrite the dialog's own default dismiss listener; init then falls back to dismiss.
     * Calling build twice gives two separate dialogs that share the same listener objects.
     */
    public CommonDialog build(Context context) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.cancelText = cancelText;
        dialog.confirmText = confirmText;
        dialog.showCancel = showCancel;
        dialog.showConfirm = showConfirm;
        dialog.title = title;
        dialog.message = message;
        dialog.showTitle = showTitle;
        dialog.showMessage = showMessage;
        dialog.cancelListener = cancelListener;
        dialog.confirmListener = confirmListener;
        dialog.cancelOnTouchOutside = cancelOnTouchOutside;
        return dialog;
    }

    /**
     * These field defaults only matter when the dialog is made directly; build overwrites every
     * field except the four view references.
     */
    public static class CommonDialog extends Dialog {
        public String cancelText = "取消";
        public String confirmText = "确定";
        public String title = "确定";
        public String message = "确定";
        public boolean showCancel = true;
        public boolean showConfirm = false;
        public boolean showTitle = false;
        public boolean showMessage = false;
        public boolean cancelOnTouchOutside = false;
        public TextView titleView;
        public TextView messageView;
        public TextView cancelView;
        public TextView confirmView;
        /**
         * The default cancel action closes the dialog.
         */
        public View.OnClickListener cancelListener = (view -> dismiss());
        public View.OnClickListener confirmListener = null;

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
        }

        public void setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        public void setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        public void setTitleText(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Uses the base_dialog style as the theme.
         */
        public CommonDialog(@NonNull Context context) {
            this(context, R.style.base_dialog);
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public void setShowConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
        }

        public CommonDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * setContentView must come before bindViews, because findViewById searches the content
         * that was just set. The touch-outside flag is read here, so changing it after creation
         * has no effect.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_common);
            setCanceledOnTouchOutside(cancelOnTouchOutside);
            bindViews();
            init();
            initData();
        }

        private void bindViews() {
            titleView = findViewById(R.id.tv_title);
            messageView = findViewById(R.id.tv_message);
            cancelView = findViewById(R.id.tv_navigate);
            confirmView = findViewById(R.id.tv_positive);
        }

        private void init() {
            // A non-null confirm listener replaces dismissal, so the dialog stays open unless that
            // listener closes it. The cancel branch below works the same way.
            if (showConfirm) {
                confirmView.setVisibility(View.VISIBLE);
                confirmView.setText(confirmText);
                if (confirmListener != null) {
                    confirmView.setOnClickListener(confirmListener);
                } else {
                    confirmView.setOnClickListener((view) -> dismiss());
                }
            } else {
                confirmView.setVisibility(View.GONE);
            }

            if (showCancel) {
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText(cancelText);
                if (cancelListener != null) {
                    cancelView.setOnClickListener(cancelListener);
                } else {
                    cancelView.setOnClickListener((view) -> dismiss());
                }
            } else {
                cancelView.setVisibility(View.GONE);
            }

            // When both buttons are off, the whole button row is hidden rather than left as empty
            // space.
            if (!showCancel && !showConfirm) {
                findViewById(R.id.ll_btn).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_btn).setVisibility(View.VISIBLE);
            }
            // Overwrites both flags with their effective values. For example, showTitle true with
            // title "" becomes false, so the title view is hidden. The field keeps this value
            // afterwards.
            showTitle = this.showTitle && title != null && title.length() > 0;
            showMessage = this.showMessage && message != null && message.length() > 0;
            // The content container is hidden when neither the title nor the message is still
            // shown after the checks above.
            if (!showTitle && !showMessage) {
                findViewById(R.id.ll_content).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
            }

            if (showTitle) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (showMessage) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }

        /**
         * Empty hook; it is called last in onCreate, after the views are configured.
         */
        private void initData() {}
    }
}
