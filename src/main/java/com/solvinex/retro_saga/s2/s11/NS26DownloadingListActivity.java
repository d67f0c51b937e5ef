/*
 * Lists the games with matching Fetch downloads and keeps their rows in step with Fetch events.
 * onCreate connects DownloadViewModel's paged list to a DownloadListAdapter and shows the storage
 * space text. A FetchListener is registered from onResume until onPause. Every event except
 * onProgress with a rate of -1 passes the changed Download to the adapter, and onCompleted also
 * reloads the URL list. onResume reloads the list as well, picking up changes made while the
 * screen was not in front.
 */
package com.solvinex.retro_saga.s2.s11;

import com.solvinex.retro_saga.R;
import model.GameItem;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.FileUtils;
import fetch.FetchListenerAdapter;
import fetch.FetchListener;
import fetch.FetchProvider;
import logging.GameLog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameDownloadingListBinding;
import com.tonyodev.fetch2.Download;

public class NS26DownloadingListActivity extends AppCompatActivity {
    public AbcNs26ActivityGameDownloadingListBinding binding;
    public DownloadListAdapter adapter;
    public DownloadViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.abc_ns26_activity_game_downloading_list);
        DialogUtils.setupToolbar(this, binding.toolbar, true);

        // The provider keeps one view model across configuration changes, so the constructor's
        // first load does not run again on rotation.
        viewModel = ViewModelProviders.of(this).get(DownloadViewModel.class);
        adapter = new DownloadListAdapter(viewModel);
        // The observer is tied to this activity's lifecycle. Each new URL list from the view model
        // delivers a new PagedList here.
        viewModel.pagedList.observe(this, new Observer<PagedList<GameItem>>() {
            @Override
            public void onChanged(PagedList<GameItem> gameList) {
                adapter.submitList(gameList);
                // notifyDataSetChanged rebinds every visible row, and each rebind attaches a fresh
                // long-press listener.
                adapter.notifyDataSetChanged();

                GameLog.log("DownloadingListActivity onChanged gameList.size = %s", gameList.size());
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Set once at creation; the text is not updated again in this class.
        binding.storageText.setText(FileUtils.getStorageSpaceText(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.downloading_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (menuItem.getItemId() == R.id.menu_help) {
            DialogUtils.showTipMessage(this, R.string.downloading_help);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener on pause matches the add in onResume, so it is registered only
        // once. Fetch events also stop reaching the adapter while the screen is not in front.
        FetchProvider.Companion.getInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        FetchProvider.Companion.getInstance().addListener(fetchListener);
        // On the first resume this runs right after the constructor's load. Both results set
        // urlList, and the later one determines the list shown.
        viewModel.loadDownloads();
    }

    /**
     * The field initializer runs before onCreate. The callbacks only use adapter and viewModel
     * after onResume registers the listener, and by then onCreate has set both.
     */
    public final FetchListener fetchListener = new FetchListenerAdapter() {

        @Override
        public void onRemoved(@NonNull Download download) {
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onRemoved");
        }

        @Override
        public void onQueued(@NonNull Download download, boolean waitingOnNetwork) {
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onQueued");
        }

        @Override
        public void onResumed(@NonNull Download download) {
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onResumed");
        }

        @Override
        public void onAdded(@NonNull Download download) {
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onAdded");
        }

        @Override
        public void onCancelled(Download download) {
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onCancelled");
        }

        @Override
        public void onPaused(@NonNull Download download) {
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onPaused");
        }

        @Override
        public void onDeleted(@NonNull Download download) {
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onDeleted");
        }

        @Override
        public void onCompleted(Download download) {
            GameLog.log("DownloadingListActivity FetchListener onCompleted");
            adapter.updateDownload(download);
            // Completion queries Fetch again with DownloadUtils.statusList. Updating the row alone
            // would not change which games are listed.
            viewModel.loadDownloads();
        }

        @Override
        public void onProgress(@NonNull Download download, long etaInMilliseconds, long downloadedBytesPerSecond) {
            // A rate of -1 is skipped. For example, onProgress(d, 5000, -1) neither updates the
            // row nor logs, while a rate of 0 or more updates it.
            if (downloadedBytesPerSecond != -1) {
                adapter.updateDownload(download);
                GameLog.log("DownloadingListActivity FetchListener onProgress");
            }
        }

        @Override
        public void onError(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
            // The base handler runs first, then the row is refreshed. The log shows an empty
            // string when no throwable comes with the error.
            super.onError(download, error, throwable);
            adapter.updateDownload(download);
            GameLog.log("DownloadingListActivity FetchListener onError = " + error.toString() + " Throwable = " + (throwable == null ? "" : throwable.toString()));
        }
    };
}
