/*
 * Finds the storage text and the game list by id under the root and hands them to the base class.
 * With no variables declared, setVariable always returns false and executeBindings writes nothing.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.solvinex.retro_saga.R;

public class AbcNs26FragmentGameInitializedBindingImpl extends AbcNs26FragmentGameInitializedBinding {
    public AbcNs26FragmentGameInitializedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.storage_text),
                (RecyclerView) root.findViewById(R.id.game_list));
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
