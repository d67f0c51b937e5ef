/*
 * Process-wide switches kept in plain static fields shared across the app.
 */
package com.solvinex.retro_saga.common;

public class AppFlags {

    public static boolean playStoreUnavailable = false;

    public static boolean adsEnabled = true;

}
