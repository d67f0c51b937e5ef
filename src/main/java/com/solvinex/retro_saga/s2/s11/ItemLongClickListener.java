package com.solvinex.retro_saga.s2.s11;

import app.game.main.R;
import app.game.main.util.UiUtils;

import android.view.View;

import com.solvinex.retro_saga.s2.s1.BaseListViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {
    final DownloadListAdapter adapter;
    final BaseListViewHolder holder;

    public ItemLongClickListener(DownloadListAdapter adapter, BaseListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The pressed view is handed on so that the dialog and the loading popup use its context.
        UiUtils.showConfirmDialog(view.getContext(), R.string.delete_download_confirm, new DeleteConfirmListener(this, view));
        // Returning true consumes the long press.
        return true;
    }
}
