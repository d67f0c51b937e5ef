/*
 * Finds the toolbar, billing button, empty text and recycler view by id under the root and hands
 * them to the base class in that order. With no variables declared, setVariable always returns
 * false and executeBindings writes nothing, leaving every view to screen code.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.solvinex.retro_saga.R;

public class AbcNs26ActivityGameListBindingImpl extends AbcNs26ActivityGameListBinding {
    public AbcNs26ActivityGameListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (Button) root.findViewById(R.id.billing_button),
                (TextView) root.findViewById(R.id.empty_text),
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
