/*
 * Shows the user's favourite games in a paged list and keeps the rows in step with download
 * events. onCreate binds the layout, gets the view model and feeds each new PagedList to the
 * adapter. The download listener is added in onResume and removed in onPause, so events reach the
 * adapter only while the screen is in the foreground. onResume also forces a full rebind to pick
 * up changes made while the screen was paused.
 */
package com.solvinex.retro_saga.s2.s9;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameFavoriteBinding;
import com.solvinex.retro_saga.common.DialogUtils;
import com.tonyodev.fetch2.Download;

import res.AppLayouts;

import fetch.FetchListenerAdapter;
import fetch.FetchProvider;
import fetch.FetchListener;
import model.GameItem;
import logging.GameLog;

public class NS26FavoriteActivity extends AppCompatActivity {
    public AbcNs26ActivityGameFavoriteBinding binding;
    public FavoriteListAdapter adapter;

    /**
     * Removed, deleted and completed events all take the same path into the adapter. Other
     * download events are not overridden here.
     */
    public final FetchListener fetchListener = new FetchListenerAdapter() {
        @Override
        public void onRemoved(Download download) {
            adapter.updateDownload(download);
            GameLog.log("FavoriteActivity FetchListener onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.updateDownload(download);
            GameLog.log("FavoriteActivity FetchListener onDeleted");
        }

        @Override
        public void onCompleted(Download download) {
            adapter.updateDownload(download);
            GameLog.log("FavoriteActivity FetchListener onCompleted");
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppLayouts.abc_ns26_activity_game_favorite);
        DialogUtils.setupToolbar(this, binding.toolbar, true);
        final FavoriteViewModel viewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        adapter = new FavoriteListAdapter(viewModel);
        adapter.setActivity(this);
        // Observing with this activity as owner limits updates to the activity's lifecycle. Each
        // emission replaces the adapter's list, which is then diffed with itemCallback.
        viewModel.pagedGames.observe(this, new Observer<PagedList<GameItem>>() {
            @Override
            public void onChanged(PagedList<GameItem> games) {
                adapter.submitList(games);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        FetchProvider.Companion.getInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        FetchProvider.Companion.getInstance().addListener(fetchListener);
        // Rebinds every row, because download events that arrived while paused were not delivered
        // to the listener.
        adapter.notifyDataSetChanged();
    }

}
