/*
 * The purchase is added before the launcher activity is built, so the startup's query finds it;
 * this order matters to callers.
 */
package com.solvinex.retro_saga.common;

import com.solvinex.retro_saga.s2.s4.NS26MainActivity;

import org.robolectric.Robolectric;

import app.billing.BillingManager;

/** Makes the user licensed the app's own way: a store purchase found by the startup's query. */
public class BillingTestPurchase {
    public static void licensed() {
        BillingManager.billing.addTestPurchase("subs", "ns26_subs_month");
        Robolectric.buildActivity(NS26MainActivity.class).setup();
    }
}
