/*
 * Adds nothing to the default row binding; its constructor only forwards, so lookups and setGame
 * behave identically in both orientations.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of the landscape variant of the layout, which holds the same views. */
public class AbcNs26GameNormalListItemBindingLandImpl extends AbcNs26GameNormalListItemBindingImpl {
    public AbcNs26GameNormalListItemBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
