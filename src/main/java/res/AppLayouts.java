/*
 * Re-exports R.layout ids as int constants, so code can name layouts through res.AppLayouts. Each
 * field holds exactly R's id. Most fields keep their resource's name, so a resource can be found
 * under the field's name.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The app's layouts, under the names the screens use.
 */
public class AppLayouts {
    public static final int abc_ns26_activity_billing = R.layout.abc_ns26_activity_billing;
    public static final int abc_ns26_activity_game_detail = R.layout.abc_ns26_activity_game_detail;
    public static final int abc_ns26_activity_game_downloading_list = R.layout.abc_ns26_activity_game_downloading_list;
    public static final int abc_ns26_activity_game_favorite = R.layout.abc_ns26_activity_game_favorite;
    public static final int abc_ns26_activity_game_list = R.layout.abc_ns26_activity_game_list;
    public static final int abc_ns26_activity_game_search = R.layout.abc_ns26_activity_game_search;
    public static final int abc_ns26_fragment_game_initialized = R.layout.abc_ns26_fragment_game_initialized;
    /**
     * The row layouts that BaseListViewHolder and BaseNormalViewHolder inflate through
     * DataBindingUtil. Data binding names their binding classes after these layout files, so
     * renaming a layout renames its binding class too.
     */
    public static final int abc_ns26_game_download_list_item = R.layout.abc_ns26_game_download_list_item;
    public static final int abc_ns26_game_normal_list_item = R.layout.abc_ns26_game_normal_list_item;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_other_console = R.layout.activity_other_console;
    public static final int fragment_me = R.layout.fragment_me;
    public static final int fragment_recent = R.layout.fragment_recent;
    public static final int ns26_activity_home = R.layout.ns26_activity_home;
    public static final int ns26_fragment_home = R.layout.ns26_fragment_home;
    public static final int ns26_item_console = R.layout.ns26_item_console;
    /**
     * The Java name is camel case, but the resource is popup_filter_game; search the resources by
     * the R name.
     */
    public static final int popupFilterGame = R.layout.popup_filter_game;
}
