package com.solvinex.retro_saga.s2.s10;

import app.game.main.R;
import app.game.main.util.ActionCallback;
import app.game.main.util.UiUtils;
import app.game.main.util.billing.BillingManager;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.solvinex.retro_saga.databinding.AbcNs26ActivityBillingBinding;

public class NS26BillingActivity extends AppCompatActivity {

    public AbcNs26ActivityBillingBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.abc_ns26_activity_billing);
        UiUtils.setupToolbar(this, (Toolbar) findViewById(R.id.app_toolbar), true);
        // Connects on create and disconnects in onDestroy, so the billing connection lasts exactly
        // as long as this activity.
        BillingManager.connect(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_billing, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.disconnect(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (menuItem.getItemId() == R.id.call_customer_service) {
            UiUtils.showServiceDialog(this, R.string.billing_customer_service);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * 更新订阅UI
     */
    public final void updateSubscriptionUi() {
        // The purchase buttons are wired only while not subscribed. When subscribed, their layout
        // is hidden and the listeners are left as they were.
        if (BillingManager.isSubscribed(this)) {
            binding.subscribedLayout.setVisibility(View.VISIBLE);
            binding.purchaseLayout.setVisibility(View.GONE);
        } else {
            binding.subscribedLayout.setVisibility(View.GONE);
            binding.purchaseLayout.setVisibility(View.VISIBLE);
            // These product ids are passed to BillingManager as they stand. Changing one changes
            // which product the button buys.
            binding.quarterItem.setOnClickListener((View view) -> BillingManager.subscribe(this, "ns26_subs_quarter"));
            binding.weekItem.setOnClickListener((View view) -> BillingManager.subscribe(this, "ns26_subs_week"));
            binding.yearItem.setOnClickListener((View view) -> BillingManager.subscribe(this, "ns26_subs_year"));
            binding.inAppItem.setOnClickListener((View view) -> BillingManager.purchase(this, "ns26_inapp"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchases are queried on every resume, so the UI catches up when the user comes back
        // from a purchase flow or another screen. The UI is only drawn once the query reports
        // done.
        BillingManager.queryPurchases(this, new ActionCallback() {
            @Override
            public void onDone() {
                updateSubscriptionUi();
            }
        });
    }
}
