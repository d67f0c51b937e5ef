/*
 * Paged adapter for the favourites list that diffs rows by id and favourite flag and attaches a
 * long-press handler to each bound row. Static accessors let listeners in this package reach the
 * item and the view model through the adapter.
 */
package com.solvinex.retro_saga.s2.s9;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.solvinex.retro_saga.ui.base.BaseNormalListAdapter;
import com.solvinex.retro_saga.ui.base.BaseNormalViewHolder;

import model.GameItem;

public class FavoriteListAdapter extends BaseNormalListAdapter {

    /**
     * Rows count as the same item when their ids match. Contents also compare the favourite flag,
     * so a changed flag rebinds the existing row instead of replacing it.
     */
    public static DiffUtil.ItemCallback<GameItem> itemCallback = new DiffUtil.ItemCallback<GameItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            return oldItem.getUudd() == newItem.getUudd();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            return oldItem.getUudd() == newItem.getUudd() && oldItem.isFav() == newItem.isFav();
        }
    };

    public FavoriteViewModel viewModel;

    public FavoriteListAdapter(FavoriteViewModel viewModel) {
        super(itemCallback);
        this.viewModel = viewModel;
    }

    /**
     * Returns Object, so callers cast; ConfirmDeleteListener casts the result to GameItem.
     */
    public static Object getItemAt(FavoriteListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static FavoriteViewModel getViewModel(FavoriteListAdapter adapter) {
        return adapter.viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A new listener is set on every bind, so it always refers to the holder that now shows
        // this position.
        holder.binding.getRoot().setOnLongClickListener(new LongClickListener(this, holder));
    }

}
