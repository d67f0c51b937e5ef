/*
 * Runs after a game has been removed from the download queue: it reloads the download list through
 * the adapter's view model and closes the adapter's shared popup if that popup is open.
 */
package com.solvinex.retro_saga.s2.s11;

import com.solvinex.retro_saga.common.OnAgreedListener;

public class DeleteCallback implements OnAgreedListener {
    private final DeleteConfirmListener deleteConfirmListener;

    public DeleteCallback(DeleteConfirmListener deleteConfirmListener) {
        this.deleteConfirmListener = deleteConfirmListener;
    }

    @Override
    public void onAccepted() {
        // Reloading sets a new URL list, which makes the view model build a new paged list for the
        // screen.
        deleteConfirmListener.itemLongClickListener.adapter.viewModel.loadDownloads();

        // The popup is created lazily, so it is checked for null, and it is dismissed only while
        // it is showing.
        if (deleteConfirmListener.itemLongClickListener.adapter.popupView != null) {
            if (deleteConfirmListener.itemLongClickListener.adapter.popupView.isShow()) {
                deleteConfirmListener.itemLongClickListener.adapter.popupView.dismiss();
            }
        }
    }
}
