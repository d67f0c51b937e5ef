/*
 * Exercises the billing screens of the s7 and s10 packages. Each test builds a screen, checks
 * whether the purchase layout or the subscribed layout shows, counts the visible purchase buttons
 * out of seven, clicks them and counts the purchase results that come back. launches must be
 * called before the activity is built so that its listener sees every result. It keeps only
 * results that are not a success, so a successful purchases report is never counted as a launch.
 * BillingTestPurchase.licensed is called before a screen is built and makes that screen open on
 * its subscribed layout.
 */
package com.solvinex.retro_saga.s2.s7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.common.BillingTestPurchase;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityBillingBinding;
import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.billing.BillingManager;
import listener.BillingListener;
import model.Purchase;
import res.IdRes;

public class BillingScreensTest extends AppTest {

    /**
     * The listener is not removed here, so it keeps adding to the returned list for the rest of
     * the run. The list fills as results arrive, after this method has returned.
     */
    static List<BillingEasyResult.State> launches() {
        List<BillingEasyResult.State> launched = new ArrayList<>();
        BillingManager.addListener(new BillingListener() {
            @Override
            public void onPurchases(BillingEasyResult result, List<Purchase> purchases) {
                if (result.state != BillingEasyResult.State.SUCCESS) launched.add(result.state);
            }
        });
        return launched;
    }

    /** How many of the layout's seven purchase buttons show. */
    static long shownButtons(AbcNs26ActivityBillingBinding binding) {
        // isShown is true only when the view and all of its ancestors are visible and the view is
        // attached. A button inside a hidden layout therefore counts as not shown.
        return Stream.of(binding.monthButton, binding.yearButton, binding.inAppButton, binding.weekItem,
                binding.quarterItem, binding.yearItem, binding.inAppItem).filter(View::isShown).count();
    }

    @Test
    public void purchaseLayoutLaunchesPurchasesAndHelp() throws Exception {
        List<BillingEasyResult.State> launched = launches();
        NS26BillingActivity activity = Robolectric.buildActivity(NS26BillingActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.binding.purchaseLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.subscribedLayout.getVisibility());
        // The s7 screen shows only its month, year and in-app buttons, three of the seven.
        assertEquals(3, shownButtons(activity.binding));
        assertTrue(activity.binding.monthButton.isShown() && activity.binding.yearButton.isShown() && activity.binding.inAppButton.isShown());
        activity.binding.monthButton.performClick();
        activity.binding.yearButton.performClick();
        activity.binding.inAppButton.performClick();
        settle();
        // Each of the three clicks must give one result that is not a success, and the first must
        // be a user cancel. A cancelled purchase also leaves the version flag false.
        assertEquals(3, launched.size());
        assertEquals(BillingEasyResult.State.ERROR_USER_CANCEL, launched.get(0));
        assertFalse(GameLauncher2.getVersionFlag(activity));

        // The help menu item must open a dialog whose message is the store text.
        activity.onOptionsItemSelected(new RoboMenuItem(IdRes.menu_help));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Purchases are handled by the store. Contact us if a purchase does not show up.", message.getText().toString());
    }

    @Test
    public void purchasedUserSeesTheSubscribedLayoutAndAToast() throws Exception {
        // Called before the activity is built, so the purchase already exists when the screen
        // first checks billing.
        BillingTestPurchase.licensed();
        NS26BillingActivity activity = Robolectric.buildActivity(NS26BillingActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.binding.subscribedLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.purchaseLayout.getVisibility());
        // A licensed user gets the thank-you toast, and the version flag turns true.
        assertEquals("Thank you for your purchase!", ShadowToast.getTextOfLatestToast());
        assertTrue(GameLauncher2.getVersionFlag(activity));
    }

    @Test
    public void otherVersionsBillingScreenShowsBothStates() throws Exception {
        List<BillingEasyResult.State> launched = launches();
        com.solvinex.retro_saga.s2.s10.NS26BillingActivity activity =
                Robolectric.buildActivity(com.solvinex.retro_saga.s2.s10.NS26BillingActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.binding.purchaseLayout.getVisibility());
        // The s10 screen uses the other four item views instead of the three buttons.
        assertEquals(4, shownButtons(activity.binding));
        assertFalse(activity.binding.monthButton.isShown() || activity.binding.yearButton.isShown() || activity.binding.inAppButton.isShown());
        activity.binding.weekItem.performClick();
        activity.binding.quarterItem.performClick();
        activity.binding.yearItem.performClick();
        activity.binding.inAppItem.performClick();
        // No settle runs before this count, so all four results must already have arrived by the
        // time the clicks return.
        assertEquals(4, launched.size());
        activity.onOptionsItemSelected(new RoboMenuItem(IdRes.menu_help));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The test then licenses and builds a second s10 activity, which must open on its
        // subscribed layout instead.
        BillingTestPurchase.licensed();
        com.solvinex.retro_saga.s2.s10.NS26BillingActivity licensed =
                Robolectric.buildActivity(com.solvinex.retro_saga.s2.s10.NS26BillingActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, licensed.binding.subscribedLayout.getVisibility());
        assertEquals(View.GONE, licensed.binding.purchaseLayout.getVisibility());
    }
}
