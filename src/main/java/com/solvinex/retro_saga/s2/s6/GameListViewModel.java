/*
 * Exposes a paged, filterable list of games for one console, plus the option lists that feed the
 * filter chips. setConsole must run before games is observed: it stores the console, builds games
 * with switchMap over filterState, then pushes a default filter so the first query starts. Each
 * later setFilter call swaps the paged source for a new query, sorted by views or by file name.
 * The option getters query the DAO directly; the activity calls them on a disk executor.
 */
package com.solvinex.retro_saga.s2.s6;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.common.CommonUtils;
import com.solvinex.retro_saga.common.DatabaseUtils;

import java.util.List;

public class GameListViewModel extends AndroidViewModel {

    public app.game.dao.GameDao repository;
    public PagedList.Config pagingConfig;

    public String console;
    /**
     * Stays null until setConsole runs, so observing it earlier throws NullPointerException.
     */
    public LiveData<PagedList<model.GameItem>> games;
    /**
     * Starts with no value, so switchMap emits nothing until setFilter is first called.
     */
    public MutableLiveData<FilterState> filterState = new MutableLiveData<>();


    public GameListViewModel(@NonNull Application application) {
        super(application);
        repository = DatabaseUtils.getGameDao(application);
        pagingConfig = DatabaseUtils.createPagingConfig();
    }

    /**
     * Raw DAO values for the current console are split and sorted by CommonUtils, so console must
     * already be set.
     */
    public List<String> getGenreOptions() {
        return CommonUtils.splitAndSort(repository.getGenres(console));
    }

    public List<String> getRegionOptions() {
        return CommonUtils.splitAndSort(repository.getRegions(console));
    }

    public List<String> getStartByOptions() {
        return CommonUtils.splitAndSort(repository.getStartByNames(console));
    }

    /**
     * A second call replaces games with a new LiveData, and observers on the old one stay attached
     * to the old one.
     */
    public void setConsole(String console) {
        this.console = console;
        // Every new filter state rebuilds the paged game list for this console
        games = Transformations.switchMap(filterState,
                new Function<FilterState, LiveData<PagedList<model.GameItem>>>() {
                    @Override
                    public LiveData<PagedList<model.GameItem>> apply(FilterState input) {
                        // Newest first sorts by views, oldest first by file name.
                        if (input.newestFirst) {
                            return new LivePagedListBuilder<>(repository.getFilteredByViews(GameListViewModel.this.console, input.region, input.genre, input.startBy), pagingConfig).build();
                        }
                        return new LivePagedListBuilder<>(repository.getFilteredByFileName(GameListViewModel.this.console, input.region, input.genre, input.startBy), pagingConfig).build();
                    }
                });
        // Default state is an empty region, genre and start_by, newest first. The empty strings
        // match what the popup sends for its All chips.
        setFilter("", "", true, "");
    }

    /**
     * LiveData.setValue must run on the main thread, and each call emits even with unchanged
     * values, so the query runs again.
     */
    public void setFilter(String region, String genre, boolean newestFirst, String startBy) {
        filterState.setValue(new FilterState(region, genre, newestFirst, startBy));
    }

    /**
     * Non-static inner class, so each instance holds a reference to its view model.
     */
    public class FilterState {
        public String region;
        public String genre;
        public String startBy;
        public boolean newestFirst;

        public FilterState(String region, String genre, boolean newestFirst, String startBy) {
            this.region = region;
            this.genre = genre;
            this.newestFirst = newestFirst;
            this.startBy = startBy;
        }
    }
}
