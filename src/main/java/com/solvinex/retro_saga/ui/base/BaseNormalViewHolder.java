/*
 * Binds a game to a plain list row and sets a click listener that opens NS26GameDetailActivity for
 * that game.
 */
package com.solvinex.retro_saga.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.databinding.AbcNs26GameNormalListItemBinding;
import com.solvinex.retro_saga.s2.s10.NS26GameDetailActivity;

import model.GameItem;
import res.AppLayouts;

/** A game row; a click opens the game's detail screen. */
public class BaseNormalViewHolder extends RecyclerView.ViewHolder {
    public final AbcNs26GameNormalListItemBinding binding;

    public BaseNormalViewHolder(AbcNs26GameNormalListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseNormalViewHolder create(ViewGroup parent) {
        return new BaseNormalViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                AppLayouts.abc_ns26_game_normal_list_item, parent, false));
    }

    public void bind(final Activity activity, final GameItem game) {
        binding.setGame(game);
        // Each bind replaces the listener, so a recycled row opens the game it shows now, not one
        // it showed before. A null game or activity makes the click do nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (game != null && activity != null) {
                // The detail screen gets only the id, as the long extra "EXTRA_GAME_UID". It must
                // read it back under the same key and as a long.
                activity.startActivity(new Intent(activity, NS26GameDetailActivity.class)
                        .putExtra("EXTRA_GAME_UID", game.getUudd()));
            }
        });
    }
}
