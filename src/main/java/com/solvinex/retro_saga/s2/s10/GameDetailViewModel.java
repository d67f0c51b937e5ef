/*
 * Holds one game for the detail screen and runs its database writes on the disk executor. loadGame
 * must be called first: until then game is null, and toggleFavorite and requestDownloadUrl return
 * without doing anything. Both read the LiveData's current value, so they also do nothing until
 * the database has delivered the game.
 */
package com.solvinex.retro_saga.s2.s10;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.DownloadUtils;

import app.game.dao.GameDao;
import model.GameItem;

/** One game of the detail screen, kept up to date from the database. */
public class GameDetailViewModel extends AndroidViewModel {
    public interface ResultCallback {
        void onResult(String url);
    }

    public final GameDao dao;
    /**
     * Replaced by every loadGame; observers attached to an earlier LiveData keep following the
     * earlier game.
     */
    public LiveData<GameItem> game;

    public GameDetailViewModel(@NonNull Application application) {
        super(application);
        dao = DatabaseUtils.getGameDao(application);
    }

    public void loadGame(long uid) {
        game = dao.getGameLive(uid);
    }

    public void toggleFavorite() {
        final GameItem current = game == null ? null : game.getValue();
        if (current == null) return;
        AppExecutors.getInstance().getDiskExecutor().execute(() -> {
            // The choice uses the value read on the calling thread, and the changed row then comes
            // back through game.
            if (current.isFav()) {
                dao.clearFavorite(current.getUudd());
            } else {
                dao.setFavorite(current.getUudd(), System.currentTimeMillis());
            }
        });
    }

    /** Builds the game's download address, stores it as its fetch link and hands it on. */
    public void requestDownloadUrl(final ResultCallback callback) {
        final GameItem current = game == null ? null : game.getValue();
        if (current == null) return;
        // The address is built on the calling thread; only the database write and the callback are
        // deferred.
        final String url = DownloadUtils.buildSystemUrl(current.getConsole(), current.getDownloadLink());
        AppExecutors.getInstance().getDiskExecutor().execute(() -> {
            dao.updateFetchLink(current.getUudd(), url);
            // The callback runs on the main executor only after updateFetchLink has returned on
            // the disk thread.
            AppExecutors.getInstance().getMainExecutor().execute(() -> callback.onResult(url));
        });
    }
}
