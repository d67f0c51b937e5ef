/*
 * Holds the inflated data binding of one download row and fills it from a game and its possibly
 * null Download.
 */
package com.solvinex.retro_saga.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.databinding.AbcNs26GameDownloadListItemBinding;
import com.tonyodev.fetch2.Download;

import model.GameItem;
import res.AppLayouts;

/** A downloading row: the game with its download's state and progress. */
public class BaseListViewHolder extends RecyclerView.ViewHolder {
    public final AbcNs26GameDownloadListItemBinding binding;

    public BaseListViewHolder(AbcNs26GameDownloadListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseListViewHolder create(ViewGroup parent) {
        // Passing false leaves the inflated row unattached, because RecyclerView attaches item
        // views itself.
        return new BaseListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                AppLayouts.abc_ns26_game_download_list_item, parent, false));
    }

    public void bind(GameItem game, Download download) {
        binding.setGame(game);
        // Negative values clamp to 0, so -1 shows as 0; a null download also shows 0.
        int progress = download == null ? 0 : Math.max(0, download.getProgress());
        binding.progress.setProgress(progress);
        // The status enum name plus the percent, e.g. DOWNLOADING and 42 give "DOWNLOADING 42%".
        // No download gives empty text.
        binding.status.setText(download == null ? "" : download.getStatus() + " " + progress + "%");
    }
}
