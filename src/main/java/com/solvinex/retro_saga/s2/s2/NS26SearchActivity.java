/*
 * Shows a paged, searchable list of games for the console named in the "extra_console" intent
 * extra, and closes at once when that extra is missing or empty. SearchViewModel owns the query
 * and the paged results. The activity passes each result list to BaseNormalListAdapter and
 * forwards query text from the SearchView. While the screen is resumed it listens to the shared
 * download manager, so removed, deleted or completed downloads refresh their rows.
 */
package com.solvinex.retro_saga.s2.s2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameSearchBinding;
import com.solvinex.retro_saga.ui.base.BaseNormalListAdapter;
import com.solvinex.retro_saga.common.CommonUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.common.DialogUtils;
import com.tonyodev.fetch2.Download;

import res.AppLayouts;

import fetch.FetchListenerAdapter;
import fetch.FetchProvider;
import fetch.FetchListener;

import logging.GameLog;

public class NS26SearchActivity extends AppCompatActivity {
    public AbcNs26ActivityGameSearchBinding binding;
    public SearchViewModel viewModel;
    public BaseNormalListAdapter adapter;

    /**
     * Registered only between onResume and onPause; each of the three events hands the changed
     * Download to the adapter so the matching row can be updated.
     */
    public final FetchListener fetchListener = new FetchListenerAdapter() {
        @Override
        public void onRemoved(Download download) {
            adapter.updateDownload(download);
            GameLog.debug("SearchActivity FetchListener onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.updateDownload(download);
            GameLog.debug("SearchActivity FetchListener onDeleted");
        }

        @Override
        public void onCompleted(Download download) {
            adapter.updateDownload(download);
            GameLog.debug("SearchActivity FetchListener onCompleted");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String console = getIntent().getStringExtra("extra_console");
        // Checked before setContentView, so a missing extra ends the activity without building the
        // layout, view model or adapter; finish() inside onCreate skips onResume and onPause, so
        // the unset adapter and the listener are never touched.
        if (TextUtils.isEmpty(console))
        {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, AppLayouts.abc_ns26_activity_game_search);
        DialogUtils.setupToolbar(this, binding.toolbar, true);
        setTitle(GameLauncher2.getPlatformTitle(this, console));

        // search() must run before pagedGames is observed, because search() is what assigns
        // pagedGames; the view model outlives rotation, so search() runs again on the kept
        // instance.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel.search(console);

        adapter = new BaseNormalListAdapter();
        adapter.setActivity(this);
        // Each query produces its own PagedList, and every one that is emitted is handed to the
        // adapter in place of the previous list.
        viewModel.pagedGames.observe(this, gameList ->
        {
            GameLog.debug("SearchActivity Observer onChanged games.size = %s", gameList.size());
            adapter.submitList(gameList);
        });
        binding.recyclerView.setAdapter(adapter);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                GameLog.debug("SearchActivity OnQueryTextListener onQueryTextSubmit");
                // Submitting makes the text the new query, and the view model then builds a fresh
                // paged list for it.
                viewModel.setQuery(query);
                CommonUtils.hideKeyboard(NS26SearchActivity.this, binding.searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                GameLog.debug("SearchActivity OnQueryTextListener onQueryTextChange newText = %s", newText);
                // Typing alone does not search; only clearing the box resets the query, which
                // setQuery replaces with its placeholder. Returning false leaves the SearchView's
                // default handling in place.
                if (TextUtils.isEmpty(newText)) {
                    viewModel.setQuery(null);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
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
        // Downloads may have changed while the listener was removed, so every row is rebound when
        // the screen returns.
        adapter.notifyDataSetChanged();
    }

}
