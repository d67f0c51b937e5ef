/*
 * Declares the billing screen binding as a set of final view references, each assigned once by the
 * constructor from the views the subclass looks up. It declares no layout variable, so screen code
 * reads and changes these views directly; nothing here observes data or updates them on its own.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbcNs26ActivityBillingBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final LinearLayout subscribedLayout;
    public final LinearLayout purchaseLayout;
    public final LinearLayout buttonGroup;
    public final LinearLayout itemGroup;
    public final Button monthButton;
    public final Button yearButton;
    public final Button inAppButton;
    public final Button weekItem;
    public final Button quarterItem;
    public final Button yearItem;
    public final Button inAppItem;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the Impl passes 0
     * because nothing here is observed.
     */
    protected AbcNs26ActivityBillingBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, LinearLayout subscribedLayout, LinearLayout purchaseLayout, LinearLayout buttonGroup, LinearLayout itemGroup, Button monthButton, Button yearButton, Button inAppButton, Button weekItem, Button quarterItem, Button yearItem, Button inAppItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.subscribedLayout = subscribedLayout;
        this.purchaseLayout = purchaseLayout;
        this.buttonGroup = buttonGroup;
        this.itemGroup = itemGroup;
        this.monthButton = monthButton;
        this.yearButton = yearButton;
        this.inAppButton = inAppButton;
        this.weekItem = weekItem;
        this.quarterItem = quarterItem;
        this.yearItem = yearItem;
        this.inAppItem = inAppItem;
    }
}
