/*
 * Shows the paged game list for the console passed as an intent extra, with a chip filter popup
 * and per-item refreshes driven by download events. Without the extra, onCreate finishes at once.
 * Otherwise it shows a loading popup, hands the console to the view model and observes games; each
 * emission hides the loading popup, toggles the empty message and feeds the adapter. The filter
 * popup is built on the first menu tap, its chips are filled from a disk-executor query, and
 * dismissing it sends the chosen values back through setFilter, which produces a new list. The
 * fetch listener is added in onResume and removed in onPause.
 */
package com.solvinex.retro_saga.s2.s6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameListBinding;
import com.solvinex.retro_saga.ui.base.BaseNormalListAdapter;
import com.solvinex.retro_saga.s2.s2.NS26SearchActivity;
import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.CommonUtils;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.common.RatePrompts;
import com.tonyodev.fetch2.Download;

import fetch.FetchListenerAdapter;
import fetch.FetchProvider;
import fetch.FetchListener;

import java.util.List;

import logging.GameLog;

import res.AppLayouts;
import res.AppMenus;
import res.AppStrings;
import res.AppStyles;
import res.IdRes;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class NS26GameListActivity extends AppCompatActivity {

    public GameListViewModel viewModel;
    public BaseNormalListAdapter adapter;
    public AbcNs26ActivityGameListBinding binding;
    /**
     * Holds only the latest popup from showLoading, so hideLoading can dismiss only that one.
     */
    public BasePopupView loadingPopup;
    /**
     * Null until the first filter menu tap; the list observer treats null as no filter chosen yet.
     */
    public FilterPopupView filterPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String console = getIntent().getStringExtra(NS26GameListActivity.EXTRA_CONSOLE);
        // TextUtils.isEmpty is true for both null and "", so either ends the activity.
        if(TextUtils.isEmpty(console)) {
            finish();
            return;
        }

        // Stays up until the first list emission reaches the observer below, which hides it.
        showLoading();
        binding = DataBindingUtil.setContentView(this, AppLayouts.abc_ns26_activity_game_list);
        DialogUtils.setupToolbar(this, binding.toolbar, true);

        setTitle(GameLauncher2.getPlatformStringRes(console));
        viewModel = ViewModelProviders.of(this).get(GameListViewModel.class);
        viewModel.setConsole(console);
        // Attached before the adapter exists; LiveData delivers only once the activity is started,
        // and the adapter null check guards the first value anyway.
        viewModel.games.observe(this, new Observer<PagedList<model.GameItem>>() {
            @Override
            public void onChanged(PagedList<model.GameItem> gameList) {
                hideLoading();

                // && binds tighter than ||, so the text is hidden when the list has items or the
                // popup was never opened. Example: an empty list before any filtering keeps it
                // hidden; an empty list after choosing genre "RPG" shows the message with "RPG"
                // and the region value.
                if (gameList != null && !gameList.isEmpty() || filterPopup == null) {
                    binding.emptyText.setVisibility(View.GONE);
                } else {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.emptyText.setText(getString(AppStrings.filterEmptyResult, filterPopup.firstFilterValue(), filterPopup.secondFilterValue()));
                }

                if (adapter != null) {
                    adapter.submitList(gameList);
                }
            }
        });

        adapter = new BaseNormalListAdapter();
        adapter.setActivity(this);
        binding.recyclerView.setAdapter(adapter);
        // Brings the list back to the top when the adapter reports moved or removed items; scroll
        // failures are swallowed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                GameLog.debug("GameListActivity AdapterDataObserver onItemRangeMoved fromPosition = " + fromPosition + " toPosition = " + toPosition + " itemCount = " + itemCount);

                // A move whose target is position 0 is left alone; any other target scrolls to the
                // top.
                if (toPosition != 0) {
                    try {
                        binding.recyclerView.scrollToPosition(0);
                    } catch (Exception | Error e) {
                        // skip
                    }
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                GameLog.debug("GameListActivity AdapterDataObserver onItemRangeRemoved positionStart = " + positionStart + " itemCount = " + itemCount);

                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception | Error e) {
                    // skip
                }
            }
        });

        RatePrompts.countRatePrompt(this, getString(AppStrings.app_name), 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(AppMenus.game_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == IdRes.actionFilter) {
            try {
                showFilterPopup();
            } catch (Exception | Error e) {
                // skip
            }
        } else if (itemId == IdRes.action_search) {
            startActivity(new Intent(this, NS26SearchActivity.class).putExtra(EXTRA_CONSOLE, viewModel.console));
        }

        // Only the home item returns true directly; filter and search still fall through to the
        // superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with addListener in onResume, so download events touch the adapter only while
        // this screen is resumed.
        FetchProvider.Companion.getInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        FetchProvider.Companion.getInstance().addListener(fetchListener);
        // Rebinds every row on return, since download events were not received while paused.
        adapter.notifyDataSetChanged();
        // The billing button is hidden when getVersionFlag is true; the click listener is set
        // again on each resume, replacing the previous one.
        binding.billingButton.setVisibility(GameLauncher2.getVersionFlag(this) ? View.GONE : View.VISIBLE);
        binding.billingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameLauncher2.openBilling(v.getContext());
            }
        });
    }

    // Refreshes the matching list item when a download is removed, deleted or completed
    public final FetchListener fetchListener = new FetchListenerAdapter() {
        @Override
        public void onRemoved(Download download) {
            // All three handlers pass the download to the adapter the same way and differ only in
            // the log text.
            adapter.updateDownload(download);
            GameLog.debug("GameListActivity FetchListener onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.updateDownload(download);
            GameLog.debug("GameListActivity FetchListener onDeleted");
        }

        @Override
        public void onCompleted(Download download) {
            adapter.updateDownload(download);
            GameLog.debug("GameListActivity FetchListener onCompleted");
        }
    };

    /**
     * The first call builds the popup anchored to the toolbar and starts loading its options;
     * later calls reuse the same instance, so chip choices persist, and show it only if it is not
     * already showing. Options are loaded once, at first open.
     */
    public final void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = (FilterPopupView) new XPopup.Builder(NS26GameListActivity.this)
                    .atView(binding.toolbar)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow() {
                            GameLog.debug("CustomPartShadowPopupView onShow");
                        }

                        @Override
                        public void onDismiss() {
                            // Reload the list with the filters chosen in the popup
                            showLoading();
                            // Every dismiss reloads the list, even with no change. The arguments
                            // follow setFilter's order: the second value as region, the first as
                            // genre, then newestFirst, and the third as start_by.
                            viewModel.setFilter(filterPopup.secondFilterValue(), filterPopup.firstFilterValue(), filterPopup.newestFirst, filterPopup.thirdFilterValue());
                        }
                    })
                    .asCustom(new FilterPopupView(this))
                    .show();

            // Filter options are read off the main thread, chips are added on it
            AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Genre goes to the first group, region to the second and start_by to the
                    // third; onDismiss and the empty-result message rely on this mapping.
                    final List<String> firstOptions = viewModel.getGenreOptions();
                    final List<String> secondOptions = viewModel.getRegionOptions();
                    final List<String> thirdOptions = viewModel.getStartByOptions();
                    AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // This can run before the popup's onCreate has bound its groups, which
                            // is why each populate method binds its group when it is still null.
                            filterPopup.populateFirstGroup(firstOptions);
                            filterPopup.populateSecondGroup(secondOptions);
                            filterPopup.populateThirdGroup(thirdOptions);
                        }
                    });
                }
            });
        } else if (!filterPopup.isShow()) {
            filterPopup.show();
        }
    }

    public final void hideLoading() {
        // Dismisses only a popup that is still showing; a null popup is skipped.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    /**
     * Also passed to NS26SearchActivity with the current console.
     */
    static final String EXTRA_CONSOLE = "extra_console";

    public final void showLoading() {
        loadingPopup = DialogUtils.showInfoPopup(this, true);
    }

    /**
     * Keeps the chosen tag of each chip group and the sort choice in fields, which survive dismiss
     * because the activity reuses one instance.
     */
    public class FilterPopupView extends PartShadowPopupView {
        /**
         * Tag of each group's All chip; the visible label comes from a string resource, while the
         * tag stays this fixed text.
         */
        static final String ALL = "All";

        public String firstFilter = ALL;
        public String secondFilter = ALL;
        public String thirdFilter = ALL;
        public boolean newestFirst = true;

        public FilterPopupView(@NonNull Context context) {
            super(context);
        }

        /**
         * The tag carries the filter value read back by the group listeners, and the assigned view
         * id lets ChipGroup report the chip through getCheckedChipId.
         */
        public final Chip createChip(String item, String chipTag) {
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(getContext(),
                    null,
                    0,
                    AppStyles.filterChip);
            Chip chip = new Chip(getContext());
            chip.setChipDrawable(chipDrawable);
            chip.setText(item);
            CommonUtils.assignViewId(chip);
            chip.setTag(chipTag);
            return chip;
        }

        /**
         * Turns the All tag, in any case, into "" for the view model; example: "all" gives "",
         * "Japan" gives "Japan". An option whose own text is All would also yield "".
         */
        public final String firstFilterValue() {
            return ALL.equalsIgnoreCase(firstFilter) ? "" : firstFilter;
        }

        public final String secondFilterValue() {
            return ALL.equalsIgnoreCase(secondFilter) ? "" : secondFilter;
        }

        public final String thirdFilterValue() {
            return ALL.equalsIgnoreCase(thirdFilter) ? "" : thirdFilter;
        }

        /**
         * Null until bindFirstGroup runs, either from onCreate or from populateFirstGroup.
         */
        public ChipGroup firstGroup;

        /**
         * Binds the group itself if this runs before onCreate() has done so. The All chip comes
         * first, and the chip whose tag matches the current filter, ignoring case, starts checked.
         * An empty list adds only the All chip.
         */
        public final void populateFirstGroup(List<String> items) {
            Chip chipAll = createChip(getString(AppStrings.filterAll), ALL);
            if(firstGroup == null) {
                bindFirstGroup();
            }
            if(chipAll != null) {
                firstGroup.addView(chipAll);
                if (ALL.equalsIgnoreCase(firstFilter)) {
                    chipAll.setChecked(true);
                }
            }
            for(String item: items) {
                Chip chip = createChip(item, item);
                if(chip == null) continue;
                firstGroup.addView(chip);
                if (item.equalsIgnoreCase(firstFilter)) {
                    chip.setChecked(true);
                }
            }
        }

        public ChipGroup secondGroup;

        /**
         * Works like populateFirstGroup, on secondGroup and secondFilter; the activity fills it
         * with region options.
         */
        public final void populateSecondGroup(List<String> items) {
            Chip chipAll = createChip(getString(AppStrings.filterAll), ALL);
            if(secondGroup == null) {
                bindSecondGroup();
            }
            if(chipAll != null) {
                secondGroup.addView(chipAll);
                if (ALL.equalsIgnoreCase(secondFilter)) {
                    chipAll.setChecked(true);
                }
            }
            for(String item: items) {
                Chip chip = createChip(item, item);
                if(chip == null) continue;
                secondGroup.addView(chip);
                if (item.equalsIgnoreCase(secondFilter)) {
                    chip.setChecked(true);
                }
            }
        }

        public ChipGroup thirdGroup;

        /**
         * Works like populateFirstGroup, on thirdGroup and thirdFilter; the activity fills it with
         * start_by options.
         */
        public final void populateThirdGroup(List<String> items) {
            Chip chipAll = createChip(getString(AppStrings.filterAll), ALL);
            if(thirdGroup == null) {
                bindThirdGroup();
            }
            if(chipAll != null) {
                thirdGroup.addView(chipAll);
                if (ALL.equalsIgnoreCase(thirdFilter)) {
                    chipAll.setChecked(true);
                }
            }
            for(String item: items) {
                Chip chip = createChip(item, item);
                if(chip == null) continue;
                thirdGroup.addView(chip);
                if (item.equalsIgnoreCase(thirdFilter)) {
                    chip.setChecked(true);
                }
            }
        }

        /**
         * The listener copies the checked chip's tag into firstFilter. With no chip checked the id
         * is View.NO_ID, findViewById returns null, the call throws and is caught, and firstFilter
         * keeps its previous value.
         */
        public final void bindFirstGroup() {
            firstGroup = findViewById(IdRes.firstChipGroup);
            firstGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);

                    try {
                        firstFilter = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error e) {
                        // silent
                    }
                }
            });
        }

        /**
         * Same as bindFirstGroup, writing secondFilter.
         */
        public final void bindSecondGroup() {
            secondGroup = findViewById(IdRes.secondChipGroup);
            secondGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);

                    try {
                        secondFilter = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error e) {
                        // silent
                    }
                }
            });
        }

        /**
         * Same as bindFirstGroup, writing thirdFilter.
         */
        public final void bindThirdGroup() {
            thirdGroup = findViewById(IdRes.thirdChipGroup);
            thirdGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);

                    try {
                        thirdFilter = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error e) {
                        // silent
                    }
                }
            });
        }

        public ChipGroup sortGroup;

        public final void bindSortGroup() {
            sortGroup = findViewById(IdRes.sortChipGroup);
            sortGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.disableCheckedChip(group);

                    // True only for the newest-first chip; any other id, including no selection,
                    // means oldest first.
                    newestFirst = group.getCheckedChipId() == IdRes.chipNewestFirst;
                }
            });
            // Called after the listener is set, so the listener also runs for the initial
            // selection.
            sortGroup.check(newestFirst ? IdRes.chipNewestFirst : IdRes.chipOldestFirst);
        }

        @Override
        public int getImplLayoutId() {
            return AppLayouts.popupFilterGame;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            GameLog.debug("FilterGamePopupView onCreate");

            // Binds the groups once the layout is inflated; the populate methods bind again only
            // when a group is still null.
            bindSortGroup();
            bindFirstGroup();
            bindThirdGroup();
            bindSecondGroup();

            // dismiss() also leads to the onDismiss callback set in showFilterPopup, which reloads
            // the list with the chosen filters.
            findViewById(IdRes.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            GameLog.debug("FilterGamePopupView onDismiss");
        }

        @Override
        public void onShow() {
            super.onShow();
            GameLog.debug("FilterGamePopupView onShow");
        }
    }
}
