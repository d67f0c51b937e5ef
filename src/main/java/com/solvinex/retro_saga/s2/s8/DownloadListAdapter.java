/*
 * Paged list adapter for the download queue that also holds the view model and one shared popup
 * for the delete flow. Binding gives each row a long-click listener, and the delete path reaches
 * back through the static getters to read items, reuse the popup and reload the list.
 */
package com.solvinex.retro_saga.s2.s8;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.solvinex.retro_saga.ui.base.BaseListAdapter;
import com.solvinex.retro_saga.ui.base.BaseListViewHolder;

public class DownloadListAdapter extends BaseListAdapter {
  public DownloadViewModel viewModel;

  /**
   * Null until the first confirmed delete creates it; later deletes show this same instance again.
   */
  public BasePopupView popupView;

  public DownloadListAdapter(DownloadViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * getItemAt and getItemAtPosition both return getItem(position) unchanged.
   */
  public static Object getItemAt(DownloadListAdapter adapter, int position) {
    return adapter.getItem(position);
  }

  public static BasePopupView getPopupView(DownloadListAdapter adapter) {
    return adapter.popupView;
  }

  public static BasePopupView setPopupView(DownloadListAdapter adapter, BasePopupView popupView) {
    adapter.popupView = popupView;
    return popupView;
  }

  public static Object getItemAtPosition(DownloadListAdapter adapter, int position) {
    return adapter.getItem(position);
  }

  public static DownloadViewModel getViewModel(DownloadListAdapter adapter) {
    return adapter.viewModel;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseListViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // A new listener is attached on every bind; it keeps the holder rather than the position, so
    // the position is read only when a delete is confirmed.
    holder.binding.getRoot().setOnLongClickListener(new DownloadLongClickListener(this, holder));
  }

}
