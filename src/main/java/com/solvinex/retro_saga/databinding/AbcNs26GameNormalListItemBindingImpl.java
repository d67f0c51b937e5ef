/*
 * Looks up the row's cover, name and info views and fills all three from the bound game. setGame
 * stores the game and calls requestRebind, so the views change in a later executeBindings pass
 * rather than at once; setVariable accepts only BR.game.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.image.ImageBindings;
import com.solvinex.retro_saga.BR;
import com.solvinex.retro_saga.R;
import model.GameItem;

public class AbcNs26GameNormalListItemBindingImpl extends AbcNs26GameNormalListItemBinding {
    public AbcNs26GameNormalListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.cover),
                (TextView) root.findViewById(R.id.name),
                (TextView) root.findViewById(R.id.info));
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
        // A null game leaves the row showing its previous content.
        if (game != null) {
            name.setText(game.getFileName());
            // For console "SNES", genre "RPG" and size "2 MB" the line reads "SNES · RPG · 2 MB";
            // a null part shows as the text null.
            info.setText(game.getConsole() + " · " + game.getGenre() + " · " + game.getFileSize());
            ImageBindings.loadImage(cover, game.getConver(), game.getFileName(), game.getConsole());
        }
    }
}
