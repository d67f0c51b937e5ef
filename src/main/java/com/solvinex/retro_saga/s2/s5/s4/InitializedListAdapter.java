/*
 * Lists GameItem rows and attaches a long-press remove action to each bound row. The no-argument
 * constructor uses diffCallback, and the other constructor lets a subclass such as
 * RecentListAdapter supply its own comparison. findItem and itemAt expose getItem to
 * LongPressListener and DialogClickListener.
 */
package com.solvinex.retro_saga.s2.s5.s4;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.solvinex.retro_saga.ui.base.BaseNormalListAdapter;
import com.solvinex.retro_saga.ui.base.BaseNormalViewHolder;

import model.GameItem;

public class InitializedListAdapter extends BaseNormalListAdapter {

    public static DiffUtil.ItemCallback<GameItem> diffCallback = new DiffUtil.ItemCallback<GameItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            return oldItem.getUudd() == newItem.getUudd();
        }
        @Override
        public boolean areContentsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            // The favourite flag and timestamp are both compared, so a changed flag or a new
            // timestamp redraws the row.
            return oldItem.getUudd() == newItem.getUudd() &&
                    oldItem.isFav() == newItem.isFav() &&
                    oldItem.getTimestamp() == newItem.getTimestamp();
        }
    };


    public InitializedListAdapter() {
        super(diffCallback);
    }


    // Gives the long-press listeners access to the protected getItem
    public static Object findItem(InitializedListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    /**
     * Same lookup as findItem; DialogClickListener checks findItem for null before casting this
     * result.
     */
    public static Object itemAt(InitializedListAdapter adapter, int position) {
        return adapter.getItem(position);
    }


    public InitializedListAdapter(@NonNull DiffUtil.ItemCallback<GameItem> diffCallback) {
        super(diffCallback);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A new listener is set on every bind; it keeps the holder, not the position, so the
        // position is looked up only when the removal is confirmed.
        holder.binding.getRoot().setOnLongClickListener(new LongPressListener(this, holder));

    }

}
