/*
 * Builds the launcher activity, then for up to 10 seconds lets the app settle and checks whether
 * it started another activity of its own package. It follows only the first such intent, building
 * that activity with the intent. If none appears, it prints the launcher itself.
 */
package com.solvinex.retro_saga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvinex.retro_saga.s2.s4.NS26MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The host's part of the start command (README): starts the launcher activity under Robolectric,
 * follows it to the screen it opens and prints that screen's title and visible texts.
 */
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(NS26MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents aimed at other packages or lacking a component are skipped, so only the
            // app's own screens are built.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(screen.getPackageName())) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle();
                break;
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first walk: an invisible view is skipped together with all its children, and only
     * TextViews with non-empty text are printed.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
