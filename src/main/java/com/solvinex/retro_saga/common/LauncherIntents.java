/*
 * Builds an explicit intent that starts another app's main activity and adds a short core key
 * under extra_system when the system code is known. The intent carries no action or flags, so the
 * caller decides how to start it.
 */
package com.solvinex.retro_saga.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class LauncherIntents {

    /**
     * Creates an intent that opens the emulator frontend's main activity,
     * passing the matching system key as an extra when one is known.
     *
     * @return - created Intent
     */
    public static Intent createLaunchIntent(Activity activity, String system) {
        // The target is fixed later by setComponent, so no action or category is needed for the
        // intent to resolve.
        Intent intent = new Intent();
        // Stays null for any code not listed, including DC, GameCube, Wii and PS2, which
        // RomFileUtils.isSupportedSystem accepts.
        String corePrefix = null;
        if ("GBA".equalsIgnoreCase(system)) {
            corePrefix = "gba";
        } else if ("GBC".equalsIgnoreCase(system)) {
            corePrefix = "gbc";
        } else if ("GB".equalsIgnoreCase(system)) {
            corePrefix = "gb";
        } else if ("Genesis".equalsIgnoreCase(system)) {
            corePrefix = "md";
        } else if ("SMS".equalsIgnoreCase(system)) {
            corePrefix = "sms";
        } else if ("NES".equalsIgnoreCase(system)) {
            corePrefix = "nes";
        } else if ("SNES".equalsIgnoreCase(system)) {
            corePrefix = "snes";
        } else if ("2600".equalsIgnoreCase(system)) {
            corePrefix = "atari2600";
        } else if ("NDS".equalsIgnoreCase(system)) {
            corePrefix = "nds";
        } else if ("GG".equalsIgnoreCase(system)) {
            corePrefix = "gg";
        } else if ("N64".equalsIgnoreCase(system)) {
            corePrefix = "n64";
        } else if ("PSP".equalsIgnoreCase(system)) {
            corePrefix = "psp";
        } else if ("WSC".equalsIgnoreCase(system)) {
            corePrefix = "wsc";
        } else if ("NGC".equalsIgnoreCase(system)) {
            corePrefix = "ngc";
        } else if ("PCE".equalsIgnoreCase(system)) {
            corePrefix = "pce";
        } else if ("PSX".equalsIgnoreCase(system)) {
            corePrefix = "psx";
        } else if ("SegaCD".equalsIgnoreCase(system)) {
            corePrefix = "scd";
        } else if ("7800".equalsIgnoreCase(system)) {
            corePrefix = "atari7800";
        } else if ("Lynx".equalsIgnoreCase(system)) {
            corePrefix = "lynx";
        } else if ("MAME2003+".equalsIgnoreCase(system)) {
            corePrefix = "mame2003plus";
        } else if ("Arcade".equalsIgnoreCase(system)) {
            corePrefix = "fbneo";
        } else if ("NGP".equalsIgnoreCase(system)) {
            corePrefix = "ngp";
        }
        // An unknown system still gets a launchable intent, only without the extra, so the
        // receiving activity gets no system key.
        if (corePrefix != null) {
            intent.putExtra("extra_system", corePrefix);
        }

        // An explicit component skips intent resolution; if that package is not installed,
        // starting the intent throws ActivityNotFoundException.
        ComponentName name = new ComponentName("com.solvinex.retro_saga.psx_nds",
                "com.swordfish.lordadex.app.mobile.feature.main.MainActivity");

        intent.setComponent(name);

        return intent;
    }
}
