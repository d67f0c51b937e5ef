/*
 * Shows the recently played games as a paged list filtered by a category, and lets the user change
 * that category through a dialog. onCreateView seeds RecentViewModel with the filter held by the
 * host NS26HomeActivity, then observes its paged games and hands each page list to
 * RecentListAdapter. The filter button reads the category names on the disk executor, then shows
 * the dialog on the main executor. A pick updates both the activity's stored filter and the view
 * model, so the two stay in step.
 */
package com.solvinex.retro_saga.s2.s5.s2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.s2.s5.NS26HomeActivity;
import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.DatabaseUtils;

import model.GameItem;

import res.AppLayouts;
import res.AppStrings;
import res.IdRes;

import java.util.List;

public class RecentFragment extends Fragment {
    public NS26HomeActivity activity;

    public RecentViewModel viewModel;


    public static RecentFragment newInstance() {
        return new RecentFragment();
    }


    /**
     * This is reached from a background read, so it can run after the fragment is destroyed;
     * activity is null by then and no dialog is shown.
     */
    public final void showFilterDialog(String[] items) {
        if (activity == null || viewModel == null) return;
        new AlertDialog.Builder(activity)
            .setTitle(AppStrings.filter_title)
            .setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String category = items[which];
                    // A pick that matches the current filter, ignoring case, changes nothing, so
                    // picking "all" while the filter is "All" neither stores it nor resets the
                    // model's query.
                    if (
                            activity != null &&
                                    !activity.getRecentPlayedFilter().equalsIgnoreCase(category)
                    ) {
                        activity.setRecentPlayedFilter(category);
                        viewModel.setCategory(category);
                    }
                }
            })
            .show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be an NS26HomeActivity; any other host throws
        // ClassCastException here.
        activity = (NS26HomeActivity) getActivity();
        final View root = inflater.inflate(AppLayouts.fragment_recent, container, false);

        final RecentListAdapter adapter = new RecentListAdapter();
        adapter.setActivity(activity);

        viewModel = new ViewModelProvider(RecentFragment.this).get(RecentViewModel.class);
        // This call must come before the observe below, because the model creates pagedGames on
        // its first setCategory call. Until then pagedGames is null.
        viewModel.setCategory(activity.getRecentPlayedFilter());
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed, even if the fragment lives on.
        viewModel.pagedGames.observe(RecentFragment.this.getViewLifecycleOwner(), new Observer<PagedList<GameItem>>() {
            @Override
            public void onChanged(PagedList<GameItem> pagedList) {
                adapter.submitList(pagedList);
                try {
                    root.requestLayout();
                } catch (Exception | Error t) {
                }
            }
        });

        final RecyclerView recyclerView = root.findViewById(IdRes.recent_list);
        recyclerView.setAdapter(adapter);

        View filterButton = root.findViewById(IdRes.filter_button);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories are read off the main thread, the dialog is shown on it
                AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<String> localCategories = DatabaseUtils.getGameDao(activity).getConsoles();
                        final String[] items;
                        // "All" always comes first: consoles NES and SNES give the items All, NES,
                        // SNES, and a null or empty result gives All alone.
                        if (localCategories != null && localCategories.size() > 0) {
                            localCategories.add(0, "All");
                            items = localCategories.toArray(new String[0]);
                        } else {
                            items = new String[]{ "All" };
                        }

                        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                showFilterDialog(items);
                            }
                        });
                    }
                });
            }
        });


        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing it here is what the null checks in showFilterDialog and its click handler guard
        // against.
        activity = null;
    }

}
