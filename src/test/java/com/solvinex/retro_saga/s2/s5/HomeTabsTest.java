/*
 * Robolectric tests of the home pager's recent and me tabs. Each test opens the activity on a
 * given page, finds that page's fragment by its pager tag and clicks views inside it. Recent-play
 * times are written through the DAO on the disk executor beforehand, so the recent list and its
 * console filter dialog reflect them. The me tab's buttons are checked for the activity, intent or
 * dialog each one starts.
 */
package com.solvinex.retro_saga.s2.s5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.s2.s9.NS26FavoriteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import res.IdRes;

public class HomeTabsTest extends AppTest {

    /**
     * Switches the pager after setup, then settles so the chosen page's fragment is created and
     * its data loaded.
     */
    static NS26HomeActivity openAt(int page) throws InterruptedException {
        NS26HomeActivity home = Robolectric.buildActivity(NS26HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(IdRes.viewPager)).setCurrentItem(page);
        settle();
        return home;
    }

    static View page(NS26HomeActivity home, int index) {
        // The tag follows the "android:switcher:<pager id>:<index>" form that FragmentPagerAdapter
        // gives its fragments; findFragmentByTag returns null for a page that has not been
        // created, and getView on that null result throws.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + IdRes.viewPager + ":" + index).getView();
    }

    @Test
    public void recentTabListsPlayedGamesAndFiltersByConsole() throws Exception {
        // Games 4 and 1 are given play times 5000 and 7000, run on the disk executor, so that both
        // appear in the recent list.
        disk(() -> dao().updateLastPlayTime(4, 5000));
        disk(() -> dao().updateLastPlayTime(1, 7000));
        NS26HomeActivity home = openAt(1);
        RecyclerView list = page(home, 1).findViewById(IdRes.recent_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        page(home, 1).findViewById(IdRes.filter_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The filter lists All followed by the consoles of the played games, here GB and GBA.
        assertEquals(3, choices.getCount());
        assertEquals("All", choices.getItemAtPosition(0));
        assertEquals("GB", choices.getItemAtPosition(1));
        assertEquals("GBA", choices.getItemAtPosition(2));
        // Choosing position 2 (GBA) retitles the screen "GBA Recent" and narrows the list to one
        // game.
        shadowOf(choices).performItemClick(2);
        assertEquals("GBA Recent", home.getTitle().toString());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void recentFilterOffersOnlyAllWhenNothingWasPlayed() throws Exception {
        NS26HomeActivity home = openAt(1);
        page(home, 1).findViewById(IdRes.filter_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // With no play times stored, the filter offers only All.
        assertEquals(1, choices.getCount());
        assertEquals("All", choices.getItemAtPosition(0));
    }

    @Test
    public void meTabButtons() throws Exception {
        NS26HomeActivity home = openAt(3);
        View me = page(home, 3);
        // In the default unlicensed state, the billing button is visible, the member view is gone
        // and the label reads "Free version".
        assertEquals(View.VISIBLE, me.findViewById(IdRes.billing_button).getVisibility());
        assertEquals(View.GONE, me.findViewById(IdRes.member_view).getVisibility());
        assertEquals("Free version", ((android.widget.TextView) me.findViewById(IdRes.member_label)).getText().toString());
        assertEquals("5.8.5", ((android.widget.TextView) me.findViewById(IdRes.version_text)).getText().toString());

        me.findViewById(IdRes.favorite_button).performClick();
        assertEquals(NS26FavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(IdRes.billing_button).performClick();
        assertEquals("com.solvinex.retro_saga.s2.s7.NS26BillingActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A resolve info for ACTION_CHOOSER is registered with the shadow package manager so the
        // share intent has a target and its start is recorded.
        android.content.pm.ResolveInfo chooser = new android.content.pm.ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        me.findViewById(IdRes.share_button).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // The about button opens a dialog, and the guide button starts an ACTION_VIEW intent.
        me.findViewById(IdRes.about_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        me.findViewById(IdRes.guide_button).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void mePluginButtonLaunchesTheFrontendAfterTheVideoDialog() throws Exception {
        NS26HomeActivity home = openAt(3);
        page(home, 3).findViewById(IdRes.plugin_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch a short video to play for free.", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button continues past the video prompt; after settling, a frontend
        // launch for a result is recorded.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent launch = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.solvinex.retro_saga.psx_nds", launch.getComponent().getPackageName());
        // The launch carries this app's package name in est.game and has no extra_system extra.
        assertEquals(home.getPackageName(), launch.getStringExtra("est.game"));
        assertFalse(launch.hasExtra("extra_system"));
    }
}
