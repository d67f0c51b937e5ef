/*
 * Covers the downloaded and downloading game lists end to end. A local GameServer serves the game
 * files and DownloadUtils is pointed at it. Games are downloaded, or started and paused, through
 * the game detail screen. Then the Home Downloaded tab, both downloading-list activities and the
 * state after newProcess are checked. Every test opens the server in try-with-resources, so it is
 * closed even when an assertion fails. A deletion is checked both on screen and in the GB
 * catalogue page read through disk and dao.
 */
package com.solvinex.retro_saga.s2.s8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.GameServer;
import com.solvinex.retro_saga.R;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.solvinex.retro_saga.common.FileUtils;
import com.solvinex.retro_saga.common.PlayGameTest;
import com.solvinex.retro_saga.s2.s10.GameDetailTest;
import com.solvinex.retro_saga.s2.s10.NS26GameDetailActivity;
import com.solvinex.retro_saga.s2.s5.NS26HomeActivity;
import com.tonyodev.fetch2.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.ads.AdManager;
import app.game.dao.CatalogueTest;
import model.GameItem;
import res.IdRes;

public class DownloadListsTest extends AppTest {

    /** Opens Home's Downloaded tab and waits until it lists one game. */
    static View downloadedTab() throws InterruptedException {
        // Selects page 2 of the ViewPager. It then finds that page's fragment by the
        // "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter gives its pages.
        // The wait also requires one child view, so callers can use getChildAt(0) at once.
        NS26HomeActivity home = Robolectric.buildActivity(NS26HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(IdRes.viewPager)).setCurrentItem(2);
        settle();
        View tab = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + IdRes.viewPager + ":2").getView();
        RecyclerView list = tab.findViewById(R.id.game_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        return tab;
    }

