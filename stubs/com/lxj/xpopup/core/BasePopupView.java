/* Stand-in for the XPopup library (com.lxj.xpopup), written for this app. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup shown in a dialog window: its layout (getImplLayoutId) is inflated on the first show,
 * then onCreate runs; onShow and onDismiss follow each show and dismiss.
 */
public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private View atView;
    private SimpleCallback callback;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setup(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, View atView, SimpleCallback callback) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.atView = atView;
        this.callback = callback;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setOnDismissListener(d -> {
                onDismiss();
                if (callback != null) callback.onDismiss();
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                if (atView != null) {
                    int[] location = new int[2];
                    atView.getLocationOnScreen(location);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.TOP;
                    params.y = location[1] + atView.getHeight();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        }
        dialog.show();
        // onShow and the callback run as soon as the dialog opens, with no animation; XPopup calls
        // them after its opening animation ends.
        onShow();
        if (callback != null) callback.onShow();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShow()) dialog.dismiss();
    }
}
