/*
 * Runs a config check, then starts an activity in another package by explicit component name and
 * waits for its result. Whatever request code or result comes back, this activity closes, so it
 * only stands in front of the other screen while that screen is shown.
 */
package com.solvinex.retro_saga.s2.s3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solvinex.retro_saga.common.CommonUtils;

public class NS26LandActivity extends AppCompatActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.checkConfigAndLaunch(this);

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.solvinex.retro_saga.psx_nds",
                "com.swordfish.lordadex.app.mobile.feature.main.MainActivity"));
        startActivityForResult(intent, 889);
    }
}
