/*
 * Holds the favourites as live paged data built from the DAO's favourites source, and clears a
 * favourite on the single disk thread. The paged LiveData is built once in the constructor, so it
 * lasts as long as the view model does.
 */
package com.solvinex.retro_saga.s2.s9;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.DatabaseUtils;

import app.game.dao.GameDao;
import model.GameItem;

public class FavoriteViewModel extends AndroidViewModel {

    public final LiveData<PagedList<GameItem>> pagedGames;
    public GameDao dao;

    public FavoriteViewModel(Application application) {
        super(application);
        dao = DatabaseUtils.getGameDao(application);
        pagedGames = new LivePagedListBuilder<>(dao.getFavoritesPaged(), DatabaseUtils.createPagingConfig()).build();
    }

    /**
     * Runs on the disk executor so the DAO write stays off the main thread. Nothing is returned,
     * and any list change reaches the UI only through pagedGames.
     */
    public void deleteFavorite(final long uudd) {
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                dao.clearFavorite(uudd);
            }
        });
    }

}
