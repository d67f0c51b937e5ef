/*
 * Holds the search state for the game search screen: the consoles to search, a query held in
 * LiveData, and a paged list of matching games read from GameDao. search() fixes the consoles and
 * builds pagedGames as a switchMap over the query. Each value passed to setQuery() therefore swaps
 * in a new paged list built from the DAO's source for that query and console set.
 */
package com.solvinex.retro_saga.s2.s2;

import android.app.Application;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.GameLauncher2;

import app.game.dao.GameDao;

import model.GameItem;

public class SearchViewModel extends AndroidViewModel {
    public String[] consoles;
    public GameDao repository;
    public PagedList.Config pagedConfig;

    public MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    public LiveData<PagedList<GameItem>> pagedGames;

    public SearchViewModel(Application application) {
        super(application);
        repository = DatabaseUtils.getGameDao(application);
        pagedConfig = DatabaseUtils.createPagingConfig();
    }

    public void search(String console) {
        // Case-insensitive, so "All", "all" or "ALL" select every entry in
        // GameLauncher2.ALL_PLATFORMS; any other value becomes a one-element array.
        if ("All".equalsIgnoreCase(console))
        {
            consoles = GameLauncher2.ALL_PLATFORMS;
        }
        else
        {
            consoles = new String[]{console};
        }

        pagedGames = Transformations.switchMap(queryLiveData, new Function<String, LiveData<PagedList<GameItem>>>() {
            @Override
            public LiveData<PagedList<GameItem>> apply(String input) {
                // A new LivePagedListBuilder is built for every query, and all of these builders
                // share the one paging config made in the constructor.
                return new LivePagedListBuilder<>(
                        repository.getPagedByConsolesAndName(consoles, input),
                        pagedConfig).build();
            }
        });

        // Seeds the first query so the list loads without waiting for input. A query kept from an
        // earlier screen (after a rotation) stays.
        if (queryLiveData.getValue() == null) setQuery(null);
    }

    public void setQuery(String query) {
        // Placeholder query used when the search text is empty
        if (TextUtils.isEmpty(query))
        {
            query = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
        }

        queryLiveData.setValue(query);
    }
}
