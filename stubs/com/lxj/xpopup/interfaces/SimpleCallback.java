/* Stand-in for the XPopup library (com.lxj.xpopup), written for this app. */
package com.lxj.xpopup.interfaces;

/** Told when a popup shows and when it is dismissed. */
public class SimpleCallback {
    public void onShow() {
    }

    public void onDismiss() {
    }
}
