/*
 * Shows a paged list of game rows and owns the DiffUtil callback and the positionOf helper that
 * BaseListAdapter also uses. Rows are told apart by uudd. Each bound row receives the adapter's
 * activity for its click handler.
 */
package com.solvinex.retro_saga.ui.base;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.tonyodev.fetch2.Download;

import model.GameItem;

/** A paged list of game rows. */
public class BaseNormalListAdapter extends PagedListAdapter<GameItem, BaseNormalViewHolder> {
    /**
     * Rows with the same uudd are the same game. Their contents differ only when the favourite
     * flag changes, so a change to any other field alone does not redraw a row.
     */
    public static final DiffUtil.ItemCallback<GameItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            return oldItem.getUudd() == newItem.getUudd();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GameItem oldItem, @NonNull GameItem newItem) {
            return oldItem.getUudd() == newItem.getUudd() && oldItem.isFav() == newItem.isFav();
        }
    };

    /**
     * Null until setActivity is called. Rows bound before then keep that null and ignore clicks.
     */
    public Activity activity;

    public BaseNormalListAdapter() {
        this(DIFF_CALLBACK);
    }

    public BaseNormalListAdapter(@NonNull DiffUtil.ItemCallback<GameItem> diffCallback) {
        super(diffCallback);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Redraws the row of the game that this download fetches. */
    public void updateDownload(Download download) {
        // A null download, or one matching no loaded row, redraws nothing.
        int position = positionOf(getCurrentList(), download);
        if (position >= 0) notifyItemChanged(position);
    }

    /**
     * Returns the index of the first loaded row whose fetch link equals the download's URL. It
     * returns -1 for a null list, a null download or no match. Placeholder rows (null items) are
     * skipped. It scans every row, so its cost grows with the list size.
     */
    static int positionOf(PagedList<GameItem> list, Download download) {
        if (list == null || download == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            GameItem game = list.get(i);
            if (game != null && download.getUrl().equals(game.getFetchLink())) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseNormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseNormalViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
        holder.bind(activity, getItem(position));
    }
}
