/*
 * Declares the binding for one row of a game list: a cover, a name and an info text, plus the
 * bound game. Subclasses implement setGame to store the game and schedule a rebind.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import model.GameItem;

public abstract class AbcNs26GameNormalListItemBinding extends ViewDataBinding {
    public final ImageView cover;
    public final TextView name;
    public final TextView info;

    protected GameItem mGame;

    protected AbcNs26GameNormalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, TextView name, TextView info) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.name = name;
        this.info = info;
    }

    public abstract void setGame(GameItem game);

    public GameItem getGame() {
        return mGame;
    }
}
