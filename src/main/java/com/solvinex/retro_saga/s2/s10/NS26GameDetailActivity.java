/*
 * Shows one game's details, loaded by the uid in the intent through a view model, and drives that
 * game's download through the shared Fetch instance. The view model's game LiveData steers
 * binding: when the observed item's uudd differs from the bound one, bindGameInfo wires the
 * buttons for its console and onGameChanged builds a request and looks up any stored download for
 * it. Progress button callbacks start, pause, resume or retry by the request id, and
 * onDownloadUpdated turns matching events into button state. The listener is added in onResume and
 * before each start, resume or retry, and removed in onPause.
 */
package com.solvinex.retro_saga.s2.s10;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdRequest;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.solvinex.retro_saga.databinding.AbcNs26ActivityGameDetailBinding;
import com.solvinex.retro_saga.common.AppFlags;
import com.solvinex.retro_saga.common.CommonUtils;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.widget.button.ProgressButton;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Reason;

import app.image.ImageBindings;

import res.AppLayouts;
import res.AppMenus;
import res.AppStrings;
import res.AppDrawables;
import res.IdRes;

import fetch.FetchProvider;

import model.GameItem;

import callback.DownloadCallback;
import callback.DownloadListener;
import callback.DownloadsCallback;

import logging.GameLog;

/**
 * Serves both as the download listener registered against the current request id and as the shared
 * click handler for the screen's buttons.
 */
public class NS26GameDetailActivity extends AppCompatActivity implements DownloadListener<Download>, View.OnClickListener {
    public AbcNs26ActivityGameDetailBinding binding;
    public GameDetailViewModel viewModel;
    /**
     * Set in onDestroy and checked in onDownloadUpdated, so download events that arrive after the
     * screen is gone never touch the binding.
     */
    public boolean destroyed = false;
    /**
     * Null until onGameChanged or the start-download path creates it; every Fetch call here is
     * guarded by hasRequest. After a successful enqueue it is replaced by the request Fetch hands
     * back.
     */
    public Request request;

    /**
     * Covers a null view model, null LiveData and no loaded value; callers check it before
     * dereferencing viewModel.game.getValue().
     */
    public final boolean isGameMissing() {
        return (viewModel == null || viewModel.game == null || viewModel.game.getValue() == null);
    }

    @Override
    public void onDownloadUpdated(Download download, Reason reason) {
        // Drops events after destroy or before any request exists.
        if (destroyed || !hasRequest()) {
            return;
        }

        // Drops events for other downloads, for example the old one after onGameChanged replaced
        // the request.
        if (request.getId() != download.getId()) {
            return;
        }

        // Only COMPLETED swaps to the play button; every other status is handed to the progress
        // button to render.
        if (download.getStatus() == Status.COMPLETED) {
            setPlayButtonVisible(true);
            GameLog.debug("GameDetailActivity FetchListener onCompleted");
        } else {
            binding.progressButton.setDownload(download);
        }
    }

    public final void setupToolbar() {
        DialogUtils.setupToolbar(this, binding.toolbar, true);
    }

    public final void requestDownload() {
        // The listener goes on before enqueueing so progress events from the new download are not
        // missed.
        registerListener();

        if (!hasRequest()) {
            return;
        }

        FetchProvider.Companion.getInstance().enqueue(request, new DownloadsCallback<Request>() {
            @Override
            public void onResult(Request request) {
                NS26GameDetailActivity.this.request = request;
            }
        }, new DownloadsCallback<com.tonyodev.fetch2.Error>() {
            @Override
            public void onResult(com.tonyodev.fetch2.Error error) {
                // Only FILE_NOT_FOUND shows a tip to the user; every other error is just logged.
                if (error == com.tonyodev.fetch2.Error.FILE_NOT_FOUND) {
                    DialogUtils.showTipMessage(NS26GameDetailActivity.this, AppStrings.file_not_found);
                }
                GameLog.debug("GameDetailActivity Error: %1$s", error.toString());
            }
        });
    }

