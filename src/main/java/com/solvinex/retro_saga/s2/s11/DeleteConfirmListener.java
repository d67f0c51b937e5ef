package com.solvinex.retro_saga.s2.s11;

import app.game.main.data.db.entity.GameEntity;
import app.game.main.util.DownloadUtils;
import app.game.main.util.UiUtils;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final View view;
    final ItemLongClickListener itemLongClickListener;

    public DeleteConfirmListener(ItemLongClickListener itemLongClickListener, View view) {
        this.itemLongClickListener = itemLongClickListener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row may have been unbound or removed while the dialog was open. With no position,
        // there is nothing to delete.
        if (itemLongClickListener.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        Object input = itemLongClickListener.adapter.getItemAt(itemLongClickListener.holder.getAdapterPosition());

        // A paged list can hold null placeholders for items not yet loaded.
        if (input == null) {
            return;
        }

        // Only one popup is kept per adapter: it is created on first use and reused afterwards.
        if (itemLongClickListener.adapter.popupView == null) {
            itemLongClickListener.adapter.popupView = UiUtils.showLoading(view.getContext(), true);
        } else {
            itemLongClickListener.adapter.popupView.OooOoO();
        }

        // The position is read again here. The callback later reloads the list and handles the
        // popup.
        DownloadUtils.deleteDownload(view.getContext(), (GameEntity) itemLongClickListener.adapter.getItemAt(itemLongClickListener.holder.getAdapterPosition()), new DeleteCallback(this));
    }
}
