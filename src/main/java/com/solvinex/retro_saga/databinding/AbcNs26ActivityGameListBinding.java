/*
 * Declares the game list screen binding: a toolbar, a billing button, an empty-state text and a
 * recycler view, assigned once in the constructor. No layout variable exists, so screen code
 * decides what each view shows.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbcNs26ActivityGameListBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final Button billingButton;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    protected AbcNs26ActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, Button billingButton, TextView emptyText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.billingButton = billingButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
