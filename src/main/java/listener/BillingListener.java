/*
 * Declares every billing event as a default method, so an implementer overrides only the events it
 * needs. Connection, acknowledge, consume and query events fall back to the matching BillingEvents
 * method, passing this. The purchase and queried events default to doing nothing.
 */
package listener;

import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

import java.util.List;

import model.Purchase;

/** Told of the billing client's events; each one it does not override goes to BillingEvents. */
public interface BillingListener {
    default void onConnected(BillingEasyResult result) {
        // Forwards to BillingEvents with this, so every implementer logs the event unless it
        // overrides the method.
        BillingEvents.onConnected(this, result);
    }

    default void onConnection(BillingEasyResult result) {
        BillingEvents.onConnection(this, result);
    }

    default void onDisconnected() {
        BillingEvents.onDisconnected(this);
    }

    /**
     * The body is empty, so purchase results are dropped silently unless this is overridden,
     * unlike the logged events.
     */
    default void onPurchases(BillingEasyResult result, List<Purchase> purchases) {
    }

    default void onPurchasesByType(BillingEasyResult result, String productType, List<Purchase> purchases) {
    }

    /**
     * The body is empty; an implementer that must react to a queried product has to override this.
     */
    default void onSubscriptionQueried(BillingEasyResult result, String productCode) {
    }

    default void onInAppQueried(BillingEasyResult result, String productCode) {
    }

    default void onAcknowledge(BillingEasyResult result, String productCode) {
        BillingEvents.onAcknowledge(this, result, productCode);
    }

    default void onConsume(BillingEasyResult result, String productCode) {
        BillingEvents.onConsume(this, result, productCode);
    }

    /**
     * The list is raw, so the element type is up to the caller and is unchecked at compile time.
     */
    default void onQueryProducts(BillingEasyResult result, List list) {
        BillingEvents.onQueryProducts(this, result, list);
    }

    default void onQueryProductsByType(BillingEasyResult result, String productType, List list) {
        BillingEvents.onQueryProductsByType(this, result, productType, list);
    }

    default void onQueryHistory(BillingEasyResult result, List list) {
        BillingEvents.onQueryHistory(this, result, list);
    }

    default void onQueryHistoryByType(BillingEasyResult result, String productType, List list) {
        BillingEvents.onQueryHistoryByType(this, result, productType, list);
    }

    default void onQueryOrder(BillingEasyResult result, List list) {
        BillingEvents.onQueryOrder(this, result, list);
    }

    default void onQueryOrders(BillingEasyResult result, List list) {
        BillingEvents.onQueryOrders(this, result, list);
    }

    default void onQueryOrdersByType(BillingEasyResult result, String productType, List list) {
        BillingEvents.onQueryOrdersByType(this, result, productType, list);
    }
}
