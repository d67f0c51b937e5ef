/*
 * Feeds the home list: position 0 is a fixed console row, and each later position shows one game
 * from the adapter's own copy of the games. Each tile in the console row opens the game list
 * activity with a console name as an extra, and its "more" view opens the other-console screen.
 * setGames replaces that copy without notifying, so callers must call notifyDataSetChanged
 * afterwards, as the home fragment does on the main thread.
 */
package com.solvinex.retro_saga.s2.s5.s1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvinex.retro_saga.ui.base.BaseNormalViewHolder;
import com.solvinex.retro_saga.s2.s3.NS26OtherConsoleActivity;
import com.solvinex.retro_saga.s2.s6.NS26GameListActivity;

import res.AppLayouts;
import res.IdRes;

import model.GameItem;

import java.util.ArrayList;
import java.util.List;

public class HomeRandomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final int viewTypeConsole = 0;
    public final int viewTypeNormal = 1;
    /**
     * The adapter owns this list: setGames clears it and refills it instead of keeping the
     * caller's list, so later changes to that list appear only after setGames runs again.
     */
    public List<GameItem> games = new ArrayList<>();

    public HomeRandomAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null argument leaves the current games in place rather than emptying the list.
     */
    public void setGames(List<GameItem> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the console header, so an empty game list still yields a count of 1:
        // the console row alone.
        return this.games.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 binds nothing because the console row's listeners are attached once, when its
        // holder is created.
        int itemViewType = getItemViewType(position);
        if (itemViewType == viewTypeConsole) {
        } else {
            // Shifts past the header, for example position 3 reads games.get(2); null entries are
            // skipped.
            int gamePosition = toGamePosition(position);
            GameItem gameItem = games.get(gamePosition);
            if (null != gameItem) {
                BaseNormalViewHolder baseNormalViewHolder = (BaseNormalViewHolder) holder;
                baseNormalViewHolder.bind(this.activity, gameItem);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type gets the normal game holder, which onBindViewHolder then casts to
        // BaseNormalViewHolder.
        if (viewType == viewTypeConsole) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(AppLayouts.ns26_item_console, parent, false);
            return new HomeConsoleViewHolder(this.activity, view);
        }
        return BaseNormalViewHolder.create(parent);
    }

    // The console row takes position 0, so games start one position later.
    public int toGamePosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (0 == position) {
            return viewTypeConsole;
        }
        return viewTypeNormal;
    }

    /**
     * Header row with one image per console and a "more" view; every console image shares
     * clickListener, which maps the clicked view's id to a console name.
     */
    public static class HomeConsoleViewHolder extends RecyclerView.ViewHolder {

        public Activity activity;

        public HomeConsoleViewHolder(Activity activity,@NonNull View itemView) {
            super(itemView);
            this.activity = activity;

            itemView.findViewById(IdRes.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();
                    context.startActivity(new Intent(context, NS26OtherConsoleActivity.class));
                }
            });

            // clickListener is a field initializer, so it is already assigned when the constructor
            // body reaches these calls.
            itemView.findViewById(IdRes.nesIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.snesIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.n64IV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.gbIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.gbcIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.gbaIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.ndsIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.arcadeIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.mameIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.genesisIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.segaMDIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.segaCDIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.pspIV).setOnClickListener(clickListener);
            itemView.findViewById(IdRes.psxIV).setOnClickListener(clickListener);
        }

        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(HomeConsoleViewHolder.this, view);
            }
        };

        public static void handleClick(HomeConsoleViewHolder holder, View view) {
            holder.onConsoleClick(view);
        }

        public final void onConsoleClick(View view) {
            Context context = view.getContext();
            // "GB" is the default, so an id with no matching branch still opens the GB list.
            String console = "GB";
            int id = view.getId();
            if (id == IdRes.nesIV) {
                console = "NES";
            } else if (id == IdRes.snesIV) {
                console = "SNES";
            } else if (id == IdRes.gbIV) {
                console = "GB";
            } else if (id == IdRes.gbcIV) {
                console = "GBC";
            } else if (id == IdRes.gbaIV) {
                console = "GBA";
            } else if (id == IdRes.n64IV) {
                console = "N64";
            } else if (id == IdRes.ndsIV) {
                console = "NDS";
            } else if (id == IdRes.arcadeIV) {
                console = "Arcade";
            } else if (id == IdRes.mameIV) {
                console = "MAME2003+";
            } else if (id == IdRes.genesisIV) {
                console = "Genesis";
            } else if (id == IdRes.segaMDIV) {
                console = "GG";
            } else if (id == IdRes.segaCDIV) {
                console = "SegaCD";
            } else if (id == IdRes.pspIV) {
                console = "PSP";
            } else if (id == IdRes.psxIV) {
                console = "PSX";
            }
            // The game list receives the console name under "extra_console", the key the
            // activity's search also uses with "All".
            context.startActivity(new Intent(context, NS26GameListActivity.class)
                    .putExtra("extra_console", console));
        }
    }

}
