/*
 * Responds to a long press on a row by asking for confirmation with the remove_confirm text;
 * DialogClickListener does the removal.
 */
package com.solvinex.retro_saga.s2.s5.s4;

import android.view.View;

import com.solvinex.retro_saga.ui.base.BaseNormalViewHolder;
import com.solvinex.retro_saga.common.DialogUtils;

import res.AppStrings;

public class LongPressListener implements View.OnLongClickListener {

    public final InitializedListAdapter adapter;
    public final BaseNormalViewHolder holder;

    public LongPressListener(InitializedListAdapter adapter, BaseNormalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        DialogUtils.showOkDialog(
                view.getContext(), AppStrings.remove_confirm,
                new DialogClickListener(this, view));

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
