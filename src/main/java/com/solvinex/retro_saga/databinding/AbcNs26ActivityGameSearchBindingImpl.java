/*
 * Finds the toolbar, search view and recycler view by id under the root and hands them to the base
 * class in that order. With no variables declared, setVariable always returns false and
 * executeBindings writes nothing.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.solvinex.retro_saga.R;

public class AbcNs26ActivityGameSearchBindingImpl extends AbcNs26ActivityGameSearchBinding {
    public AbcNs26ActivityGameSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (SearchView) root.findViewById(R.id.search_view),
                (RecyclerView) root.findViewById(R.id.recycler_view));
        root.setTag(null);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
