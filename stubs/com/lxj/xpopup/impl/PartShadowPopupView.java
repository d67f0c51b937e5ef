/* Stand-in for the XPopup library (com.lxj.xpopup), written for this app. */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** A popup that opens below the view it is attached to. */
public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        // Adds nothing to BasePopupView in this stub; XPopup's version shades the area below the
        // anchor view.
        super(context);
    }
}
