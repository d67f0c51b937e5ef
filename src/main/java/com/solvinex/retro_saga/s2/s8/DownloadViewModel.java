package com.solvinex.retro_saga.s2.s8;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.tonyodev.fetch2.Download;

import app.game.dao.GameDao;

import fetch.FetchProvider;

import model.GameItem;

import java.util.ArrayList;
import java.util.List;

import callback.DownloadsCallback;

/**
 * The visible list is derived from urlList. Each new URL list coming from the download
 * client swaps in a fresh paged query on the DAO.
 */
public class DownloadViewModel extends AndroidViewModel {

  public GameDao repository;
  public LiveData<PagedList<GameItem>> downloadList;
  public PagedList.Config pagingConfig;
  public MutableLiveData<ArrayList<String>> urlList = new MutableLiveData<>();

  public DownloadViewModel(@NonNull Application application) {
    super(application);
    repository = DatabaseUtils.getGameDao(application);
    pagingConfig = DatabaseUtils.createPagingConfig();
    // switchMap drops the previous paged source whenever urlList changes, so only the latest set
    // of URLs is observed. Until the first result arrives, downloadList emits nothing.
    downloadList =
        Transformations.switchMap(urlList,
            new Function<ArrayList<String>, LiveData<PagedList<GameItem>>>() {
              @Override
              public LiveData<PagedList<GameItem>> apply(ArrayList<String> input) {
                return (new LivePagedListBuilder<>(repository.getPagedByFetchLinks(input), pagingConfig))
                    .build();
              }
            });
    // Started here so a list appears without waiting for onResume. The result comes back
    // asynchronously through the callback.
    loadDownloads();
  }

  public static GameDao getRepository(DownloadViewModel model) {
    return model.repository;
  }

  public static PagedList.Config getPagingConfig(DownloadViewModel model) {
    return model.pagingConfig;
  }

  public static MutableLiveData getUrlList(DownloadViewModel model) {
    return model.urlList;
  }

  public void loadDownloads() {
    FetchProvider.Companion.getInstance()
        .getDownloadsWithStatus(DownloadUtils.statusList,
            new DownloadsCallback<List<Download>>() {
              @Override
              public void onResult(List<Download> response) {
                // setValue must run on the main thread, so this relies on the download client
                // delivering the callback there.
                urlList.setValue(DownloadUtils.getUrls(response));
              }
            });
  }

}
