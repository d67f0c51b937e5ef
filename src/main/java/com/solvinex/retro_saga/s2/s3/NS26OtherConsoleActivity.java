/*
 * Shows a set of console buttons, each of which opens NS26GameListActivity for one console, plus a
 * search action that opens NS26SearchActivity across all platforms. All buttons share one click
 * listener, which maps the clicked view's id to the console name sent in the "extra_console"
 * extra.
 */
package com.solvinex.retro_saga.s2.s3;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solvinex.retro_saga.s2.s2.NS26SearchActivity;
import com.solvinex.retro_saga.s2.s6.NS26GameListActivity;
import com.solvinex.retro_saga.common.DialogUtils;

import res.IdRes;
import res.AppLayouts;
import res.AppMenus;

public class NS26OtherConsoleActivity extends AppCompatActivity {
    /**
     * A single shared instance for all console buttons; it only forwards the clicked view to
     * openConsole.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openConsole(v);
        }
    };

    public final void openConsole(View v)
    {
        // Default used when the clicked id matches no branch; each button wired in
        // bindConsoleButtons has a branch, so this value only reaches views outside that set.
        String console = "GB";
        int vid = v.getId();
        // Example: tapping btn_neo_geo sends "Neo Geo", space included, as the console name, and
        // NS26GameListActivity receives exactly that string.
        if (vid == IdRes.btn_c64) console = "C64";
        else if (vid == IdRes.btn_dc) console = "DC";
        else if (vid == IdRes.btn_mame) console = "MAME";
        else if (vid == IdRes.btn_neo_geo) console = "Neo Geo";

        else if (vid == IdRes.btn_ps2) console = "PS2";
        else if (vid == IdRes.btn_wsc) console = "WSC";
        else if (vid == IdRes.btn_pce) console = "PCE";
        else if (vid == IdRes.btn_ngc) console = "NGC";
        else if (vid == IdRes.btn_msx2) console = "MSX 2";
        else if (vid == IdRes.btn_msx) console = "MSX";

        else if (vid == IdRes.btn_2600) console = "2600";
        else if (vid == IdRes.btn_sms) console = "SMS";
        else if (vid == IdRes.btn_gamecube) console = "GameCube";
        else if (vid == IdRes.btn_wii) console = "Wii";
        else if (vid == IdRes.btn_7800) console = "7800";
        else if (vid == IdRes.btn_ngp) console = "NGP";
        else if (vid == IdRes.btn_lynx) console = "Lynx";

        startActivity(new Intent(v.getContext(), NS26GameListActivity.class)
                .putExtra("extra_console", console));
    }

    /**
     * Seventeen buttons are wired here, matching the seventeen ids that openConsole tests. A new
     * button needs both a line here and a branch there: without the line its clicks do nothing,
     * and without the branch they send "GB".
     */
    public final void bindConsoleButtons() {
        findViewById(IdRes.btn_2600).setOnClickListener(clickListener);
        findViewById(IdRes.btn_msx).setOnClickListener(clickListener);
        findViewById(IdRes.btn_msx2).setOnClickListener(clickListener);
        findViewById(IdRes.btn_ngc).setOnClickListener(clickListener);
        findViewById(IdRes.btn_pce).setOnClickListener(clickListener);
        findViewById(IdRes.btn_sms).setOnClickListener(clickListener);

        findViewById(IdRes.btn_c64).setOnClickListener(clickListener);
        findViewById(IdRes.btn_dc).setOnClickListener(clickListener);
        findViewById(IdRes.btn_mame).setOnClickListener(clickListener);
        findViewById(IdRes.btn_neo_geo).setOnClickListener(clickListener);
        findViewById(IdRes.btn_ps2).setOnClickListener(clickListener);
        findViewById(IdRes.btn_wsc).setOnClickListener(clickListener);

        findViewById(IdRes.btn_gamecube).setOnClickListener(clickListener);
        findViewById(IdRes.btn_wii).setOnClickListener(clickListener);
        findViewById(IdRes.btn_7800).setOnClickListener(clickListener);
        findViewById(IdRes.btn_lynx).setOnClickListener(clickListener);
        findViewById(IdRes.btn_ngp).setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activity_other_console);
        DialogUtils.setupToolbar(this, (Toolbar)findViewById(IdRes.toolbar), true);
        // Must run after setContentView, because findViewById returns null before the layout
        // exists and the setOnClickListener calls would then throw.
        bindConsoleButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppMenus.menu_console_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The "All" value makes SearchViewModel search every platform; this branch does not return
        // true and falls through to the superclass call.
        if (id == IdRes.action_search) {
            startActivity(new Intent(this, NS26SearchActivity.class)
                    .putExtra("extra_console", "All"));
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
