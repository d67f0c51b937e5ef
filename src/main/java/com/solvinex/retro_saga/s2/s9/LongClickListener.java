/*
 * Long-press handler that opens a confirmation dialog and hands itself to ConfirmDeleteListener,
 * which reads its adapter and holder fields.
 */
package com.solvinex.retro_saga.s2.s9;

import android.view.View;

import com.solvinex.retro_saga.ui.base.BaseNormalViewHolder;
import com.solvinex.retro_saga.common.DialogUtils;

import res.AppStrings;

class LongClickListener implements View.OnLongClickListener {

    final FavoriteListAdapter adapter;
    final BaseNormalViewHolder holder;

    LongClickListener(FavoriteListAdapter adapter, BaseNormalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        DialogUtils.showOkDialog(view.getContext(), AppStrings.remove_favorite_confirm, new ConfirmDeleteListener(this));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
