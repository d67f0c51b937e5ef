/*
 * Declares a fragment binding holding a storage text and a game list, assigned once in the
 * constructor, with no layout variable.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbcNs26FragmentGameInitializedBinding extends ViewDataBinding {
    public final TextView storageText;
    public final RecyclerView gameList;

    protected AbcNs26FragmentGameInitializedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView storageText, RecyclerView gameList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storageText = storageText;
        this.gameList = gameList;
    }
}
