/* Stand-in for the XPopup library (com.lxj.xpopup), written for this app. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/** A loading popup: its layout's first TextView shows the title. */
public class LoadingPopupView extends BasePopupView {
    private final CharSequence title;
    private int layoutId;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    public LoadingPopupView bindLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // Without bindLayout this is 0, so nothing is inflated and the popup stays empty; XPopup
        // falls back to its own loading layout.
        return layoutId;
    }

    @Override
    protected void onCreate() {
        TextView text = findText(this);
        if (text != null) text.setText(title);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
