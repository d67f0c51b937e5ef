/*
 * Shows the games whose downloads have completed, as a paged list with the device storage text
 * above it. InitializedViewModel supplies the pages; each new page list goes to
 * InitializedListAdapter and also refreshes the storage text. While the fragment is resumed, a
 * Fetch listener reloads the completed downloads each time one finishes. The listener is added in
 * onResume and removed in onPause, so completions during a pause trigger no reload until the next
 * resume, which reloads anyway.
 */
package com.solvinex.retro_saga.s2.s5.s4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.solvinex.retro_saga.databinding.AbcNs26FragmentGameInitializedBinding;
import com.solvinex.retro_saga.common.FileUtils;
import com.tonyodev.fetch2.Download;

import res.AppLayouts;

import fetch.FetchListener;
import fetch.FetchListenerAdapter;
import fetch.FetchProvider;

import model.GameItem;

import logging.GameLog;

public class InitializedFragment extends Fragment {
    public AbcNs26FragmentGameInitializedBinding binding;
    public InitializedViewModel viewModel;

    public static InitializedFragment newInstance() {
        return new InitializedFragment();
    }

    public final FetchListener fetchListener = new FetchListenerAdapter() {
        @Override
        public void onCompleted(Download download) {
            GameLog.log("GameListActivity FetchListener onCompleted");
            viewModel.loadCompletedDownloads();
        }
    };

    /**
     * Returns early when the fragment has no context, which is the case once it is detached; any
     * exception from the lookup leaves the old text in place.
     */
    public final void refreshStorageText() {
        if (getContext() == null) return;
        try {
            binding.storageText.setText(FileUtils.getStorageSpaceText(getContext()));
        } catch (Exception | Error t) {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
            inflater,
            AppLayouts.abc_ns26_fragment_game_initialized,
            container,
            false
        );

        viewModel = ViewModelProviders.of(InitializedFragment.this).get(InitializedViewModel.class);


        final InitializedListAdapter adapter = new InitializedListAdapter();
        adapter.setActivity(getActivity());

        // Nothing arrives here until the view model publishes its first URL list, since
        // pagedDownloads is built by switchMap.
        viewModel.pagedDownloads.observe(InitializedFragment.this.getViewLifecycleOwner(), new Observer<PagedList<GameItem>>() {
            @Override
            public void onChanged(PagedList<GameItem> pagedList) {
                adapter.submitList(pagedList);
                refreshStorageText();
                try {
                    if (getView() != null) getView().requestLayout();
                } catch (Exception | Error t) {
                }
            }
        });

        binding.gameList.setAdapter(adapter);

        return binding.getRoot();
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
        // Reloading on every resume picks up downloads that finished while the listener was
        // removed.
        viewModel.loadCompletedDownloads();
        refreshStorageText();
    }
}
