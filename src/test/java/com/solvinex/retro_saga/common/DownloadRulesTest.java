/*
 * Tests the download rules: which action ProgressButton takes for each download status, and that a
 * game's download id equals its request's id. It also checks that a finished download is stamped
 * in the database, and that deleting a queued game removes its files and resets its row. Downloads
 * are served by a local GameServer.
 */
package com.solvinex.retro_saga.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.GameServer;
import com.solvinex.retro_saga.s2.s10.GameDetailTest;
import com.solvinex.retro_saga.widget.button.ProgressButton;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Status;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.game.dao.CatalogueTest;
import model.GameItem;

public class DownloadRulesTest extends AppTest {

    /**
     * A minimal Download whose status is the only varying value; progress 50 feeds the button's
     * label.
     */
    static Download download(Status status) {
        return new Download() {
            public int getId() { return 1; }
            public String getUrl() { return "u"; }
            public Status getStatus() { return status; }
            public Error getError() { return Error.NONE; }
            public int getProgress() { return 50; }
        };
    }

    @Test
    public void progressButtonChoosesTheActionByStatus() {
        List<String> calls = new ArrayList<>();
        ProgressButton button = new ProgressButton(app(), null);
        button.setStateChangeListener(new ProgressButton.StateChangeListener() {
            public void onStartDownload() { calls.add("start"); }
            public void onPauseDownload() { calls.add("pause"); }
            public void onResumeDownload() { calls.add("resume"); }
            public void onRetryDownload() { calls.add("retry"); }
            public void onIdle() { calls.add("idle"); }
        });
        // Each status must produce exactly one callback. Not started or removed starts, added,
        // queued or running pauses, paused resumes, failed retries, and completed goes idle.
        Map<Status, String> expected = Map.of(Status.NONE, "start", Status.REMOVED, "start", Status.ADDED, "pause",
                Status.QUEUED, "pause", Status.DOWNLOADING, "pause", Status.PAUSED, "resume", Status.FAILED, "retry",
                Status.COMPLETED, "idle");
        for (Map.Entry<Status, String> entry : expected.entrySet()) {
            calls.clear();
            button.setDownload(download(entry.getKey()));
            button.onClick(button);
            assertEquals(entry.getKey().name(), List.of(entry.getValue()), calls);
        }
        calls.clear();
        // A null download counts as not started.
        button.setDownload(null);
        button.onClick(button);
        assertEquals(List.of("start"), calls);
        // A running download at progress 50 must label the button Pause 50%.
        button.setDownload(download(Status.DOWNLOADING));
        assertEquals("Pause 50%", button.getText().toString());
    }

    @Test
    public void downloadIdIsTheRequestsId() throws Exception {
        // The first SNES game by views gets its fetch link built from its console and download
        // link before the ids are compared.
        GameItem game = disk(() -> CatalogueTest.page(dao().getFilteredByViews("SNES", "", "", ""))).get(0);
        game.setFetchLink(DownloadUtils.buildSystemUrl(game.getConsole(), game.getDownloadLink()));
        assertEquals(DownloadUtils.createRequest(game).getId(), DownloadUtils.getDownloadId(game));
        assertTrue(DownloadUtils.createRequest(game).getFile().endsWith("NostalgiaSaga.zip")
                || DownloadUtils.createRequest(game).getFile().endsWith("NostalgiaSaga.7z"));
        // A null game gives id -1 and no request, and a blank GameItem has no valid URL.
        assertEquals(-1, DownloadUtils.getDownloadId(null));
        assertNull(DownloadUtils.createRequest(null));
        assertFalse(DownloadUtils.hasValidUrl(new GameItem()));
    }

    @Test
    public void finishedDownloadIsStampedAtOnce() throws Exception {
        try (GameServer server = new GameServer()) {
            DownloadUtils.setBaseUrl(server.baseUrl());
            // Downloads game 1 as 100 zero bytes, then polls until the second GB game in view
            // order carries a download stamp.
            GameDetailTest.downloadGameOne(server, GameDetailTest.open(1), new byte[100]);
            waitUntil(() -> {
                try {
                    // disk throws checked exceptions, which a BooleanSupplier cannot, so they are
                    // rethrown as AssertionError.
                    return disk(() -> CatalogueTest.page(dao().getFilteredByViews("GB", "", "", ""))).get(1).getDownloadTimeStamp() > 0;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    @Test
    public void deleteFromQueueRemovesFilesAndResetsTheGame() throws Exception {
        boolean[] told = new boolean[2];
        // With a null game the callback still runs, and it does so before the call returns, since
        // told[0] is checked at once.
        DownloadUtils.deleteFromQueue(app(), null, () -> told[0] = true);
        assertTrue(told[0]);

        // A link and a play stamp put game 2 in the recent list, which is where the test takes it
        // from.
        disk(() -> dao().updateFetchLink(2, "http://host/x.7z"));
        disk(() -> dao().updateLastPlayTime(2, 5000));
        GameItem game = disk(() -> CatalogueTest.page(dao().getRecentPaged())).get(0);
        File dir = FileUtils.getGameDir(game);
        // createNewFile needs the folder to exist, so getGameDir must leave it created.
        assertTrue(new File(dir, "rom.gb").createNewFile());
        DownloadUtils.deleteFromQueue(app(), game, () -> told[1] = true);
        // Deleting runs in the background; afterwards the folder is gone and the game is no longer
        // in the recent list.
        waitUntil(() -> told[1]);
        assertFalse(dir.exists());
        assertTrue(disk(() -> CatalogueTest.page(dao().getRecentPaged())).isEmpty());
    }
}
