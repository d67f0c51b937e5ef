/*
 * Robolectric tests of the home activity. Bottom navigation drives a ViewPager and the toolbar
 * title, and the toolbar menu offers search plus billing only while the app is unlicensed. A share
 * dialog appears on every third open. The home tab lists consoles and popular games, supports
 * swipe-to-refresh, and opens the detail screen when a row is clicked. Activities are built with
 * Robolectric and settle drains queued work, while refresh results are checked first on the disk
 * executor and then after the main thread delivers them.
 */
package com.solvinex.retro_saga.s2.s5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.BillingTestPurchase;
import com.solvinex.retro_saga.s2.s2.NS26SearchActivity;
import com.solvinex.retro_saga.s2.s5.s1.HomeRandomAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import model.GameItem;
import res.IdRes;

public class HomeScreenTest extends AppTest {

    /**
     * Builds a fully set-up home activity and settles so that its startup work has run before the
     * test inspects it.
     */
    static NS26HomeActivity open() throws InterruptedException {
        NS26HomeActivity home = Robolectric.buildActivity(NS26HomeActivity.class).setup().get();
        settle();
        return home;
    }

    @Test
    public void tabsSwitchWithTitlesAndTheTabIsRestored() throws Exception {
        ActivityController<NS26HomeActivity> controller = Robolectric.buildActivity(NS26HomeActivity.class).setup();
        NS26HomeActivity home = controller.get();
        assertEquals("Home", home.getTitle().toString());
        BottomNavigationView navigation = home.findViewById(IdRes.bottomNavigation);
        ViewPager pager = home.findViewById(IdRes.viewPager);

        // Selecting the downloaded item moves the pager to page 2 and retitles the screen.
        navigation.setSelectedItemId(IdRes.menu_initialized);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Downloaded", home.getTitle().toString());
        navigation.setSelectedItemId(IdRes.menu_me);
        assertEquals("Me", home.getTitle().toString());
        navigation.setSelectedItemId(IdRes.menu_recent);
        assertEquals("All Recent", home.getTitle().toString());

        // Recreate rebuilds the activity as a configuration change does; the selected page 1 and
        // its title must survive.
        controller.recreate();
        home = controller.get();
        assertEquals(1, ((ViewPager) home.findViewById(IdRes.viewPager)).getCurrentItem());
        assertEquals("All Recent", home.getTitle().toString());
    }

    @Test
    public void menuSearchesAllAndOffersBillingOnlyWhenUnlicensed() throws Exception {
        NS26HomeActivity home = open();
        // Opening home is expected to create the NostalgiaSaga directory under the storage root
        // and to set up the ad manager's network.
        assertTrue(new java.io.File(res.StorageDirs.root, "NostalgiaSaga").isDirectory());
        assertNotNull(app.ads.AdManager.instance.unityNetwork);
        Menu menu = ((Toolbar) home.findViewById(IdRes.toolbar)).getMenu();
        assertNotNull(menu.findItem(IdRes.billingMI));
        home.onOptionsItemSelected(new RoboMenuItem(IdRes.searchMI));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(NS26SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("All", search.getStringExtra("extra_console"));

        // After licensing, a newly opened home is expected to leave out the billing item; only the
        // new activity's menu is checked.
        BillingTestPurchase.licensed();
        settle();
        NS26HomeActivity licensed = open();
        assertNull(((Toolbar) licensed.findViewById(IdRes.toolbar)).getMenu().findItem(IdRes.billingMI));
    }

    @Test
    public void sharePromptComesEveryThirdOpen() throws Exception {
        open();
        open();
        assertFalse(shareDialogShowing());
        open();
        assertTrue(shareDialogShowing());
        // ShadowDialog.reset clears the recorded latest dialog; otherwise the third open's prompt
        // would still be reported when the fourth open is checked.
        ShadowDialog.reset();
        open();
        assertFalse(shareDialogShowing());
    }

    static boolean shareDialogShowing() {
        // getLatestDialog is null when no dialog has been shown, and matching the message text
        // keeps other dialogs from counting as the share prompt.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && "Share the app with your friends?".equals(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void homeTabShowsConsolesAndPopularGames() throws Exception {
        NS26HomeActivity home = open();
        RecyclerView list = home.findViewById(IdRes.homeRV);
        // Polling for more than one item waits until the games have loaded; the exact total is
        // asserted only after that.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(1 + 16 * 2, list.getAdapter().getItemCount());

        home.findViewById(IdRes.psxIV).performClick();
        Intent games = shadowOf(home).getNextStartedActivity();
        assertEquals("PSX", games.getStringExtra("extra_console"));
        home.findViewById(IdRes.more).performClick();
        assertEquals("com.solvinex.retro_saga.s2.s3.NS26OtherConsoleActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        SwipeRefreshLayout refresh = home.findViewById(IdRes.swipeRefresh);
        refresh.setRefreshing(true);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, because setRefreshing(true) does not notify the listener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The shown games are copied before refreshing, so the later comparisons are made against
        // a snapshot rather than the live list.
        List<GameItem> shown = new ArrayList<>(((HomeRandomAdapter) list.getAdapter()).games);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Waiting on an empty task queued behind the refresh on the disk executor brings the test
        // past the query without running the main looper.
        FutureTask<Void> queried = new FutureTask<>(() -> null);
        AppExecutors.getInstance().getDiskExecutor().execute(queried);
        queried.get();
        // The new games reach the adapter only on the main thread.
        assertEquals(shown, ((HomeRandomAdapter) list.getAdapter()).games);
        // Once the main looper delivers the results, refreshing stops, the adapter holds different
        // games and a "Refreshed" toast appears.
        waitUntil(() -> !refresh.isRefreshing());
        assertNotEquals(shown, ((HomeRandomAdapter) list.getAdapter()).games);
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());

        // Position 1 is the first row after position 0; clicking it must start the detail screen
        // with a positive game uid.
        View row = list.getLayoutManager().findViewByPosition(1);
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertTrue(detail.getLongExtra("EXTRA_GAME_UID", -1) > 0);
    }
}
