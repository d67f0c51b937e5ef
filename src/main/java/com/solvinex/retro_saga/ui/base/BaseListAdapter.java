/*
 * Shows a paged list of GameItem rows, each with its game's Download, which it caches in
 * downloads. onBindViewHolder looks the cache up by the game's fetch link. On a miss it asks
 * FetchProvider for the download by id and passes updateDownload as the callback. That callback
 * stores the result and redraws the matching row, so the second bind finds the entry.
 */
package com.solvinex.retro_saga.ui.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;

import com.solvinex.retro_saga.common.DownloadUtils;
import com.tonyodev.fetch2.Download;

import java.util.HashMap;
import java.util.Map;

import fetch.FetchProvider;
import model.GameItem;

/**
 * A paged list of games being downloaded, each row with its download's latest state; a row that
 * has none yet asks FetchProvider for it.
 */
public class BaseListAdapter extends PagedListAdapter<GameItem, BaseListViewHolder> {
    /**
     * Keyed by Download.getUrl(), which must equal GameItem.getFetchLink() for a row to find its
     * download. This class only adds or replaces entries here.
     */
    public final Map<String, Download> downloads = new HashMap<>();

    public BaseListAdapter() {
        super(BaseNormalListAdapter.DIFF_CALLBACK);
    }

    /** Keeps the download's state and redraws its row. */
    public void updateDownload(Download download) {
        if (download == null) return;
        downloads.put(download.getUrl(), download);
        // positionOf returns -1 when no loaded row has this URL, and then no row is redrawn,
        // though the cache still keeps the download.
        int position = BaseNormalListAdapter.positionOf(getCurrentList(), download);
        if (position >= 0) notifyItemChanged(position);
    }

    @NonNull
    @Override
    public BaseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseListViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseListViewHolder holder, int position) {
        GameItem game = getItem(position);
        Download download = game == null ? null : downloads.get(game.getFetchLink());
        // Until the callback fills the map, every bind of this row asks again. Meanwhile the row
        // is bound with a null download, so it shows zero progress and empty status text.
        if (game != null && download == null) {
            FetchProvider.Companion.getInstance().getDownload(DownloadUtils.getDownloadId(game), this::updateDownload);
        }
        holder.bind(game, download);
    }
}
