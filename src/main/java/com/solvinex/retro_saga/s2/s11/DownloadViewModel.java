/*
 * Builds a paged list of the games whose download URLs match the downloads Fetch currently
 * reports. loadDownloads asks Fetch for downloads with the statuses in DownloadUtils.statusList
 * and puts their URLs into urlList. switchMap then runs a new GameDao query for that URL list and
 * replaces the previous paged list. The first load starts in the constructor, and callers refresh
 * by calling loadDownloads again.
 */
package com.solvinex.retro_saga.s2.s11;

import app.game.dao.GameDao;
import model.GameItem;
import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.DownloadUtils;
import fetch.FetchProvider;
import callback.DownloadsCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the games whose downloads Fetch reports with a status in DownloadUtils.statusList.
 */
public class DownloadViewModel extends AndroidViewModel {

    public GameDao database;
    public PagedList.Config pagingConfig;

    /**
     * This is the source for switchMap. Each setValue, even with an equal list, triggers a new
     * database query.
     */
    public MutableLiveData<ArrayList<String>> urlList = new MutableLiveData<>();
    public LiveData<PagedList<GameItem>> pagedList;

    public DownloadViewModel(@NonNull Application application) {
        super(application);
        database = DatabaseUtils.getGameDao(application);
        pagingConfig = DatabaseUtils.createPagingConfig();
        // switchMap stops forwarding the old paged LiveData, so observers only receive pages for
        // the latest URL list.
        pagedList = Transformations.switchMap(urlList, new Function<ArrayList<String>, LiveData<PagedList<GameItem>>>() {
            @Override
            public LiveData<PagedList<GameItem>> apply(ArrayList<String> input) {
                return new LivePagedListBuilder<>(database.getPagedByFetchLinks(input), pagingConfig).build();
            }
        });
        // pagedList emits nothing until this first callback sets urlList.
        loadDownloads();
    }

    public void loadDownloads() {
        FetchProvider.Companion.getInstance().getDownloadsWithStatus(DownloadUtils.statusList, new DownloadsCallback<List<Download>>() {
            @Override
            public void onResult(List<Download> input) {
                // setValue is only allowed on the main thread, so this relies on Fetch delivering
                // the callback there.
                urlList.setValue(DownloadUtils.getUrls(input));
            }
        });
    }
}
