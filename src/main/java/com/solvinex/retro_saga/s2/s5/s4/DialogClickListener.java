/*
 * Handles the confirmation of the remove dialog opened by LongPressListener: it looks up the item
 * at the row's current adapter position and passes it to DownloadUtils.deleteFromQueue.
 */
package com.solvinex.retro_saga.s2.s5.s4;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.common.DownloadUtils;

import model.GameItem;

public class DialogClickListener implements DialogInterface.OnClickListener {

    public final View view;
    public final LongPressListener longPressListener;

    public DialogClickListener(LongPressListener longPressListener, View v) {
        this.longPressListener = longPressListener;
        this.view = v;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // NO_POSITION means the holder is no longer bound to an adapter position
        if (longPressListener.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The position is read when the dialog is clicked, not at the long press, so the item
            // removed is the one the row shows now; a null item is skipped.
            if (InitializedListAdapter.findItem(longPressListener.adapter, longPressListener.holder.getAdapterPosition()) != null) {
                DownloadUtils.deleteFromQueue(view.getContext(),
                        (GameItem) InitializedListAdapter.itemAt(longPressListener.adapter, longPressListener.holder.getAdapterPosition()),
                        null);
            }
        }
    }

}
