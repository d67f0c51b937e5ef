/*
 * Handles the confirm button of the remove-favourite dialog by looking up the long-pressed row and
 * asking the view model to clear its favourite.
 */
package com.solvinex.retro_saga.s2.s9;

import android.content.DialogInterface;

import model.GameItem;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final LongClickListener longClickListener;

    ConfirmDeleteListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The position is read at click time, so the row is resolved where it sits now. An
            // invalid position throws, and the catch swallows it.
            GameItem game = (GameItem) FavoriteListAdapter.getItemAt(longClickListener.adapter, longClickListener.holder.getAdapterPosition());
            if (game != null) {
                FavoriteListAdapter.getViewModel(longClickListener.adapter).deleteFavorite(game.getUudd());
            }
        } catch (Exception | Error ignore) {
        }
    }
}
