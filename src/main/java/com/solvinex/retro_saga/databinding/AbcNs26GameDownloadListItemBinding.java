/*
 * Declares the binding for one row of the download list: a cover, a name, a progress bar and a
 * status text, plus the bound game. Subclasses implement setGame to store the game and schedule a
 * rebind; getGame returns the last stored game, or null.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import model.GameItem;

public abstract class AbcNs26GameDownloadListItemBinding extends ViewDataBinding {
    public final ImageView cover;
    public final TextView name;
    public final ProgressBar progress;
    public final TextView status;

    /**
     * Protected so the Impl's setGame can store it and executeBindings can read it.
     */
    protected GameItem mGame;

    protected AbcNs26GameDownloadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, TextView name, ProgressBar progress, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.name = name;
        this.progress = progress;
        this.status = status;
    }

    public abstract void setGame(GameItem game);

    public GameItem getGame() {
        return mGame;
    }
}
