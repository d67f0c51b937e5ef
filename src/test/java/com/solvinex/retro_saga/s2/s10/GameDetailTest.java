/*
 * Robolectric tests that drive the game detail screen. Each test builds the activity with a game
 * uid extra and waits until its binding holds a loaded game. It then clicks the progress,
 * favourite, link and preview buttons and polls the download status or view visibility until the
 * expected state appears. Download tests start a local GameServer, point DownloadUtils at its base
 * URL and register archive bytes under a path, so the server's content decides whether a download
 * completes, fails or succeeds on retry. The open, status and downloadGameOne helpers are shared
 * so other tests can reach a loaded or downloaded game the same way.
 */
package com.solvinex.retro_saga.s2.s10;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.GameServer;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.solvinex.retro_saga.common.FileUtils;
import com.tonyodev.fetch2.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import res.StorageDirs;

public class GameDetailTest extends AppTest {

    /**
     * Builds and fully sets up the activity for the given uid, then polls until the binding's game
     * is non-null, because the game reaches the binding after setup returns; settle lets remaining
     * queued work run so callers see a stable screen.
     */
    public static NS26GameDetailActivity open(long uid) throws InterruptedException {
        Intent intent = new Intent(app(), NS26GameDetailActivity.class).putExtra("EXTRA_GAME_UID", uid);
        NS26GameDetailActivity activity = Robolectric.buildActivity(NS26GameDetailActivity.class, intent).setup().get();
        waitUntil(() -> activity.binding.getGame() != null);
        settle();
        return activity;
    }

    /**
     * Reports Status.NONE while the progress button has no download yet, so polling loops can
     * compare statuses before the first click without a null check.
     */
    static Status status(NS26GameDetailActivity activity) {
        return activity.binding.progressButton.getDownload() == null ? Status.NONE : activity.binding.progressButton.getDownload().getStatus();
    }

    /** Downloads game 1 (a Game Boy archive) from a local host through the progress button. */
    public static void downloadGameOne(GameServer server, NS26GameDetailActivity activity, byte[] archive) throws Exception {
        // The archive must be registered before the click, otherwise the request has nothing to
        // fetch and the play button does not become visible.
        server.files.put("/Gameboy/Rocket Blaster (Europe).zip", archive);
        activity.binding.progressButton.performClick();
        waitUntil(() -> activity.binding.playButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void downloadStartsPausesResumesAndEndsWithThePlayButton() throws Exception {
        try (GameServer server = new GameServer()) {
            DownloadUtils.setBaseUrl(server.baseUrl());
            // A per-chunk delay keeps the 204800-byte transfer in DOWNLOADING long enough for the
            // test to click pause before it completes.
            server.delayPerChunkMs = 10;
            // 200 * 1024 gives 204800 bytes; the fixed seed 2 makes the content the same on every
            // run, and random bytes let the final byte-for-byte comparison detect a truncated or
            // misordered file.
            byte[] archive = new byte[200 * 1024];
            new Random(2).nextBytes(archive);
            server.files.put("/Gameboy/Rocket Blaster (Europe).zip", archive);

            NS26GameDetailActivity activity = open(1);
            assertEquals("Rocket Blaster (Europe)", activity.getTitle().toString());
            assertEquals(View.VISIBLE, activity.binding.progressButton.getVisibility());
            assertEquals("Download", activity.binding.progressButton.getText().toString());

            activity.binding.progressButton.performClick();
            // Requiring progress above zero as well as DOWNLOADING ensures bytes have already
            // flowed, so the pause lands mid-transfer rather than before it starts.
            waitUntil(() -> status(activity) == Status.DOWNLOADING && activity.binding.progressButton.getDownload().getProgress() > 0);
            assertTrue(activity.binding.progressButton.getText().toString().startsWith("Pause"));
            // The same button cycles through Download, Pause and Resume according to the download
            // status; this second click pauses.
            activity.binding.progressButton.performClick();
            waitUntil(() -> status(activity) == Status.PAUSED);
            assertTrue(activity.binding.progressButton.getText().toString().startsWith("Resume"));
            activity.binding.progressButton.performClick();
            waitUntil(() -> activity.binding.playButton.getVisibility() == View.VISIBLE);
            // Once the file is complete, the progress button turns INVISIBLE and the play button
            // takes its place.
            assertEquals(View.INVISIBLE, activity.binding.progressButton.getVisibility());

            File file = new File(FileUtils.getGameFilePath(activity.binding.getGame()));
            assertArrayEquals(archive, Files.readAllBytes(file.toPath()));
            // The stored fetch link is the server base URL followed by the registered path without
            // its leading slash, showing that the link is built from the base set above.
            assertEquals(server.baseUrl() + "Gameboy/Rocket Blaster (Europe).zip", activity.binding.getGame().getFetchLink());
        }
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        try (GameServer server = new GameServer()) {
            DownloadUtils.setBaseUrl(server.baseUrl());
            NS26GameDetailActivity activity = open(1);
            // No file is registered yet, so the first request fails and the button is expected to
            // read Retry.
            activity.binding.progressButton.performClick();
            waitUntil(() -> status(activity) == Status.FAILED);
            assertEquals("Retry", activity.binding.progressButton.getText().toString());
            // Registering a 1000-byte file before the second click lets the retry reach the play
            // button.
            server.files.put("/Gameboy/Rocket Blaster (Europe).zip", new byte[1000]);
            activity.binding.progressButton.performClick();
            waitUntil(() -> activity.binding.playButton.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void favouriteToggles() throws Exception {
        // Game 4 is toggled twice, and each click flips isFav on the bound game; the flag is
        // polled rather than asserted at once because the change appears later.
        NS26GameDetailActivity activity = open(4);
        activity.binding.favoriteButton.performClick();
        waitUntil(() -> activity.binding.getGame().isFav());
        activity.binding.favoriteButton.performClick();
        waitUntil(() -> !activity.binding.getGame().isFav());
    }

    @Test
    public void coverLinksAndSiteLink() throws Exception {
        NS26GameDetailActivity activity = open(1);
        assertEquals("Top 100 Game Boy games", activity.binding.siteLink.getText().toString());
        // getNextStartedActivity removes the recorded intent, so each click's intent is read right
        // after that click.
        activity.binding.siteLink.performClick();
        assertEquals("https://www.game-portal.example/top-100-gameboy-games/",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.linkButton.performClick();
        // The link button is expected to open the URL that DownloadUtils builds from the "GB"
        // system code and the archive file name.
        assertEquals(DownloadUtils.buildSystemUrl("GB", "Rocket Blaster (Europe).zip"),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.previewButton.performClick();
        // The preview button opens a dialog, and the feed container and ad view are expected to be
        // visible at the same time.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.binding.fbContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());
    }

    @Test
    public void missingUidClosesTheScreen() {
        // Without the EXTRA_GAME_UID extra, the activity finishes during setup.
        NS26GameDetailActivity activity = Robolectric.buildActivity(NS26GameDetailActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unsavableFileShowsTheEnqueueError() throws Exception {
        // A one-byte regular file becomes the storage root, so no directory can be created beneath
        // it and enqueueing the download fails.
        File blocked = new File(app().getCacheDir(), "blocked");
        Files.write(blocked.toPath(), new byte[1]);
        StorageDirs.root = blocked.getAbsolutePath();
        NS26GameDetailActivity activity = open(1);
        activity.binding.progressButton.performClick();
        // The error dialog appears only after the failed enqueue, so the test polls until the
        // dialog exists and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The game file cannot be saved.", message.getText().toString());
    }
}
