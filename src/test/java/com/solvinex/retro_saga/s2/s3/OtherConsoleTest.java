/*
 * A single Robolectric test of the other-console screen. It clicks each console button in turn and
 * checks that the click starts the game list activity with that button's console name in
 * extra_console. It then selects the search menu item and checks that the search screen opens for
 * "All".
 */
package com.solvinex.retro_saga.s2.s3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.s2.s2.NS26SearchActivity;
import com.solvinex.retro_saga.s2.s6.NS26GameListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.LinkedHashMap;
import java.util.Map;

import res.IdRes;

public class OtherConsoleTest extends AppTest {
    @Test
    public void eachButtonOpensItsConsoleAndSearchCoversAll() {
        NS26OtherConsoleActivity activity = Robolectric.buildActivity(NS26OtherConsoleActivity.class).setup().get();
        // A LinkedHashMap keeps insertion order, so the buttons are clicked in the same fixed
        // sequence on every run and a failure always points to the same button.
        Map<Integer, String> buttons = new LinkedHashMap<>();
        buttons.put(IdRes.btn_c64, "C64");
        buttons.put(IdRes.btn_dc, "DC");
        buttons.put(IdRes.btn_mame, "MAME");
        buttons.put(IdRes.btn_neo_geo, "Neo Geo");
        buttons.put(IdRes.btn_ps2, "PS2");
        buttons.put(IdRes.btn_wsc, "WSC");
        buttons.put(IdRes.btn_pce, "PCE");
        buttons.put(IdRes.btn_ngc, "NGC");
        buttons.put(IdRes.btn_msx2, "MSX 2");
        buttons.put(IdRes.btn_msx, "MSX");
        buttons.put(IdRes.btn_2600, "2600");
        buttons.put(IdRes.btn_sms, "SMS");
        buttons.put(IdRes.btn_gamecube, "GameCube");
        buttons.put(IdRes.btn_wii, "Wii");
        buttons.put(IdRes.btn_7800, "7800");
        buttons.put(IdRes.btn_ngp, "NGP");
        buttons.put(IdRes.btn_lynx, "Lynx");
        for (Map.Entry<Integer, String> button : buttons.entrySet()) {
            activity.findViewById(button.getKey()).performClick();
            // Each click records one started intent, and getNextStartedActivity removes it, so
            // each loop pass reads only its own button's intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(NS26GameListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button.getValue(), intent.getStringExtra("extra_console"));
        }
        // Calling onOptionsItemSelected directly with a RoboMenuItem exercises the menu handler
        // without inflating or opening a menu.
        activity.onOptionsItemSelected(new RoboMenuItem(IdRes.action_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(NS26SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("All", search.getStringExtra("extra_console"));
    }
}
