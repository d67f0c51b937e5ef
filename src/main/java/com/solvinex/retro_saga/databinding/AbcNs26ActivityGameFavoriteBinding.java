/*
 * Declares the favorites screen binding: a toolbar and a recycler view, assigned once in the
 * constructor, with no layout variable to bind.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbcNs26ActivityGameFavoriteBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    protected AbcNs26ActivityGameFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
