/*
 * Handles the OK button of the delete-confirmation dialog. It resolves the long-pressed row's
 * current item, shows the adapter's shared popup, and asks DownloadUtils to remove that game from
 * the queue. Completion is handed to DeleteCallback, which reaches the adapter through this
 * listener's itemLongClickListener field.
 */
package com.solvinex.retro_saga.s2.s11;

import model.GameItem;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.DownloadUtils;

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
        // The row may have been unbound or removed while the dialog was open; NO_POSITION means
        // there is nothing to delete, so no popup is shown.
        if (itemLongClickListener.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        Object input = itemLongClickListener.adapter.getItemAt(itemLongClickListener.holder.getAdapterPosition());

        // A paged list can hold null placeholders for rows that are not loaded yet; these are
        // skipped.
        if (input == null) {
            return;
        }

        // The popup is created once, cached on the adapter and reused with show() on later
        // deletions. DeleteCallback dismisses it.
        if (itemLongClickListener.adapter.popupView == null) {
            itemLongClickListener.adapter.popupView = DialogUtils.showInfoPopup(view.getContext(), true);
        } else {
            itemLongClickListener.adapter.popupView.show();
        }

        // The cast assumes every paged item is a GameItem.
        DownloadUtils.deleteFromQueue(view.getContext(), (GameItem) itemLongClickListener.adapter.getItemAt(itemLongClickListener.holder.getAdapterPosition()), new DeleteCallback(this));
    }
}
