/*
 * Finds the toolbar, storage text and recycler view by id under the root and hands them to the
 * base class in that order. With no variables declared, setVariable always returns false and
 * executeBindings writes nothing, so any content comes from screen code.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.solvinex.retro_saga.R;

public class AbcNs26ActivityGameDownloadingListBindingImpl extends AbcNs26ActivityGameDownloadingListBinding {
    public AbcNs26ActivityGameDownloadingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (TextView) root.findViewById(R.id.storage_text),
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
