/*
 * Looks up the detail views and fills the name, info line, link text and cover from the bound
 * game. setGame stores the game and calls requestRebind, so the views change in a later
 * executeBindings pass rather than at once; setVariable routes BR.game there and refuses every
 * other id.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import app.image.ImageBindings;
import com.google.android.gms.ads.AdView;
import com.solvinex.retro_saga.BR;
import com.solvinex.retro_saga.R;
import com.solvinex.retro_saga.widget.button.ProgressButton;
import model.GameItem;

public class AbcNs26ActivityGameDetailBindingImpl extends AbcNs26ActivityGameDetailBinding {
    public AbcNs26ActivityGameDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (ImageView) root.findViewById(R.id.cover_image),
                (TextView) root.findViewById(R.id.name),
                (TextView) root.findViewById(R.id.info),
                (ImageView) root.findViewById(R.id.favorite_button),
                (Button) root.findViewById(R.id.preview_button),
                (TextView) root.findViewById(R.id.site_link),
                (Button) root.findViewById(R.id.link_button),
                (TextView) root.findViewById(R.id.link_text),
                (ProgressButton) root.findViewById(R.id.progress_button),
                (Button) root.findViewById(R.id.play_button),
                (LinearLayout) root.findViewById(R.id.fb_container),
                (Button) root.findViewById(R.id.fb_button),
                (AdView) root.findViewById(R.id.ad_view));
        root.setTag(null);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.game == variableId) {
            // A variable that is not a GameItem throws ClassCastException here; null passes the
            // cast and clears the stored game.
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
        // With a null game nothing is written, so the views keep whatever they showed before.
        if (game != null) {
            name.setText(game.getFileName());
            // For console "SNES", region "USA" and size "2 MB" the line reads "SNES · USA · 2 MB";
            // a null part shows as the text null.
            info.setText(game.getConsole() + " · " + game.getRegion() + " · " + game.getFileSize());
            linkText.setText(game.getLink());
            ImageBindings.loadImage(coverImage, game.getConver(), game.getFileName(), game.getConsole());
        }
    }
}
