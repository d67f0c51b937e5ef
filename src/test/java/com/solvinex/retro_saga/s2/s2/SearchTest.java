/*
 * Robolectric tests of the search screen. The console extra decides the screen title and which
 * games are searched, a submitted query fills the RecyclerView adapter, and clearing the query
 * empties it again. Results arrive after the query is set, so item counts are polled with
 * waitUntil.
 */
package com.solvinex.retro_saga.s2.s2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTest {

    /**
     * Opens search for the console name passed as extra_console, then settles pending work before
     * returning.
     */
    static NS26SearchActivity open(String console) throws InterruptedException {
        Intent intent = new Intent(app(), NS26SearchActivity.class).putExtra("extra_console", console);
        NS26SearchActivity activity = Robolectric.buildActivity(NS26SearchActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void submittedQueryListsMatchesAndClearingResets() throws Exception {
        NS26SearchActivity activity = open("All");
        assertEquals("All Games", activity.getTitle().toString());
        RecyclerView list = activity.binding.recyclerView;
        // The list starts empty and fills only once a query is submitted.
        assertEquals(0, list.getAdapter().getItemCount());
        activity.binding.searchView.setQuery("(usa)", true);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        int all = list.getAdapter().getItemCount();
        // Setting an empty query without submitting it still resets the list to zero items.
        activity.binding.searchView.setQuery("", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        ActivityController<NS26SearchActivity> controller = Robolectric.buildActivity(NS26SearchActivity.class,
                new Intent(app(), NS26SearchActivity.class).putExtra("extra_console", "GB")).setup();
        NS26SearchActivity gb = controller.get();
        assertEquals("Game Boy Games", gb.getTitle().toString());
        gb.binding.searchView.setQuery("(usa)", true);
        waitUntil(() -> gb.binding.recyclerView.getAdapter().getItemCount() > 0);
        int usa = gb.binding.recyclerView.getAdapter().getItemCount();
        // The same query restricted to the "GB" console must return fewer matches than across
        // "All", which shows that the console filter is applied.
        assertTrue(usa < all);

        // A rotation keeps the submitted query and its list.
        controller.recreate();
        // Recreate yields a new activity instance, so its recycler view is looked up again before
        // polling.
        RecyclerView rotated = controller.get().binding.recyclerView;
        waitUntil(() -> rotated.getAdapter().getItemCount() == usa);
    }

    @Test
    public void missingConsoleClosesTheScreen() {
        // Only create is run; without extra_console the activity is already finishing after that
        // step.
        assertTrue(Robolectric.buildActivity(NS26SearchActivity.class).create().get().isFinishing());
    }
}
