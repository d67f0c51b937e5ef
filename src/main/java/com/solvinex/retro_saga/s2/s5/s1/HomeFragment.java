package com.solvinex.retro_saga.s2.s5.s1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.GameLauncher2;

import res.AppLayouts;
import res.AppStrings;
import res.IdRes;

import model.GameItem;

import java.util.ArrayList;
import java.util.List;

import logging.GameLog;

/**
 * First page: random games from the favorites DAO, with pull-to-refresh.
 */
public class HomeFragment extends Fragment {

    /**
     * Static, so it is shared by all instances and outlives the fragment. A recreated fragment
     * reuses the last result instead of querying again.
     */
    public static List<GameItem> games = new ArrayList<>();
    public HomeRandomAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;

    public static void triggerRefresh(HomeFragment homeFragment) {
        homeFragment.loadGames();
    }

    public static List getCachedGames() {
        return games;
    }

    public static List setCachedGames(List games) {
        HomeFragment.games = games;
        return games;
    }

    public static HomeRandomAdapter getAdapter(HomeFragment homeFragment) {
        return homeFragment.adapter;
    }

    public static SwipeRefreshLayout getSwipeRefresh(HomeFragment homeFragment) {
        return homeFragment.swipeRefresh;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Queries on the disk executor, then clears the refresh indicator, hands the games to the
     * adapter and notifies it on the main executor. The main-thread step runs even when the query
     * throws, so a pull-to-refresh spinner still stops.
     */
    public final void loadGames() {
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                GameLog.debug("HomeFragment execute t1 = %s", System.currentTimeMillis());
                boolean loaded = false;
                try {
                    // The platform set passed to getRandomByConsoles depends on the version flag.
                    List randomGames = DatabaseUtils
                            .getGameDao(getContext())
                            .getRandomByConsoles(GameLauncher2.getVersionFlag(getContext())
                                    ? GameLauncher2.PLATFORMS_DATA_URI : GameLauncher2.PLATFORMS_CART_BASED);
                    setCachedGames(randomGames);
                    loaded = true;
                } catch (Exception e) {
                } catch (Error e) {
                }
                final boolean success = loaded;
                AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The toast appears only for a pull-to-refresh that loaded. An initial
                        // load finds the spinner off and shows nothing.
                        if (getSwipeRefresh(HomeFragment.this).isRefreshing()) {
                            getSwipeRefresh(HomeFragment.this).setRefreshing(false);
                            if (success) DialogUtils.showToastOnUi(getContext(), AppStrings.refresh_success);
                        }
                        // The adapter's list changes on the main thread, just before the notify.
                        getAdapter(HomeFragment.this).setGames(getCachedGames());
                        getAdapter(HomeFragment.this).notifyDataSetChanged();
                        GameLog.debug("HomeFragment execute t2 = %s", System.currentTimeMillis());
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppLayouts.ns26_fragment_home, container, false);
        //1 children views
        RecyclerView recyclerView = rootView.findViewById(IdRes.homeRV);
        adapter = new HomeRandomAdapter(getActivity());

        //2 load data and bind
        recyclerView.setAdapter(adapter);

        // A null or empty cache triggers a query; otherwise the cached list is shown without
        // touching the database.
        if (null != games && games.size() >= 1) {
            adapter.setGames(games);
            adapter.notifyDataSetChanged();
        }else{
            loadGames();
        }

        //3 handle pull-down refresh
        swipeRefresh = rootView.findViewById(IdRes.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                triggerRefresh(HomeFragment.this);
            }
        });

        return rootView;
    }
}
