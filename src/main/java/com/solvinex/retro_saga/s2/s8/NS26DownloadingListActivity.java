/*
 * Lists queued downloads and keeps their rows current from live download events. The view model's
 * downloadList feeds the adapter, while fetchListener, added in onResume and removed in onPause,
 * hands each Download event to adapter.updateDownload. A completed download reloads the URL list,
 * and each resume reloads it too, so the rows follow the download client's current queue.
 */
package com.solvinex.retro_saga.s2.s8;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameDownloadingListBinding;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.FileUtils;
import com.tonyodev.fetch2.Download;

import res.AppLayouts;
import res.AppMenus;
import res.AppStrings;
import res.IdRes;

import fetch.FetchListener;
import fetch.FetchListenerAdapter;
import fetch.FetchProvider;

import model.GameItem;

import logging.GameLog;

public class NS26DownloadingListActivity extends AppCompatActivity {
  public DownloadListAdapter adapter;
  public AbcNs26ActivityGameDownloadingListBinding binding;
  public DownloadViewModel viewModel;

  /**
   * Each event hands its Download to adapter.updateDownload, except onProgress with a rate of -1;
   * adapter is set in onCreate, before onResume adds this listener.
   */
  public final FetchListener fetchListener = new FetchListenerAdapter() {
    @Override
    public void onError(Download download, com.tonyodev.fetch2.Error error,
        Throwable throwable) {
      super.onError(download, error, throwable);
      adapter.updateDownload(download);
      // throwable may be null, in which case an empty string is logged after the Throwable label.
      GameLog.log("DownloadingListActivity FetchListener onError = " + error.toString() + " Throwable = " +
          (throwable == null ? "" : throwable.toString()));
    }

    @Override
    public void onProgress(Download download, long etaMilliseconds,
        long downloadedBytesPerSecond) {
      // A rate of -1 skips the event entirely, with no row update and no log line.
      if (downloadedBytesPerSecond == -1) {
       return;
      }
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onProgress");
    }

    @Override
    public void onAdded(Download download) {
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onAdded");
    }

    @Override
    public void onCancelled(Download download) {
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onCancelled");
    }

    @Override
    public void onResumed(Download download) {
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onResumed");
    }

    @Override
    public void onRemoved(Download download) {
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onRemoved");
    }

    @Override
    public void onDeleted(Download download) {
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onDeleted");
    }

    @Override
    public void onPaused(Download download) {
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onPaused");
    }

    @Override
    public void onCompleted(Download download) {
      GameLog.log("DownloadingListActivity FetchListener onCompleted");
      adapter.updateDownload(download);
      // Completion also reloads the URL list, because loadDownloads keeps only downloads
      // whose status is in DownloadUtils.statusList.
      viewModel.loadDownloads();
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
      adapter.updateDownload(download);
      GameLog.log("DownloadingListActivity FetchListener onQueued");
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding =
        DataBindingUtil.setContentView(this,
            AppLayouts.abc_ns26_activity_game_downloading_list);
    DialogUtils.setupToolbar(this, binding.toolbar, true);
    // ViewModelProviders keeps the view model across configuration changes, and its constructor
    // already calls loadDownloads once.
    viewModel = ViewModelProviders.of(this).get(DownloadViewModel.class);
    adapter = new DownloadListAdapter(viewModel);
    // The observer is tied to this activity's lifecycle; no list appears until the first URL list
    // produces a paged result.
    viewModel.downloadList.observe(this, new Observer<PagedList<GameItem>>() {
      @Override
      public void onChanged(PagedList<GameItem> gameList) {
        adapter.submitList(gameList);
        // Forces every row to rebind after the new list is submitted, not only rows whose items
        // changed.
        adapter.notifyDataSetChanged();
        GameLog.log("DownloadingListActivity onChanged gameList.size = %s",gameList.size());
      }
    });
    binding.recyclerView.setAdapter(adapter);
    // The storage text is set once at creation and is not refreshed by later download events.
    binding.storageText.setText(FileUtils.getStorageSpaceText(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(AppMenus.downloading_list, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else if (item.getItemId() == IdRes.menu_help) {
      DialogUtils.showTipMessage(this, AppStrings.downloading_help);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // With the listener removed, events that occur while the screen is hidden are not applied to
    // the rows; onResume reloads the list to catch up.
    FetchProvider.Companion.getInstance()
        .removeListener(fetchListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    FetchProvider.Companion.getInstance()
        .addListener(fetchListener);
    // This reload runs after the listener is added, so changes made during the pause are picked
    // up.
    viewModel.loadDownloads();
  }

}
