package com.solvinex.retro_saga.s2.s8;

import com.solvinex.retro_saga.common.OnAgreedListener;

public class DownloadDeleteCallback implements OnAgreedListener {

  public final DownloadDeleteClickListener clickListener;

  public DownloadDeleteCallback(DownloadDeleteClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Reloads the queue so the list drops the deleted item. The stored popup is then dismissed only
   * if one exists and it is showing.
   */
  @Override
  public void onAccepted() {
    DownloadListAdapter.getViewModel(clickListener.longClickListener.adapter).loadDownloads();
    if (DownloadListAdapter.getPopupView(clickListener.longClickListener.adapter) != null &&
        DownloadListAdapter.getPopupView(clickListener.longClickListener.adapter).isShow()) {
      DownloadListAdapter.getPopupView(clickListener.longClickListener.adapter).dismiss();
    }
  }

}
