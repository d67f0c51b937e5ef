/*
 * Shared database helpers: a DAO lookup, a paging config, a guarded game opener and a background
 * write that stamps the time of a completed download.
 */
package com.solvinex.retro_saga.common;

import android.app.Activity;
import android.content.Context;

import androidx.paging.PagedList;

import com.solvinex.retro_saga.data.db.GamesDatabase;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import app.game.dao.GameDao;
import model.GameItem;

public class DatabaseUtils {

    /**
     * Synchronized on the class, so concurrent first calls reach GamesDatabase.getInstance one at
     * a time.
     */
    public static synchronized GameDao getGameDao(Context context) {
        return GamesDatabase.getInstance(context).gameDao();
    }

    /**
     * Pages hold 50 rows with placeholders off, so a list contains only loaded items and grows as
     * pages arrive.
     */
    public static PagedList.Config createPagingConfig() {
        return new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(50)
                .build();
    }
    public static void openGameDetails(Activity activity, GameItem game) {
        if (game == null || activity == null) {
            return;
        }
        GameLauncher2.openGame(activity, game);
    }

    public static void recordCompletion(final Context context, final Download download) {
        if (download == null || context == null) {
            return;
        }
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The status is checked on the disk thread when the task runs. Only COMPLETED
                // downloads update the row matching the download URL with the current time.
                if (download.getStatus() == Status.COMPLETED)
                    getGameDao(context).updateDownloadTime(download.getUrl(), System.currentTimeMillis());
            }
        });
    }

}
