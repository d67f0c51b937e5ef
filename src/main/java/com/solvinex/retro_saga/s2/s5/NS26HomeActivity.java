/*
 * Hosts four pages (home, recent, initialized and me) in a ViewPager that stays in step with a
 * bottom navigation bar, and sets the toolbar title to match the page shown. A navigation tap
 * moves the pager without animation. A page change checks the menu item at the same position and
 * retitles through updateTitle, so the menu order must match the fragment order. The current page
 * index is saved under "fragment_index_key" and read back on recreation. The recent page's title
 * uses a filter kept in default shared preferences, which setRecentPlayedFilter writes and
 * updateTitleWithFilter reads.
 */
package com.solvinex.retro_saga.s2.s5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvinex.retro_saga.s2.s2.NS26SearchActivity;
import com.solvinex.retro_saga.s2.s5.s1.HomeFragment;
import com.solvinex.retro_saga.s2.s5.s2.RecentFragment;
import com.solvinex.retro_saga.s2.s5.s3.MeFragment;
import com.solvinex.retro_saga.s2.s5.s4.InitializedFragment;
import com.solvinex.retro_saga.common.CommonUtils;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.common.NoticeDialogs;
import com.solvinex.retro_saga.common.SharePrompts;

import app.ads.AdManager;

import res.AppLayouts;
import res.AppStrings;
import res.IdRes;
import res.MenuRes;
import res.StorageDirs;

import java.util.ArrayList;
import java.util.List;

import logging.GameLog;

public class NS26HomeActivity extends AppCompatActivity {

    /**
     * Serves a fixed fragment list by index; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page reaches the resumed state.
     */
    public static class HomePagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public HomePagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public @NonNull
        Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public ViewPager viewPager;
    public BottomNavigationView bottomNavigation;

    public static void notifyPageSelected(NS26HomeActivity homeActivity, int position) {
        homeActivity.updateTitle(position);
    }

    /**
     * Runs the storage preparation once per delivered intent: clearing the intent afterwards makes
     * getIntent return null, so a later call skips the work.
     */
    public final void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            StorageDirs.prepare(this);
            setIntent(null);
        }
    }

    /**
     * Falls back to "All" when no filter has been stored; setRecentPlayedFilter writes this same
     * key.
     */
    public String getRecentPlayedFilter() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        return sharedPref.getString("recent_played_filter", "All");
    }

    /**
     * The order of additions fixes the page indexes used by the navigation listener, updateTitle
     * and the saved index: 0 home, 1 recent, 2 initialized, 3 me.
     */
    public final void setupViewPager(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(RecentFragment.newInstance());
        fragments.add(InitializedFragment.newInstance());
        fragments.add(MeFragment.newInstance());

        HomePagerAdapter adapter = new HomePagerAdapter(this.getSupportFragmentManager(), fragments);

        viewPager = findViewById(IdRes.viewPager);
        viewPager.setAdapter(adapter);

        bottomNavigation = findViewById(IdRes.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        GameLog.debug("xxxHomeActivity onNavigationItemSelected position %s", item.getTitle());
                        int itemId = item.getItemId();
                        // Each menu id maps to its page index; an id with no match moves nothing
                        // but still returns true, so the tapped item shows as selected.
                        if (itemId == IdRes.menu_home) {
                            viewPager.setCurrentItem(0, false);
                        } else if (itemId == IdRes.menu_recent) {
                            viewPager.setCurrentItem(1, false);
                        } else if (itemId == IdRes.menu_initialized) {
                            viewPager.setCurrentItem(2, false);
                        } else if (itemId == IdRes.menu_me) {
                            viewPager.setCurrentItem(3, false);
                        }

                        return true;
                    }
                });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as a menu index, so this relies on the menu
                // items being in the same order as the pages.
                bottomNavigation.getMenu().getItem(position).setChecked(true);
                notifyPageSelected(NS26HomeActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // On first creation savedInstanceState is null, so getInt throws and the catch leaves the
        // index at 0, the home page.
        int restoreIndex = 0;
        try {
            restoreIndex = savedInstanceState.getInt("fragment_index_key");
        } catch (Exception e) {
        } catch (Error e) {
        }

        // For index 0 on a fresh pager the current item does not change, so no page-selected
        // callback fires; the title is therefore set directly on the next line.
        viewPager.setCurrentItem(restoreIndex);
        updateTitle(restoreIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.ns26_activity_home);
        DialogUtils.setupToolbar(this, (Toolbar) findViewById(IdRes.toolbar), false);
        setupViewPager(savedInstanceState);
        // The startup tasks in this block run only when the version flag is unset, while the share
        // prompt count below runs either way.
        if (!GameLauncher2.getVersionFlag(this)) {
            handleIntent();
            CommonUtils.checkStoreAndPrompt(this);
            NoticeDialogs.checkRemoteNotice(this);
            AdManager.getInstance().init(this);
        }
        SharePrompts.countSharePrompt(this, 3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.ns26_home, menu);
        // The billing item is removed whenever the version flag is set, so onOptionsItemSelected
        // can reach openBilling only when the flag is unset.
        if (GameLauncher2.getVersionFlag(this)) {
            try {
                menu.removeItem(IdRes.billingMI);
            } catch (Error error) {

            } catch (Exception e) {

            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == IdRes.searchMI) {
            // Search opens with "All" as its console under the same "extra_console" key that the
            // home console tiles send to the game list.
            startActivity(new Intent(this, NS26SearchActivity.class).putExtra("extra_console", "All"));
        } else if (id == IdRes.billingMI) {
            GameLauncher2.openBilling(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Works with the restore in setupViewPager; if the pager is still null the catch skips
            // saving, and the restore then finds no key and uses page 0.
            outState.putInt("fragment_index_key", viewPager.getCurrentItem());
        } catch (Exception e) {
        } catch (Error e) {
        }
        super.onSaveInstanceState(outState);
    }

    public final void updateTitle(int index) {
        // Index 1 puts the stored filter before the recents string, for example "NES" plus a space
        // plus that string; any index outside 1 to 3 gets the home title.
        if (1 == index) {
            updateTitleWithFilter();
        } else if (2 == index) {
            setTitle(AppStrings.name_initialized);
        } else if (3 == index) {
            setTitle(AppStrings.name_me);
        } else {
            setTitle(AppStrings.name_home);
        }
    }

    public final void updateTitleWithFilter() {
        String filter = getRecentPlayedFilter();
        setTitle(filter + " " + getString(AppStrings.name_recents));
    }

    @SuppressLint("ApplySharedPref")
    public void setRecentPlayedFilter(String filter) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("recent_played_filter", filter).commit();
        setTitle(filter + " " + getString(AppStrings.name_recents));
    }
}
