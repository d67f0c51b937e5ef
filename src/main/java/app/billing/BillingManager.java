/*
 * Wraps one shared BillingClient behind static calls and adds bounded automatic re-querying. A
 * listener registered at class load passes most callbacks on to BillingEvents, but handles
 * purchase results itself. Successful or valid purchase lists reset the retry counters and start a
 * subscription or in-app query for each purchased item. Failed query callbacks re-issue the same
 * query until their counter reaches three. The two enable flags gate all of this, and both start
 * false, so callers must set them before purchase results arrive or no follow-up queries happen.
 */
package app.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.log.BillingLog;

import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

import java.util.List;

import listener.BillingEvents;
import listener.BillingListener;
import listener.ResultCallback;

import model.ProductItem;
import model.ProductQuery;
import model.Purchase;

public class BillingManager {

    /**
     * Single client for the whole process; every static method delegates to this one instance, so
     * all callers and listeners work against the same client.
     */
    public static final BillingClient billing = new BillingClient();
    /**
     * Gates subscription follow-up queries and retries; there is no setter in this class, so
     * callers assign the field directly.
     */
    public static boolean subscriptionEnabled = false;
    public static boolean inAppEnabled = false;
    /**
     * The count is shared across all product codes, not kept per code. Three failed queries for
     * one subscription use up the retries for every other subscription code until processPurchases
     * or clearRetryCounts sets it back to zero.
     */
    public static int subsRetryCount = 0;
    public static int inAppRetryCount = 0;

    static {
        // Registered once when the class loads, so the retry and purchase handling below is
        // attached before any caller can connect or add its own listeners.
        billing.addListener(new BillingListenerImpl());
    }

    /**
     * Connects to the billing service.
     *
     * @param activity The activity used for billing.
     */
    public static void connect(Activity activity) {
        billing.connect(activity);
    }

    /**
     * Gates in-app follow-up queries and retries; it affects only callbacks handled after the
     * call.
     */
    public static void setInAppEnabled(boolean enabled) {
        inAppEnabled = enabled;
    }

    /**
     * Disconnects from the billing service.
     */
    public static void disconnect() {
        billing.disconnect(null);
    }

    /**
     * Adds a billing listener.
     *
     * @param listener The listener to add.
     */
    public static void addListener(BillingListener listener) {
        billing.addListener(listener);
    }

    /**
     * Removes a billing listener.
     *
     * @param listener The listener to be removed.
     */
    public static void removeListener(BillingListener listener) {
        billing.removeListener(listener);
    }

    /**
     * Queue products for purchase.
     *
     * @param productType The type of product.
     * @param productCodes The product codes to query.
     */
    public static void queueProducts(@NonNull String productType, @NonNull String ... productCodes) {
        // Each code becomes its own ProductItem carrying the shared productType and is added to
        // the client one at a time; passing no codes adds nothing.
        for (String productCode : productCodes) {
            if (productCode.isEmpty()) {
                try {
                    throw new Exception("productCode不能为空");
                } catch (Exception e) {
                    e.printStackTrace();
                    BillingLog.error(e.getMessage());
                }
            }
            ProductItem product = new ProductItem();
            product.setCode(productCode);
            product.setType(productType);
            billing.addProduct(product);
        }
    }

    /**
     * Launches a purchase process.
     *
     * @param activity The activity for the purchase.
     * @param productCode The product code to be purchased.
     */
    public static void launchPurchase(@NonNull Activity activity, @NonNull String productCode) {
        // The builder is given only the product code; no product type is supplied at this call.
        ProductQuery query = new ProductQuery.Builder(productCode).build();
        billing.launchPurchase(activity, query);
    }

    /**
     * Queries purchases.
     *
     * @param productType The type of product to query.
     * @param callback Callback with query results.
     */

    public static void queryPurchases(@NonNull String productType, @Nullable ResultCallback<List<Purchase>> callback) {
        billing.queryPurchases(productType, callback);
    }

    public static int getSubsRetryCount() {
        return subsRetryCount;
    }

    public static int incrementSubsRetryCount() {
        return subsRetryCount++;
    }

    public static int getInAppRetryCount() {
        return inAppRetryCount;
    }

    public static int incrementInAppRetryCount() {
        return inAppRetryCount++;
    }


    /**
     * Same effect as clearRetryCounts; processPurchases calls it at the start of each purchase
     * batch it accepts.
     */
    public static void resetRetries() {
        clearRetryCounts();
    }

    /**
     * Queries a single in-app product.
     *
     * @param productCode The product code to be queried.
     */
    public static void queryInAppPurchase(@NonNull String productCode) {
        // No callback is passed here. onInAppQueried below calls this method again to retry, so
        // this query and that handler form a loop bounded by the in-app retry counter.
        billing.queryInAppPurchase(productCode, null);
    }


