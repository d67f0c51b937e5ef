/*
 * Opens a delete confirmation when a download row is long-pressed, handing the adapter and row
 * holder on to DownloadDeleteClickListener.
 */
package com.solvinex.retro_saga.s2.s8;

import android.view.View;

import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.ui.base.BaseListViewHolder;

import res.AppStrings;

public class DownloadLongClickListener implements View.OnLongClickListener {

  public final DownloadListAdapter adapter;
  public final BaseListViewHolder holder;

  public DownloadLongClickListener(DownloadListAdapter adapter,
      BaseListViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    DialogUtils
        .showOkDialog(view.getContext(), AppStrings.delete_confirm,
            new DownloadDeleteClickListener(this, view));
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }

}
