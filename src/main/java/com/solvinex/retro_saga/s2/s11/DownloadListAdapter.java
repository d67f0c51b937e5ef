/*
 * Adds a long-press delete handler to each download row bound by the shared list adapter. It also
 * holds the view model and a single popup shared by the delete listeners, so that a deletion can
 * reload the list and close that popup.
 */
package com.solvinex.retro_saga.s2.s11;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.solvinex.retro_saga.ui.base.BaseListAdapter;
import com.solvinex.retro_saga.ui.base.BaseListViewHolder;

public class DownloadListAdapter extends BaseListAdapter {
    public DownloadViewModel viewModel;
    public BasePopupView popupView;

    public DownloadListAdapter(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Exposes the paged item at the given position to the item listeners.
     */
    public Object getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // A new listener is set on every bind, so it refers to this holder. The item position is
        // read only when the user confirms, not here.
        holder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, holder));
    }
}
