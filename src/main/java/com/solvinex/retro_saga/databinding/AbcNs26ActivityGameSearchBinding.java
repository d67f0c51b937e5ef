/*
 * Declares the search screen binding: a toolbar, a search view and a recycler view, assigned once
 * in the constructor, with no layout variable.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbcNs26ActivityGameSearchBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    protected AbcNs26ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, SearchView searchView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }
}
