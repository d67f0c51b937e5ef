package com.solvinex.retro_saga.s2.s11;

import app.game.main.util.ActionCallback;

public class DeleteCallback implements ActionCallback {
    private final DeleteConfirmListener deleteConfirmListener;

    public DeleteCallback(DeleteConfirmListener deleteConfirmListener) {
        this.deleteConfirmListener = deleteConfirmListener;
    }

    @Override
    public void onDone() {
        // Reloads the URL list so the deleted game drops out of the paged list.
        deleteConfirmListener.itemLongClickListener.adapter.viewModel.loadDownloads();

        // Null until some delete has shown the loading popup.
        if (deleteConfirmListener.itemLongClickListener.adapter.popupView != null) {
            if (deleteConfirmListener.itemLongClickListener.adapter.popupView.OooOo0O()) {
                deleteConfirmListener.itemLongClickListener.adapter.popupView.OooOO0o();
            }
        }
    }
}
