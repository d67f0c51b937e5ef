/*
 * Opens a delete-confirmation dialog when a download row is long-pressed. It passes itself and the
 * pressed view to DeleteConfirmListener, which reads the adapter and holder fields here.
 */
package com.solvinex.retro_saga.s2.s11;

import com.solvinex.retro_saga.R;
import com.solvinex.retro_saga.common.DialogUtils;

import android.view.View;

import com.solvinex.retro_saga.ui.base.BaseListViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {
    final DownloadListAdapter adapter;
    final BaseListViewHolder holder;

    public ItemLongClickListener(DownloadListAdapter adapter, BaseListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        DialogUtils.showOkDialog(view.getContext(), R.string.delete_confirm, new DeleteConfirmListener(this, view));
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
