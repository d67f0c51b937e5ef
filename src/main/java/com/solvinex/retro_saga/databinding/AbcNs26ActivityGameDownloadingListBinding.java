/*
 * Declares the downloading list screen binding: a toolbar, a storage text and a recycler view,
 * assigned once in the constructor. It declares no layout variable, so screen code fills these
 * views itself.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbcNs26ActivityGameDownloadingListBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView storageText;
    public final RecyclerView recyclerView;

    protected AbcNs26ActivityGameDownloadingListBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView storageText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.storageText = storageText;
        this.recyclerView = recyclerView;
    }
}
