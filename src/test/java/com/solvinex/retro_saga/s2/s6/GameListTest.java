/*
 * Drives the game-list screen with Robolectric and checks the filter popup, the sort chip, the
 * search and billing navigation, the finish when no console is given, and the rate prompt. Each
 * test starts the activity with a console code in the "extra_console" extra and then waits for the
 * list adapter to reach the count it expects. The static helpers are shared by the tests: open
 * builds and sets up the activity before any assertion, chips and pick read and click the popup's
 * chip groups by label text, and ratePrompt finds the rate dialog. The tests read the activity's
 * binding, filterPopup and adapter fields directly, so those must stay reachable from this
 * package.
 */
package com.solvinex.retro_saga.s2.s6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.s2.s2.NS26SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import res.IdRes;

public class GameListTest extends AppTest {

    /**
     * Runs the full Robolectric setup (create, start, resume) on an intent carrying the console,
     * then calls settle, so callers get an activity whose first load has had time to run.
     */
    static NS26GameListActivity open(String console) throws InterruptedException {
        Intent intent = new Intent(app(), NS26GameListActivity.class).putExtra("extra_console", console);
        NS26GameListActivity activity = Robolectric.buildActivity(NS26GameListActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Labels come back in child order, which is why tests can compare them with a list starting
     * with "All". Every child is cast to Chip, so a child of any other type throws
     * ClassCastException.
     */
    static List<String> chips(ChipGroup group) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) names.add(((Chip) group.getChildAt(i)).getText().toString());
        return names;
    }

    /**
     * Clicks every chip whose text equals name, not only the first. If nothing matches, nothing is
     * clicked, and the test fails later on its item count rather than here.
     */
    static void pick(ChipGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            if (chip.getText().toString().equals(name)) chip.performClick();
        }
    }

    @Test
    public void listFiltersAndNamesAnEmptyResult() throws Exception {
        NS26GameListActivity activity = open("GB");
        assertEquals("Game Boy", activity.getTitle().toString());
        RecyclerView list = activity.binding.recyclerView;
        // Before any filter, the GB list is expected to hold three games.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, activity.binding.billingButton.getVisibility());

        // Calling onOptionsItemSelected with a RoboMenuItem triggers the filter action without
        // inflating a menu. The settle call that follows gives the popup time to show.
        activity.onOptionsItemSelected(new RoboMenuItem(IdRes.actionFilter));
        settle();
        NS26GameListActivity.FilterPopupView popup = activity.filterPopup;
        assertTrue(popup.isShow());
        ChipGroup genres = popup.findViewById(IdRes.firstChipGroup);
        ChipGroup regions = popup.findViewById(IdRes.secondChipGroup);
        assertEquals(List.of("All", "Action", "Fighting", "Platform", "RPG"), chips(genres));
        assertEquals(List.of("All", "Europe", "Japan", "USA"), chips(regions));

        // Choosing Europe and pressing the close button applies the filter, which leaves two of
        // the three GB games.
        pick(regions, "Europe");
        popup.findViewById(IdRes.closeButton).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.binding.emptyText.getVisibility());

        // Reopening the popup keeps the Europe choice, so picking Fighting narrows by both
        // filters. Dismissing the popup, not only the close button, applies the filter. The empty
        // text then names the genre before the region.
        popup.show();
        pick(genres, "Fighting");
        popup.dismiss();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.binding.emptyText.getVisibility());
        assertEquals("No games match Fighting Europe", activity.binding.emptyText.getText().toString());
    }

    @Test
    public void sortChipChoosesTheOrder() throws Exception {
        NS26GameListActivity activity = open("GBA");
        activity.onOptionsItemSelected(new RoboMenuItem(IdRes.actionFilter));
        settle();
        NS26GameListActivity.FilterPopupView popup = activity.filterPopup;
        ((Chip) popup.findViewById(IdRes.chipOldestFirst)).performClick();
        // The wait checks both that three rows remain and that popup.newestFirst is cleared, so
        // the rows are read only after the oldest-first order has been applied.
        popup.dismiss();
        RecyclerView list = activity.binding.recyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && !popup.newestFirst);
        // This settle lets the list lay out its rows before findViewByPosition reads them. A row
        // that is not laid out gives null and fails with a NullPointerException.
        settle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(com.solvinex.retro_saga.R.id.name)).getText().toString());
        }
        // The shown order is compared with an alphabetical sort of the same names. For these three
        // GBA games, oldest-first must therefore match name order.
        List<String> sorted = new ArrayList<>(names);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, names);
    }

    @Test
    public void searchMenuAndBillingButton() throws Exception {
        NS26GameListActivity activity = open("NES");
        // getNextStartedActivity takes intents off the queue in start order. The search intent is
        // therefore read before the billing click queues another one.
        activity.onOptionsItemSelected(new RoboMenuItem(IdRes.action_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(NS26SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("NES", search.getStringExtra("extra_console"));
        activity.binding.billingButton.performClick();
        assertEquals("com.solvinex.retro_saga.s2.s7.NS26BillingActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingConsoleClosesTheScreen() {
        // Only create runs, with no console extra. The activity must already be finishing, and
        // binding must still be null, so the layout was never bound.
        NS26GameListActivity activity = Robolectric.buildActivity(NS26GameListActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.binding);
    }

    @Test
    public void ratePromptComesOnTheSecondOpen() throws Exception {
        // Both opens happen within one test. The prompt must be absent after the first open and
        // showing after the second.
        open("GB");
        assertNull(ratePrompt());
        open("GB");
        assertNotNull(ratePrompt());
    }

    /**
     * Returns the first dialog that is still showing and whose android.R.id.message reads exactly
     * the rate text, or null if there is none. getShownDialogs also keeps dialogs that were
     * dismissed, hence the isShowing check.
     */
    static android.app.Dialog ratePrompt() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && "If you enjoy the app, please rate it.".equals(message.getText().toString())) return dialog;
        }
        return null;
    }
}
