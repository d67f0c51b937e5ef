/*
 * Declares the game detail screen binding: final view references set once by the constructor, plus
 * the one layout variable, the game. Subclasses implement setGame to store the game and schedule a
 * rebind, while getGame returns whatever was last stored, null before any setGame. Buttons, the
 * favorite icon, the progress button and the ad view are exposed only as references for screen
 * code to wire up.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.AdView;
import com.solvinex.retro_saga.widget.button.ProgressButton;
import model.GameItem;

public abstract class AbcNs26ActivityGameDetailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView coverImage;
    public final TextView name;
    public final TextView info;
    public final ImageView favoriteButton;
    public final Button previewButton;
    public final TextView siteLink;
    public final Button linkButton;
    public final TextView linkText;
    public final ProgressButton progressButton;
    public final Button playButton;
    public final LinearLayout fbContainer;
    public final Button fbButton;
    public final AdView adView;

    /**
     * Protected so the Impl's setGame can store it and executeBindings can read it; null until a
     * game is set.
     */
    protected GameItem mGame;

    protected AbcNs26ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ImageView coverImage, TextView name, TextView info, ImageView favoriteButton, Button previewButton, TextView siteLink, Button linkButton, TextView linkText, ProgressButton progressButton, Button playButton, LinearLayout fbContainer, Button fbButton, AdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coverImage = coverImage;
        this.name = name;
        this.info = info;
        this.favoriteButton = favoriteButton;
        this.previewButton = previewButton;
        this.siteLink = siteLink;
        this.linkButton = linkButton;
        this.linkText = linkText;
        this.progressButton = progressButton;
        this.playButton = playButton;
        this.fbContainer = fbContainer;
        this.fbButton = fbButton;
        this.adView = adView;
    }

    /**
     * Reached either directly or through setVariable with BR.game.
     */
    public abstract void setGame(GameItem game);

    public GameItem getGame() {
        return mGame;
    }
}