    @Test
    public void downloadedTabListsTheGameAndLongPressRemovesIt() throws Exception {
        try (GameServer server = new GameServer()) {
            DownloadUtils.setBaseUrl(server.baseUrl());
            NS26GameDetailActivity detail = GameDetailTest.open(1);
            // Game 1 is downloaded with a 1000-byte body. Its file must exist at the path
            // FileUtils gives for the game before the tab is opened.
            GameDetailTest.downloadGameOne(server, detail, new byte[1000]);
            File file = new File(FileUtils.getGameFilePath(detail.binding.getGame()));
            assertTrue(file.isFile());

            View tab = downloadedTab();
            RecyclerView list = tab.findViewById(R.id.game_list);
            assertTrue(((TextView) tab.findViewById(R.id.storage_text)).getText().toString().startsWith("Free space:"));
            assertEquals("Rocket Blaster (Europe)", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

            // A long press followed by the dialog's positive button confirms the deletion.
            // Afterwards the row, the file and the fetch link of the catalogue entry must all be
            // gone.
            list.getChildAt(0).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil(() -> list.getAdapter().getItemCount() == 0);
            assertFalse(file.exists());
            // Reads the GB catalogue page with empty filters and checks that the entry at index 1
            // has no fetch link left.
            assertNull(disk(() -> CatalogueTest.page(dao().getFilteredByViews("GB", "", "", ""))).get(1).getFetchLink());
        }
    }

    /** Starts a slow download of game 1 and pauses it, so that it waits in the downloading lists. */
    static void pausedDownload(GameServer server) throws Exception {
        DownloadUtils.setBaseUrl(server.baseUrl());
        // Sends 400 KiB with a 20 ms delay per chunk, which keeps the download running long enough
        // for the second click on the progress button to pause it. The first click starts it.
        server.delayPerChunkMs = 20;
        server.files.put("/Gameboy/Rocket Blaster (Europe).zip", new byte[400 * 1024]);
        NS26GameDetailActivity detail = GameDetailTest.open(1);
        detail.binding.progressButton.performClick();
        // getDownload stays null until a download is attached to the button, hence the null check
        // before reading its status.
        waitUntil(() -> detail.binding.progressButton.getDownload() != null
                && detail.binding.progressButton.getDownload().getStatus() == Status.DOWNLOADING);
        detail.binding.progressButton.performClick();
        waitUntil(() -> detail.binding.progressButton.getDownload().getStatus() == Status.PAUSED);
        // The delay drops back to 2 ms so that a later resume finishes quickly.
        server.delayPerChunkMs = 2;
    }

    /**
     * findViewHolderForAdapterPosition returns null when no row is laid out at position 0, so
     * callers wait for a child view before calling this.
     */
    static String rowStatus(RecyclerView list) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void downloadingListUpdatesLiveAndDeletesAfterConfirmation() throws Exception {
        try (GameServer server = new GameServer()) {
            pausedDownload(server);
            NS26DownloadingListActivity activity = Robolectric.buildActivity(NS26DownloadingListActivity.class).setup().get();
            RecyclerView list = activity.binding.recyclerView;
            waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            // Accepts "PAUSED" followed by a percentage of at least 1, for example "PAUSED 37%".
            // "PAUSED 0%" and "PAUSED 05%" fail, so some bytes must have arrived before the pause.
            waitUntil(() -> rowStatus(list).matches("PAUSED [1-9]\\d*%"));
            int id = DownloadUtils.getDownloadId(disk(() -> CatalogueTest.page(dao().getFilteredByViews("GB", "", "", ""))).get(1));
            // Back to 20 ms per chunk, so the download is still running when its row shows
            // DOWNLOADING and can be paused again through FetchProvider, without the UI.
            server.delayPerChunkMs = 20;
            fetch.FetchProvider.Companion.getInstance().resume(id);
            waitUntil(() -> rowStatus(list).startsWith("DOWNLOADING"));
            fetch.FetchProvider.Companion.getInstance().pause(id);
            waitUntil(() -> rowStatus(list).startsWith("PAUSED"));
            settle();
            // The row is deleted through a long press and the dialog's positive button.
            list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // popupView may still be null when the deletion starts, so the test waits for it
            // before reading isShow. The list must end empty with the popup hidden.
            waitUntil(() -> activity.adapter.popupView != null);
            waitUntil(() -> list.getAdapter().getItemCount() == 0 && !activity.adapter.popupView.isShow());
        }
    }

    @Test
    public void otherVersionsDownloadingListDoesTheSame() throws Exception {
        try (GameServer server = new GameServer()) {
            pausedDownload(server);
            com.solvinex.retro_saga.s2.s11.NS26DownloadingListActivity activity =
                    Robolectric.buildActivity(com.solvinex.retro_saga.s2.s11.NS26DownloadingListActivity.class).setup().get();
            RecyclerView list = activity.binding.recyclerView;
            // The s11 screen also shows the free-space text, and its only row is long-pressed as
            // soon as it appears.
            assertTrue(activity.binding.storageText.getText().toString().startsWith("Free space:"));
            waitUntil(() -> list.getChildCount() == 1);
            list.getChildAt(0).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil(() -> list.getAdapter().getItemCount() == 0 && !activity.adapter.popupView.isShow());
        }
    }

    @Test
    public void downloadsOutliveARestartOfTheApp() throws Exception {
        try (GameServer server = new GameServer()) {
            pausedDownload(server);
            // A second game, 3, is served as a zip holding a one-byte Frost Odyssey.gb. It
            // downloads in full while game 1 stays paused.
            server.files.put("/Gameboy/Frost Odyssey (USA).zip", PlayGameTest.zip("Frost Odyssey.gb", new byte[]{7}));
            NS26GameDetailActivity before = GameDetailTest.open(3);
            before.binding.progressButton.performClick();
            waitUntil(() -> before.binding.playButton.getVisibility() == View.VISIBLE);

            // After newProcess, the finished download must still appear in the Downloaded tab and
            // on game 3's detail screen.
            newProcess();
            RecyclerView downloaded = downloadedTab().findViewById(R.id.game_list);
            assertEquals("Frost Odyssey (USA)", ((TextView) downloaded.getChildAt(0).findViewById(R.id.name)).getText().toString());
            NS26GameDetailActivity detail = GameDetailTest.open(3);
            assertEquals(View.VISIBLE, detail.binding.playButton.getVisibility());
            // Playing goes through a video first. The launched path must end with the name of the
            // entry inside the zip, Frost Odyssey.gb, not with the zip's own name.
            AdManager.getInstance().init(detail);
            detail.binding.playButton.performClick();
            PlayGameTest.watchVideo();
            assertTrue(PlayGameTest.launched(detail).getData().getPath().endsWith("NostalgiaSaga/Frost Odyssey.gb"));

            NS26DownloadingListActivity activity = Robolectric.buildActivity(NS26DownloadingListActivity.class).setup().get();
            RecyclerView list = activity.binding.recyclerView;
            // The paused download of game 1 must outlive newProcess. Once resumed, it leaves the
            // list and its file is the full 400 × 1024 = 409600 bytes.
            waitUntil(() -> list.getChildCount() == 1 && rowStatus(list).startsWith("PAUSED"));
            GameItem game = disk(() -> CatalogueTest.page(dao().getFilteredByViews("GB", "", "", ""))).get(1);
            fetch.FetchProvider.Companion.getInstance().resume(DownloadUtils.getDownloadId(game));
            waitUntil(() -> list.getAdapter().getItemCount() == 0);
            assertEquals(400 * 1024, new File(FileUtils.getGameFilePath(game)).length());
        }
    }
}
