/*
 * Shows the subscription screen, connecting the billing client on create and disconnecting it on
 * destroy. Each resume queries "subs" purchases, and the callback moves to the UI thread to
 * redraw. Whether the subscribed layout or the purchase layout is shown depends on
 * GameLauncher2.getVersionFlag. While the purchase layout is shown, four item views each start a
 * purchase for their own product id.
 */
package com.solvinex.retro_saga.s2.s10;

import app.billing.BillingManager;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.solvinex.retro_saga.R;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityBillingBinding;

public class NS26BillingActivity extends AppCompatActivity {

    public AbcNs26ActivityBillingBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.abc_ns26_activity_billing);
        binding.buttonGroup.setVisibility(View.GONE);
        DialogUtils.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), true);
        // Paired with disconnect in onDestroy, so the connection spans the lifetime of this
        // activity instance.
        BillingManager.connect(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.billing, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.disconnect();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home id comes from the toolbar's up arrow and closes the screen. Ids not handled
        // here fall through to the base class, which returns false for unknown items.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (menuItem.getItemId() == R.id.menu_help) {
            DialogUtils.showTipMessage(this, R.string.billing_help);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * 更新订阅UI
     */
    public final void updateSubscriptionUi() {
        // The flag is read again on every call, so the layouts match its value as it stands after
        // each purchase query.
        if (GameLauncher2.getVersionFlag(this)) {
            binding.subscribedLayout.setVisibility(View.VISIBLE);
            binding.purchaseLayout.setVisibility(View.GONE);
        } else {
            binding.subscribedLayout.setVisibility(View.GONE);
            binding.purchaseLayout.setVisibility(View.VISIBLE);
            // The listeners are reassigned on every non-subscribed call, replacing earlier ones
            // instead of stacking, so a tap launches exactly one purchase.
            binding.quarterItem.setOnClickListener((View view) -> BillingManager.launchPurchase(this, "ns26_subs_quarter"));
            binding.weekItem.setOnClickListener((View view) -> BillingManager.launchPurchase(this, "ns26_subs_week"));
            binding.yearItem.setOnClickListener((View view) -> BillingManager.launchPurchase(this, "ns26_subs_year"));
            binding.inAppItem.setOnClickListener((View view) -> BillingManager.launchPurchase(this, "ns26_inapp"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query result and purchase list are ignored; only the fact that the query finished
        // matters. runOnUiThread makes the view changes safe even if the callback arrives on
        // another thread. Querying on each resume picks up purchases made while the screen was in
        // the background.
        BillingManager.queryPurchases("subs", (result, purchases) -> runOnUiThread(this::updateSubscriptionUi));
    }
}