    public final void setPlayButtonVisible(boolean visible) {
        // The two buttons are exclusive; INVISIBLE rather than GONE keeps the hidden one's space
        // in the layout.
        binding.playButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.progressButton.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    public final void updateFavoriteIcon() {
        try {
            // A missing game shows the outline icon, and any failure is swallowed, leaving the
            // icon unchanged.
            binding.favoriteButton.setImageResource(!isGameMissing() && viewModel.game.getValue().isFav() ? AppDrawables.ic_favorite : AppDrawables.ic_favorite_outline);
        } catch (Exception | Error ignored) {

        }
    }

    /**
     * Runs from onResume and on each game change; every listener it sets overwrites the previous
     * one, so repeated calls are harmless.
     */
    public final void bindGameInfo() {
        if (isGameMissing()) {
            return;
        }

        String console = viewModel.game.getValue().getConsole();
        // An empty console skips everything below, including the title, site link and button
        // handlers.
        if (TextUtils.isEmpty(console)) {
            return;
        }
        setTitle(viewModel.game.getValue().getFileName());

        // A console with no path hides the site link; otherwise the text names the platform and a
        // click opens the site with the path appended, rechecking the game at click time.
        final String path = GameLauncher2.getTop100Path(console);
        if (TextUtils.isEmpty(path)) {
            binding.siteLink.setVisibility(View.GONE);
        } else {
            binding.siteLink.setVisibility(View.VISIBLE);
            binding.siteLink.setText(getString(AppStrings.view_on_site, getString(GameLauncher2.getPlatformStringRes(console))));
            binding.siteLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isGameMissing()) {
                        CommonUtils.openUrl(NS26GameDetailActivity.this, "https://www.game-portal.example/" + path);
                    }
                }
            });
        }

        // One flag both hides fbContainer and, below, decides whether BIOS consoles are gated
        // behind the required dialog.
        boolean isFBPresent = GameLauncher2.getVersionFlag(this);
        binding.fbContainer.setVisibility(isFBPresent ? View.GONE : View.VISIBLE);
        binding.fbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameLauncher2.openBilling(v.getContext());
            }
        });

        // Unsupported consoles are checked first and get the tip dialog whatever the flag; BIOS
        // consoles are gated only when the flag is false, with a dialog whose action opens
        // billing; all others let the progress button handle its own click.
        if (GameLauncher2.UNSUPPORTED_PLATFORM_LIST.contains(console)) {
            binding.progressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewDetail) {
                    DialogUtils.showTipDialog(NS26GameDetailActivity.this);
                }
            });
        } else if (!isFBPresent && GameLauncher2.BIOS_PLATFORM_LIST.contains(console)) {
            binding.progressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    DialogUtils.showMessageDialog(NS26GameDetailActivity.this,
                            AppStrings.dialog_required_message,
                            getString(AppStrings.dialog_required_action),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            GameLauncher2.openBilling(v.getContext());
                        }});
                }
            });
        } else {
            binding.progressButton.setActivity(this);
            binding.progressButton.setOnClickListener(binding.progressButton);
        }
    }

    /**
     * Dispatches on view id; the link button and link text both open the game's link, and the
     * cover image and preview button both open a single-image viewer with saving turned off.
     */
    @Override public void onClick(View v) {
        final int id = v.getId();

        if (id == binding.favoriteButton.getId()) {
            viewModel.toggleFavorite();
        } else if (id == binding.linkButton.getId()) {
            if (!isGameMissing()) {
                CommonUtils.openUrl(this, viewModel.game.getValue().getLink());
            }
        } else if (id == binding.playButton.getId()) {
            DialogUtils.guardAction(this, viewModel.game.getValue());
        } else if (id == binding.coverImage.getId() || id == binding.previewButton.getId()) {
            if (!isGameMissing()) {
                try {
                    new XPopup.Builder(this)
                            .asCustom(new ImageViewerPopupView(this)
                                    .setSingleSrcView(binding.coverImage, viewModel.game.getValue().getImageUrl()).isShowSaveButton(false)
                                    .setXPopupImageLoader(new ImageBindings.ImagePreloader()))
                            .show();
                } catch (Exception | Error ignored) {

                }
            }
        } else if (id == binding.linkText.getId()) {
            if (!isGameMissing()) {
                CommonUtils.openUrl(this, viewModel.game.getValue().getLink());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;

        // The -1 default marks a missing extra, so any uid below 1 finishes the activity.
        long gameUid = getIntent().getLongExtra("EXTRA_GAME_UID", -1);
        if (gameUid < 1) {
            finish();
        }

        binding = DataBindingUtil.setContentView(this, AppLayouts.abc_ns26_activity_game_detail);
        binding.setLifecycleOwner(this);
        binding.linkButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        binding.favoriteButton.setOnClickListener(this);
        binding.linkText.setOnClickListener(this);
        binding.previewButton.setOnClickListener(this);
        binding.coverImage.setOnClickListener(this);

        // The view model is scoped to this activity, so it survives configuration changes;
        // loadGame feeds the game LiveData observed below.
        viewModel = ViewModelProviders.of(this).get(GameDetailViewModel.class);
        viewModel.loadGame(gameUid);

        setupToolbar();

        // Each callback re-registers the listener where it acts on a download, so events resume
        // after onPause removed it.
        binding.progressButton.setStateChangeListener(new ProgressButton.StateChangeListener() {
            @Override
            public void onResumeDownload() {
                registerListener();
                if (hasRequest()) {
                    FetchProvider.Companion.getInstance().resume(request.getId());
                }
            }

            @Override
            public void onIdle() {
            }

            @Override
            public void onRetryDownload() {
                registerListener();
                if (hasRequest()) {
                    FetchProvider.Companion.getInstance().retry(request.getId());
                }
            }

            @Override
            public void onStartDownload() {
                // With a valid URL the request built in onGameChanged is enqueued directly;
                // otherwise the view model fetches a URL, an empty result is ignored, and a
                // non-empty one is stored as the fetch link and turned into a fresh request before
                // enqueueing.
                GameItem current = viewModel.game.getValue();
                if (DownloadUtils.hasValidUrl(current)) {
                    requestDownload();
                    return;
                }
                viewModel.requestDownloadUrl(new GameDetailViewModel.ResultCallback() {
                    @Override
                    public void onResult(String url) {
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        GameItem current = viewModel.game.getValue();
                        current.setFetchLink(url);
                        NS26GameDetailActivity.this.request = DownloadUtils.createRequest(current);
                        requestDownload();
                    }
                });
            }

            @Override
            public void onPauseDownload() {
                if (hasRequest()) {
                    FetchProvider.Companion.getInstance().pause(request.getId());
                }
            }
        });

        viewModel.game.observe(this, new Observer<GameItem>() {
            @Override
            public void onChanged(GameItem gameItem) {
                // Rebinding and the download lookup run only for the first item or when uudd
                // changes, so updates to the same game, such as a favorite toggle, just refresh
                // the bound data and the icon.
                if (binding.getGame() == null || gameItem.getUudd() != binding.getGame().getUudd()) {
                    bindGameInfo();
                    onGameChanged(gameItem);
                }
                binding.setGame(gameItem);
                updateFavoriteIcon();
            }
        });

        updateFavoriteIcon();

        // The ad view is touched only when the flag is false; when it is true the view keeps its
        // layout default.
        if (!GameLauncher2.getVersionFlag(this)) {
            if (AppFlags.adsEnabled) {
                binding.adView.setVisibility(View.VISIBLE);
                try {
                    binding.adView.loadAd(new AdRequest.Builder().build());
                } catch (Error | Exception ignored) {
                }
            } else {
                binding.adView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppMenus.menu_game_detail, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        GameLog.debug("GameDetailActivity onDestroy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Both handled items still fall through to super, whose result is returned.
        if (id == android.R.id.home) {
            finish();
        } else if (id == IdRes.menu_item_action) {
            CommonUtils.shareApp(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerListener in onResume; removal failures are ignored.
        if (hasRequest()) {
            try {
                FetchProvider.Companion.getInstance().removeListener(request.getId(), this);
            } catch (Exception | Error e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding here refreshes the listeners and the site link each time the screen returns to
        // the foreground.
        bindGameInfo();
        registerListener();
    }

    public final void registerListener() {
        if (hasRequest()) {
            FetchProvider.Companion.getInstance().addListener(request.getId(), this);
        }
    }

    /**
     * Without a valid URL the progress button is cleared and the play button hidden. Otherwise a
     * request is built and the stored download with its id is looked up: a completed one shows the
     * play button; a missing or unfinished one shows the progress button, is re-enqueued when
     * DownloadUtils.isActive accepts it, and its state is passed to the button.
     */
    public final void onGameChanged(final GameItem current) {
        if (!DownloadUtils.hasValidUrl(current)) {
            binding.progressButton.setDownload(null);
            setPlayButtonVisible(false);
            return;
        }

        request = DownloadUtils.createRequest(current);
        FetchProvider.Companion.getInstance().getDownload(request.getId(),
            new DownloadCallback<Download>() {
                @Override
                public void onResult(Download downloadInfo) {
                    if (downloadInfo == null || (downloadInfo.getStatus() != Status.COMPLETED)) {
                        setPlayButtonVisible(false);
                        if (DownloadUtils.isActive(downloadInfo)) {
                            requestDownload();
                        }
                        binding.progressButton.setDownload(downloadInfo);
                    } else {
                        setPlayButtonVisible(true);
                    }
                }
        });
    }

    /**
     * Guard used before every use of request, including each Fetch call and listener change.
     */
    public final boolean hasRequest() {
        return (request != null);
    }
}
