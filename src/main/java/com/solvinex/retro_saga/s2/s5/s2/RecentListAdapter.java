package com.solvinex.retro_saga.s2.s5.s2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.solvinex.retro_saga.s2.s5.s4.InitializedListAdapter;

import model.GameItem;

/**
 * Shows the same rows as the downloaded list but uses its own diff rules.
 */
public class RecentListAdapter extends InitializedListAdapter {

    public static DiffUtil.ItemCallback<GameItem> recentDiffCallback = new DiffUtil.ItemCallback<GameItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            return oldItem.getUudd() == newItem.getUudd();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            // The favourite flag is not compared, so a row is redrawn only when its timestamp
            // changes, for example after the game is played again.
            return oldItem.getUudd() == newItem.getUudd() &&
                    oldItem.getTimestamp() == newItem.getTimestamp();
        }
    };

    public RecentListAdapter() {
        super(recentDiffCallback);
    }

}
