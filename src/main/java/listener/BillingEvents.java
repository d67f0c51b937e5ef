/*
 * Holds the fallback handlers that BillingListener's default methods call, one static method per
 * event. Each one writes a single BillingLog info line: the event name, then a space and
 * result.state where the event has a result.
 */
package listener;

import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

import java.util.List;

import app.billing.log.BillingLog;

/** What a BillingListener does with the events that it does not handle itself: logs them. */
public class BillingEvents {
    /**
     * Produces lines such as "onConnected SUCCESS". result must be non-null, because result.state
     * is read.
     */
    public static void onConnected(BillingListener listener, BillingEasyResult result) {
        BillingLog.info("onConnected" + " " + result.state);
    }

    public static void onConnection(BillingListener listener, BillingEasyResult result) {
        BillingLog.info("onConnection" + " " + result.state);
    }

    /**
     * There is no result here, so only the event name is logged.
     */
    public static void onDisconnected(BillingListener listener) {
        BillingLog.info("onDisconnected");
    }

    /**
     * The line holds only the event name and the state, e.g. "onAcknowledge ERROR_NOT_OWNED".
     */
    public static void onAcknowledge(BillingListener listener, BillingEasyResult result, String productCode) {
        BillingLog.info("onAcknowledge" + " " + result.state);
    }

    public static void onConsume(BillingListener listener, BillingEasyResult result, String productCode) {
        BillingLog.info("onConsume" + " " + result.state);
    }

    /**
     * The list is a raw List, so it accepts any element type. The query handlers log only their
     * event name and state.
     */
    public static void onQueryProducts(BillingListener listener, BillingEasyResult result, List list) {
        BillingLog.info("onQueryProducts" + " " + result.state);
    }

    public static void onQueryProductsByType(BillingListener listener, BillingEasyResult result, String productType, List list) {
        BillingLog.info("onQueryProductsByType" + " " + result.state);
    }

    public static void onQueryHistory(BillingListener listener, BillingEasyResult result, List list) {
        BillingLog.info("onQueryHistory" + " " + result.state);
    }

    public static void onQueryHistoryByType(BillingListener listener, BillingEasyResult result, String productType, List list) {
        BillingLog.info("onQueryHistoryByType" + " " + result.state);
    }

    public static void onQueryOrder(BillingListener listener, BillingEasyResult result, List list) {
        BillingLog.info("onQueryOrder" + " " + result.state);
    }

    public static void onQueryOrders(BillingListener listener, BillingEasyResult result, List list) {
        BillingLog.info("onQueryOrders" + " " + result.state);
    }

    public static void onQueryOrdersByType(BillingListener listener, BillingEasyResult result, String productType, List list) {
        BillingLog.info("onQueryOrdersByType" + " " + result.state);
    }
}
