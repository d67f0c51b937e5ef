/*
 * Tests the play path from a stored or downloaded game to the emulator hand-off. The archive is
 * extracted, the rom is found by extension, and it is passed in an intent started for result.
 * Gates stop games that need the full version, lack emulator support or have no network. Helpers
 * build one-entry zips in memory, fetch catalogue games in name order, place archives where
 * downloads leave them, read the latest dialog, accept the video offer and take the launched
 * intent.
 */
package com.solvinex.retro_saga.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.GameServer;
import com.solvinex.retro_saga.s2.s10.GameDetailTest;
import com.solvinex.retro_saga.s2.s10.NS26GameDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.ads.AdManager;
import app.game.dao.CatalogueTest;
import model.GameItem;

public class PlayGameTest extends AppTest {

    /**
     * The entry name may hold folders, as disc/game.iso does. The zip stream is closed before the
     * bytes are read, so the archive is complete.
     */
    public static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * index counts within the console's games in file-name order.
     */
    static GameItem game(String console, int index) throws Exception {
        return disk(() -> CatalogueTest.page(dao().getFilteredByFileName(console, "", "", ""))).get(index);
    }

    /** Puts the game's archive where a finished download leaves it. */
    static File place(GameItem game, byte[] archive) throws Exception {
        // Parent folders are created first because the path points inside the game's folder, which
        // may not exist yet.
        File file = new File(FileUtils.getGameFilePath(game));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(archive);
        }
        return file;
    }

    /**
     * Returns an empty string when there is no dialog or no message view, so callers can compare
     * with equals.
     */
    static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Waits until a showing AlertDialog carries the free-video text, then presses its positive
     * button.
     */
    public static void watchVideo() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "Watch a short video to play for free.".equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Fails unless the intent was started with request code 6669; the intent is returned so its
     * data and extras can be checked.
     */
    public static Intent launched(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6669, started.requestCode);
        return started.intent;
    }

    @Test
    public void downloadedGameIsExtractedAndHandedToTheEmulator() throws Exception {
        try (GameServer server = new GameServer()) {
            DownloadUtils.setBaseUrl(server.baseUrl());
            NS26GameDetailActivity detail = GameDetailTest.open(1);
            // The ad manager is initialised on the detail screen before the download, so the video
            // offer can appear when play is pressed.
            AdManager.getInstance().init(detail);
            GameDetailTest.downloadGameOne(server, detail, zip("Rocket Blaster.gb", new byte[]{1, 2, 3}));

            detail.binding.playButton.performClick();
            watchVideo();
            Intent intent = launched(detail);
            // The rom is expected in a subfolder beside the downloaded archive, under the entry's
            // own name, and the archive itself must be gone.
            File rom = new File(new File(FileUtils.getGameFilePath(detail.binding.getGame())).getParentFile(), "NostalgiaSaga/Rocket Blaster.gb");
            assertEquals(Uri.fromFile(rom), intent.getData());
            // extra_system carries the console code, gb here, and the intent must target the
            // emulator's main activity class.
            assertEquals("gb", intent.getStringExtra("extra_system"));
            assertEquals("com.swordfish.lordadex.app.mobile.feature.main.MainActivity", intent.getComponent().getClassName());
            assertTrue(rom.isFile());
            assertFalse(new File(FileUtils.getGameFilePath(detail.binding.getGame())).exists());

            // The play is recorded in the background, so the test polls until the recent list
            // holds exactly this game with the rom's absolute path.
            waitUntil(() -> {
                try {
                    List<GameItem> recent = disk(() -> CatalogueTest.page(dao().getRecentPaged()));
                    return recent.size() == 1 && rom.getAbsolutePath().equals(recent.get(0).getRealGameFile());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    @Test
    public void storedRomPlaysAtOnceAndDiscConsolesGetATypedUri() throws Exception {
        // A game whose rom is already stored needs no download; the .cue path is written both to
        // the row and to the object passed in.
        GameItem game = game("SegaCD", 0);
        File rom = new File(app().getCacheDir(), "game.cue");
        rom.createNewFile();
        disk(() -> dao().updateRealGameFile(game.getUudd(), rom.getAbsolutePath()));
        game.setRealGameFile(rom.getAbsolutePath());
        BillingTestPurchase.licensed();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null); // the start screen opens Home
        // Activities started so far are dropped, so launched later sees only the game's intent.
        shadowOf(activity).clearNextStartedActivities();
        // The disk executor gets a task that waits on the latch, so work that showGameInfo queues
        // there cannot run until countDown.
        CountDownLatch busy = new CountDownLatch(1);
        AppExecutors.getInstance().getDiskExecutor().execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        GameLauncher2.showGameInfo(activity, game);
        // The BIOS copy waits for the disk executor instead of running on the main thread.
        assertFalse(new File(activity.getFilesDir(), "system").exists());
        busy.countDown();
        Intent intent = launched(activity);
        assertEquals(Uri.fromFile(rom), intent.getData());
        assertEquals("*/*", intent.getType());
        assertEquals("scd", intent.getStringExtra("extra_system"));
    }

    @Test
    public void gates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // PSX needs the full version, and the dialog's positive button opens the billing activity.
        DialogUtils.guardAction(activity, game("PSX", 0));
        assertEquals("This console is playable with the full version.", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("com.solvinex.retro_saga.s2.s7.NS26BillingActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        GameItem c64 = game("C64", 0);
        // With a C64 file in place, accepting the video leads to the unsupported-console message,
        // and no activity is started.
        place(c64, new byte[10]);
        DialogUtils.guardAction(activity, c64);
        watchVideo();
        waitUntil(() -> "This console is not supported by the emulator yet.".equals(dialogMessage()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A null active network makes the device look offline. Either network message is accepted,
        // since the test does not fix which check fires first.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GameItem nes = game("NES", 0);
        place(nes, zip("a.nes", new byte[]{1}));
        DialogUtils.guardAction(activity, nes);
        waitUntil(() -> "No network. Turn on Wi-Fi to play.".equals(dialogMessage()) || "The network is unavailable. Check your Wi-Fi settings.".equals(dialogMessage()));
    }

    @Test
    public void archivesWithoutARomOrBrokenShowTheirToast() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameItem snes = game("SNES", 0);
        // A zip holding only readme.txt has no rom, and three stray bytes are no archive at all;
        // each case ends in its own toast.
        place(snes, zip("readme.txt", new byte[]{1}));
        DialogUtils.guardAction(activity, snes);
        waitUntil(() -> "No game file was found in the archive.".equals(ShadowToast.getTextOfLatestToast()));

        GameItem gba = game("GBA", 0);
        place(gba, new byte[]{9, 9, 9});
        DialogUtils.guardAction(activity, gba);
        waitUntil(() -> "The game archive could not be extracted.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nestedArchiveIsExtractedInPlaceAndKeptWhenBroken() throws Exception {
        // The folder name has a space and an apostrophe. Its inner.zip is unpacked into the same
        // folder, keeping the disc subfolder; the archive is deleted and the folder path is
        // returned.
        File folder = new File(app().getCacheDir(), "Hero's Game");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "inner.zip"))) {
            out.write(zip("disc/game.iso", new byte[]{4, 2}));
        }
        assertEquals(folder.getAbsolutePath(), GameLauncher2.extractArchiveIfNeeded(folder.getAbsolutePath()));
        assertTrue(new File(folder, "disc/game.iso").isFile());
        assertFalse(new File(folder, "inner.zip").exists());

        // A broken inner archive is left in place rather than deleted.
        File broken = new File(app().getCacheDir(), "Broken");
        broken.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(broken, "inner.zip"))) {
            out.write(new byte[]{9, 9, 9});
        }
        GameLauncher2.extractArchiveIfNeeded(broken.getAbsolutePath());
        assertTrue(new File(broken, "inner.zip").isFile());
    }

    @Test
    public void rewardedVideoTriesUnityBeforeAPlainInterstitial() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().init(activity);
        // An interstitial and a rewarded video are both ready. Showing a rewarded ad uses up the
        // rewardedReady flag of unityNetwork, leaves the interstitial untouched and calls the
        // listener once with false.
        AdManager.getInstance().admobNetwork.interstitialAd = new InterstitialAd();
        AdManager.getInstance().unityNetwork.rewardedReady = true;
        List<Boolean> results = new ArrayList<>();
        AdManager.getInstance().showRewardedAds(activity, results::add);
        assertFalse(AdManager.getInstance().unityNetwork.rewardedReady);
        assertNotNull(AdManager.getInstance().admobNetwork.interstitialAd);
        assertEquals(Collections.singletonList(false), results);
    }

    @Test
    public void romIsFoundByTheConsolesExtensions() throws Exception {
        File folder = new File(app().getCacheDir(), "roms");
        // The SNES rom sits one folder down, with an upper-case extension, next to a text file.
        // N64 finds nothing and gets null, while Wii gets the folder path itself.
        new File(folder, "sub").mkdirs();
        new File(folder, "notes.txt").createNewFile();
        new File(folder, "sub/Game.SFC").createNewFile();
        assertTrue(RomFileUtils.resolvePath(folder, RomFileUtils.getFileExtensions("SNES")).endsWith("sub/Game.SFC"));
        assertNull(RomFileUtils.resolvePath(folder, RomFileUtils.getFileExtensions("N64")));
        assertEquals(folder.getAbsolutePath(), RomFileUtils.resolvePath(folder, RomFileUtils.getFileExtensions("Wii")));
    }
}
