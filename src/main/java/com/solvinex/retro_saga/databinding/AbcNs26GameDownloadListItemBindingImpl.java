/*
 * Looks up the row's views and fills only the name and the cover from the bound game; progress and
 * status are never written here, so the adapter must set them itself. setGame stores the game and
 * calls requestRebind, so the text changes in a later executeBindings pass rather than at once.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.image.ImageBindings;
import com.solvinex.retro_saga.BR;
import com.solvinex.retro_saga.R;
import model.GameItem;

public class AbcNs26GameDownloadListItemBindingImpl extends AbcNs26GameDownloadListItemBinding {
    public AbcNs26GameDownloadListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.cover),
                (TextView) root.findViewById(R.id.name),
                (ProgressBar) root.findViewById(R.id.progress),
                (TextView) root.findViewById(R.id.status));
        root.setTag(null);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.game == variableId) {
            setGame((GameItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGame(GameItem game) {
        mGame = game;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        GameItem game = mGame;
        // A null game leaves the row showing its previous name and cover, which matters when rows
        // are recycled.
        if (game != null) {
            name.setText(game.getFileName());
            ImageBindings.loadImage(cover, game.getConver(), game.getFileName(), game.getConsole());
        }
    }
}
