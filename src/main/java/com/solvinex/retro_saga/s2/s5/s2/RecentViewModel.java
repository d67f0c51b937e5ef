/*
 * Exposes a paged list of recent games that follows the category chosen with setCategory. Until
 * the first setCategory call pagedGames is null, so a category must be set before anything
 * observes it. Each category value makes switchMap build a new LivePagedListBuilder over either
 * getRecentPaged or getRecentByConsole, both sharing one PagedList.Config, and the previous paged
 * LiveData is dropped.
 */
package com.solvinex.retro_saga.s2.s5.s2;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.game.dao.GameDao;

import com.solvinex.retro_saga.common.DatabaseUtils;

import model.GameItem;

/**
 * Holds the recent list. The current category decides which paged query is live.
 */
public class RecentViewModel extends AndroidViewModel {

    public GameDao repository;
    public PagedList.Config pagingConfig;
    public MutableLiveData<String> categoryFilter;

    public LiveData<PagedList<GameItem>> pagedGames;

    public RecentViewModel(@NonNull Application application) {
        super(application);
        this.categoryFilter = new MutableLiveData<>();
        this.repository = DatabaseUtils.getGameDao(application);
        // One config shared by every query this model builds.
        this.pagingConfig = DatabaseUtils.createPagingConfig();
    }


    /**
     * Must run on the main thread, since MutableLiveData.setValue throws on any other thread.
     */
    public void setCategory(String category) {
        // The value is set first. The switchMap created below reads it as soon as it gets an
        // observer.
        categoryFilter.setValue(category);

        // pagedGames is built only once. Later calls just change the category, and switchMap
        // swaps in the matching query, so existing observers keep working.
        if (pagedGames == null) {
            // Setting the same category twice still builds a new query, since neither setValue nor
            // this switchMap filters out repeated values.
            pagedGames = Transformations.switchMap(categoryFilter, new Function<String, LiveData<PagedList<GameItem>>>() {
                @Override
                public LiveData<PagedList<GameItem>> apply(String input) {
                    // An empty filter or "All" lists every recent game
                    if (
                            TextUtils.isEmpty(input) ||
                                    "All".equalsIgnoreCase(input)
                    ) {
                        // Matching ignores case, so null, "", "All", "all" and "ALL" all land
                        // here, while "SNES" goes to getRecentByConsole("SNES").
                        return new LivePagedListBuilder<>(
                                repository.getRecentPaged(),
                                pagingConfig
                        ).build();
                    } else {
                        // The category is passed exactly as chosen, without the case folding used
                        // for "All".
                        return new LivePagedListBuilder<>(
                        repository.getRecentByConsole(input),
                        pagingConfig
                        ).build();
                    }

                }
            });
        }
    }


}
