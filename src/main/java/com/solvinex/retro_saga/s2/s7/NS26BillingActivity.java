/*
 * Shows a purchase screen and keeps a stored version flag in step with the purchases
 * BillingManager reports. onCreate registers the product ids and the listener, and each onResume
 * runs queryPurchases, which checks subscriptions and then, only if none is purchased, the
 * non-consumable product. Both that query and purchase events on BillingResultListener end in
 * notifyPurchased, which writes the flag through GameLauncher2 and then redraws on the main
 * thread. updateLayout reads only the stored flag, so the screen shows the last value written
 * rather than a live query.
 */
package com.solvinex.retro_saga.s2.s7;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.solvinex.retro_saga.databinding.AbcNs26ActivityBillingBinding;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

import res.AppLayouts;
import res.AppMenus;
import res.AppStrings;
import res.IdRes;

import app.billing.BillingManager;

import java.util.List;

import model.Purchase;

import listener.BillingEvents;
import listener.BillingListener;
import listener.ResultCallback;

public class NS26BillingActivity extends AppCompatActivity {
  /**
   * Assigned in onCreate by setContentView; updateLayout uses it, so it must exist before any
   * redraw.
   */
  public AbcNs26ActivityBillingBinding binding;

  /**
   * A single instance for the activity's life, so the object passed to addListener in setupBilling
   * is the same one onDestroy removes.
   */
  public final BillingResultListener billingListener = new BillingResultListener();

  public final void setupBilling() {
    // Product ids are queued by type before the listener is added and connect is called;
    // ns26_subs_month, ns26_subs_year and ns26_inapp are the ids the buttons in updateLayout
    // launch.
    BillingManager.queueProducts("inapp-non-consumable", "ns26_inapp");
    BillingManager.queueProducts("subs", "ns26_subs_month", "ns26_subs_year", "ns26_subs_week",
        "ns26_subs_quarter");
    BillingManager.setInAppEnabled(true);
    BillingManager.addListener(billingListener);
    BillingManager.connect(this);
  }

  /**
   * Receives billing events; only onPurchases has its own logic, turning a purchase result into a
   * flag write and, when something is purchased, a toast.
   */
  public class BillingResultListener implements BillingListener {
    @Override
    public void onPurchases(@NonNull BillingEasyResult result,
        @NonNull List<Purchase> purchases) {
      // Stays false unless result.isSuccess is set and at least one purchase reports purchased. A failed
      // result or an empty list therefore ends as false.
      boolean purchased = false;
      if (result.isSuccess) {
        for (Purchase purchase : purchases) {
          if (purchase.isPurchased()) {
            purchased = true;
            // Only entries that are purchased but not yet acknowledged have their token passed to
            // queryInAppPurchase. Example: a success result holding one pending entry and one
            // purchased, acknowledged entry gives purchased = true, a toast, and no token call.
            if (!purchase.isAcknowledged()) {
              BillingManager.queryInAppPurchase(purchase.getPurchaseToken());
            }
          }
        }
      }
      if (purchased) {
        DialogUtils.showToastOnUi(NS26BillingActivity.this, AppStrings.purchase_success);
      }
      // Runs for every result, so a failed result or one with no purchased entries writes false to
      // the stored flag.
      notifyPurchased(NS26BillingActivity.this, purchased);
    }

    // The remaining callbacks keep the listener's default behaviour.
    @Override
    public void onAcknowledge(BillingEasyResult result, String s) {
      BillingEvents.onAcknowledge(this, result, s);
    }

    @Override
    public void onQueryProductsByType(BillingEasyResult result, String s, List list) {
      BillingEvents.onQueryProductsByType(this, result, s, list);
    }

    @Override
    public void onQueryProducts(BillingEasyResult result, List list) {
      BillingEvents.onQueryProducts(this, result, list);
    }

    @Override
    public void onQueryOrders(BillingEasyResult result, List list) {
      BillingEvents.onQueryOrders(this, result, list);
    }

    @Override
    public void onQueryOrdersByType(BillingEasyResult result, String s, List list) {
      BillingEvents.onQueryOrdersByType(this, result, s, list);
    }

    @Override
    public void onConnection(BillingEasyResult result) {
      BillingEvents.onConnection(this, result);
    }

    @Override
    public void onQueryHistoryByType(BillingEasyResult result, String s, List list) {
      BillingEvents.onQueryHistoryByType(this, result, s, list);
    }

    @Override
    public void onQueryHistory(BillingEasyResult result, List list) {
      BillingEvents.onQueryHistory(this, result, list);
    }

    @Override
    public void onConsume(BillingEasyResult result, String s) {
      BillingEvents.onConsume(this, result, s);
    }

    @Override
    public void onDisconnected() {
      BillingEvents.onDisconnected(this);
    }
  }