    /**
     * Queries a single subscription product.
     *
     * @param productCode The product code to be queried.
     */
    public static void querySubscription(@NonNull String productCode) {
        // Mirrors queryInAppPurchase: onSubscriptionQueried calls back into this method, bounded
        // by the subscription counter.
        billing.querySubscription(productCode, null);
    }

    /**
     * Clears all retry counters.
     */
    public static void clearRetryCounts() {
        subsRetryCount = 0;
        inAppRetryCount = 0;
    }

    /**
     * Listener installed by the static block; each callback with no retry or purchase logic just
     * forwards itself and its arguments to BillingEvents.
     */
    public static class BillingListenerImpl implements BillingListener {

        @Override
        public void onConnected(BillingEasyResult result) {
            BillingEvents.onConnected(this, result);
        }

        @Override
        public void onQueryHistoryByType(BillingEasyResult result, String productCode, List list) {
            BillingEvents.onQueryHistoryByType(this, result, productCode, list);
        }

        @Override
        public void onQueryHistory(BillingEasyResult result, List list) {
            BillingEvents.onQueryHistory(this, result, list);
        }

        @Override
        public void onSubscriptionQueried(@NonNull BillingEasyResult result, @NonNull String productCode) {
            // Retries only on a failure that is not ERROR_NOT_OWNED, while subscriptions are
            // enabled and the shared count is under 3. Example: after failures at counts 0, 1 and
            // 2 the count is bumped to 1, 2 and 3 and the query is re-sent; a failure at count 3
            // ends the chain. That gives at most three retries after the first failure until the
            // counters are reset.
            if (!result.isSuccess && result.state != BillingEasyResult.State.ERROR_NOT_OWNED
                    && subscriptionEnabled && getSubsRetryCount() < 3) {
                incrementSubsRetryCount();
                querySubscription(productCode);
            }
        }

        @Override
        public void onQueryProducts(BillingEasyResult result, List list) {
            BillingEvents.onQueryProducts(this, result, list);
        }


        @Override
        public void onInAppQueried(@NonNull BillingEasyResult result, @NonNull String productCode) {
            // Same bounded retry as for subscriptions, using the in-app flag and the in-app
            // counter instead.
            if (!result.isSuccess && result.state != BillingEasyResult.State.ERROR_NOT_OWNED
                    && inAppEnabled && getInAppRetryCount() < 3) {
                incrementInAppRetryCount();
                queryInAppPurchase(productCode);
            }
        }

        @Override
        public void onPurchasesByType(@NonNull BillingEasyResult result, @NonNull String productCode, @NonNull List<Purchase> purchases) {
            // Per-type and full purchase lists are handled the same way; the productCode argument
            // is not used.
            processPurchases(result, purchases);
        }

        @Override
        public void onQueryProductsByType(BillingEasyResult result, String productCode, List list) {
            BillingEvents.onQueryProductsByType(this, result, productCode, list);
        }

        @Override
        public void onDisconnected() {
            BillingEvents.onDisconnected(this);
        }

        @Override
        public void onPurchases(@NonNull BillingEasyResult result, @NonNull List<Purchase> purchases) {
            processPurchases(result, purchases);
        }

        @Override
        public void onQueryOrder(BillingEasyResult result, List list) {
            BillingEvents.onQueryOrder(this, result, list);
        }

        /**
         * Processes purchases and queries subscriptions or in-app products.
         *
         * @param result The billing operation result.
         * @param purchases The list of purchases.
         */
        public final void processPurchases(BillingEasyResult result, List<Purchase> purchases) {
            // Returns early when both kinds are disabled, or when the result is neither a success
            // nor valid. A valid but unsuccessful result still goes through.
            if (!(subscriptionEnabled || inAppEnabled) || !(result.isSuccess || result.isValid)) return;
            // Each accepted batch starts with fresh retry budgets, so failures from earlier
            // batches do not block the follow-up queries issued below.
            resetRetries();

            for (Purchase purchase : purchases) {
                // Purchases not in the purchased state are skipped entirely.
                if (!purchase.isPurchased()) continue;
                List<ProductItem> productItems = purchase.getProductItems();

                for (ProductItem productItem : productItems) {
                    // A subscription item is re-queried whenever subscriptions are enabled,
                    // whatever its processed state. Any other item is queried only if the purchase
                    // is not yet processed and in-app is enabled. In both cases the code sent is
                    // the purchase's product code, not the item's.
                    if (productItem.isSubscription()) {
                        if (subscriptionEnabled)
                            querySubscription(purchase.getProductCode());
                    } else if (!purchase.isProcessed() && inAppEnabled) {
                        queryInAppPurchase(purchase.getProductCode());
                    }
                }
            }
        }
    }
}
