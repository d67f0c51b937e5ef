/*
 * Keeps a paged list of the games that match completed downloads. loadCompletedDownloads asks the
 * Fetch provider for completed downloads, stamps their rows with the current time on the disk
 * executor, then sets completedUrls on the main executor. switchMap turns each new URL list into a
 * fresh paged query that pagedDownloads emits. The constructor runs one load, and
 * InitializedFragment runs more on resume and on each completion.
 */
package com.solvinex.retro_saga.s2.s5.s4;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.game.dao.GameDao;

import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import fetch.FetchProvider;

import model.GameItem;

import java.util.ArrayList;
import java.util.List;

import callback.DownloadsCallback;

/**
 * Pages the database rows whose fetch links are the URLs of completed Fetch downloads.
 */
public class InitializedViewModel extends AndroidViewModel {

    public GameDao repository;
    public PagedList.Config pagingConfig;
    /**
     * Only set from loadCompletedDownloads, on the main thread; each value replaces the query
     * behind pagedDownloads.
     */
    public MutableLiveData<ArrayList<String>> completedUrls;

    public LiveData<PagedList<GameItem>> pagedDownloads;

    public InitializedViewModel(@NonNull Application application) {
        super(application);
        this.completedUrls = new MutableLiveData<ArrayList<String>>();
        this.repository = DatabaseUtils.getGameDao(application);
        this.pagingConfig = DatabaseUtils.createPagingConfig();

        // Each new URL list replaces the paged query. pagedDownloads emits nothing until the
        // first list arrives.
        this.pagedDownloads = Transformations.switchMap(completedUrls, new Function<ArrayList<String>, LiveData<PagedList<GameItem>>>() {
            @Override
            public LiveData<PagedList<GameItem>> apply(ArrayList<String> input) {
                return new LivePagedListBuilder<>(
                    repository.getDownloadedPagedByFetchLinks(input),
                    pagingConfig
                ).build();
            }
        });

        // Loads once at creation; an exception thrown while starting the load is swallowed,
        // leaving pagedDownloads without a value until a later load succeeds.
        try {
            loadCompletedDownloads();
        } catch (Exception | Error t) {
        }
    }


    public void loadCompletedDownloads() {
        FetchProvider.Companion.getInstance().loadDownloads(
            Status.COMPLETED, new DownloadsCallback<List<Download>>() {
                @Override
                public void onResult(List<Download> downloads) {
                    // Stamp the completed downloads in the database, then publish them on the main thread
                    AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // URLs are the link between Fetch downloads and database rows.
                            final ArrayList<String> completedDownloads = DownloadUtils.getUrls(downloads);

                            // All completed links get the same time value in one load; three
                            // completed downloads give three links stamped with one millisecond
                            // count.
                            repository.updateDownloadTimeForLinks(completedDownloads, System.currentTimeMillis());

                            AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // LiveData.setValue must run on the main thread, which is
                                        // why this step is posted to the main executor.
                                        completedUrls.setValue(completedDownloads);
                                    } catch (Exception | Error t) {
                                    }
                                }
                            });
                        }
                    });

                }

            }
        );
    }




}
