/*
 * Builds the billing binding by finding every view by id under the root and passing them up in
 * constructor order. The layout declares no variable, so setVariable refuses every id and
 * executeBindings has nothing to write.
 */
package com.solvinex.retro_saga.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.solvinex.retro_saga.R;

public class AbcNs26ActivityBillingBindingImpl extends AbcNs26ActivityBillingBinding {
    public AbcNs26ActivityBillingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id absent from the inflated layout, and that field then
        // stays null for the binding's life.
        super(bindingComponent, root, 0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (LinearLayout) root.findViewById(R.id.subscribed_layout),
                (LinearLayout) root.findViewById(R.id.purchase_layout),
                (LinearLayout) root.findViewById(R.id.button_group),
                (LinearLayout) root.findViewById(R.id.item_group),
                (Button) root.findViewById(R.id.month_button),
                (Button) root.findViewById(R.id.year_button),
                (Button) root.findViewById(R.id.in_app_button),
                (Button) root.findViewById(R.id.week_item),
                (Button) root.findViewById(R.id.quarter_item),
                (Button) root.findViewById(R.id.year_item),
                (Button) root.findViewById(R.id.in_app_item));
        root.setTag(null);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false tells the data binding runtime that this id is unknown here, so setting BR.game on
        // this binding is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