  /**
   * Subscriptions are checked first. The non-consumable in-app product is queried only when no
   * subscription counts as purchased, including when the subscription result.isSuccess is false.
   */
  public final void queryPurchases() {
    BillingManager.queryPurchases("subs", new ResultCallback<List<Purchase>>() {
      @Override
      public void onResult(@NonNull BillingEasyResult result, @NonNull List<Purchase> response) {
        boolean purchased = false;
        // Example: a success result with one purchased, unacknowledged subscription sends its
        // token to queryInAppPurchase, writes true, and skips the in-app query.
        if (result.isSuccess) {
          for (Purchase purchase : response) {
            if (purchase.isPurchased()) {
              purchased = true;
              if (!purchase.isAcknowledged()) {
                BillingManager.queryInAppPurchase(purchase.getPurchaseToken());
              }
            }
          }
        }
        if (purchased) {
          notifyPurchased(NS26BillingActivity.this, true);
        } else {
          BillingManager
              .queryPurchases("inapp-non-consumable", new ResultCallback<List<Purchase>>() {
                @Override
                public void onResult(@NonNull BillingEasyResult result,
                    @NonNull List<Purchase> response) {
                  // When the in-app result.isSuccess is false, the stored flag is left as it was and the
                  // layout is only redrawn from it.
                  if (result.isSuccess) {
                    boolean purchased = false;
                    for (Purchase purchase : response) {
                      if (purchase.isPurchased()) {
                        purchased = true;
                        if (!purchase.isAcknowledged()) {
                          BillingManager.queryInAppPurchase(purchase.getPurchaseToken());
                        }
                      }
                    }
                    // A successful in-app result writes false when nothing is purchased, so no
                    // purchased subscription plus no purchased in-app product clears a flag set
                    // earlier.
                    notifyPurchased(NS26BillingActivity.this, purchased);
                  } else {
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        refreshContent(NS26BillingActivity.this);
                      }
                    });
                  }
                }
              });
        }
      }
    });
  }

  /**
   * Static forwarders: notifyPurchased goes to handlePurchased and refreshContent to updateLayout,
   * reached from the nested callbacks through NS26BillingActivity.this.
   */
  public static void notifyPurchased(NS26BillingActivity activity, boolean purchased) {
    activity.handlePurchased(purchased);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this,
        AppLayouts.abc_ns26_activity_billing);
    // itemGroup is hidden here and is not made visible again anywhere in this class.
    binding.itemGroup.setVisibility(View.GONE);
    Toolbar toolbar = findViewById(IdRes.toolbar);
    DialogUtils.setupToolbar(this, toolbar, true);
    // Registers billingListener, the object onDestroy later removes.
    setupBilling();
    BillingManager.disconnect();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(AppMenus.billing, menu);
    return true;
  }

  @Override
  public void onDestroy() {
    // Unregisters the listener added in setupBilling so BillingManager stops delivering events to
    // this destroyed activity.
    BillingManager.removeListener(billingListener);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow finishes the screen, help shows a tip, and any other item falls through to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else if (item.getItemId() == IdRes.menu_help) {
      DialogUtils
          .showTipMessage(this, AppStrings.billing_help);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume re-queries purchases, so the flag and layout are refreshed each time the screen
    // returns to the foreground.
    queryPurchases();
  }

  public final void handlePurchased(boolean purchased) {
    // The flag is written first, on the calling thread, so the redraw reads the new value;
    // runOnUiThread runs the redraw at once when already on the main thread and posts it
    // otherwise.
    GameLauncher2.setVersionFlag(this, purchased);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        refreshContent(NS26BillingActivity.this);
      }
    });
  }

  public static void refreshContent(NS26BillingActivity activity) {
    activity.updateLayout();
  }

  public final void updateLayout() {
    // Reads the stored flag, not any purchase list: true shows subscribedLayout and hides
    // purchaseLayout, false does the reverse.
    boolean proUser = GameLauncher2.getVersionFlag(this);
    if (proUser) {
      binding.subscribedLayout.setVisibility(View.VISIBLE);
      binding.purchaseLayout.setVisibility(View.GONE);
    } else {
      binding.subscribedLayout.setVisibility(View.GONE);
      binding.purchaseLayout.setVisibility(View.VISIBLE);
      // Click listeners are set only in the false branch and replaced on each redraw; each button
      // launches the product id written in it, matching ids queued in setupBilling.
      binding.monthButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              BillingManager
                  .launchPurchase(NS26BillingActivity.this, "ns26_subs_month");
            }
          });

      binding.yearButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              BillingManager
              .launchPurchase(NS26BillingActivity.this, "ns26_subs_year");
            }
          });
      binding.inAppButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              BillingManager
              .launchPurchase(NS26BillingActivity.this, "ns26_inapp");
            }
          });
    }
  }
}
