package com.solvinex.retro_saga.s2.s8;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.DownloadUtils;

import model.GameItem;

public class DownloadDeleteClickListener implements DialogInterface.OnClickListener {

  public final DownloadLongClickListener longClickListener;
  public final View view;

  public DownloadDeleteClickListener(DownloadLongClickListener longClickListener,
      View view) {
    this.longClickListener = longClickListener;
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The row may have been recycled or removed while the dialog was open. NO_POSITION means it
    // has no current position, so nothing is deleted.
    if (longClickListener.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
      return;
    }
    Object item = DownloadListAdapter.getItemAt(longClickListener.adapter,
        longClickListener.holder.getAdapterPosition());
    if (item == null) {
      return;
    }
    // The popup is created once and stored on the adapter. Later deletes call show() on that same
    // instance instead of creating another.
    if (DownloadListAdapter.getPopupView(longClickListener.adapter) == null) {
      DownloadListAdapter.setPopupView(longClickListener.adapter,
          DialogUtils.showInfoPopup(view.getContext(), true));
    } else {
      DownloadListAdapter.getPopupView(longClickListener.adapter).show();
    }
    Context context = view.getContext();
    // The position is read again at this point, and the item is cast to GameItem.
    DownloadUtils.deleteFromQueue(context, (GameItem) DownloadListAdapter.
        getItemAtPosition(longClickListener.adapter, longClickListener.holder.getAdapterPosition()),
        new DownloadDeleteCallback(this));
  }

}
