/*
 * Gathers the view and menu item ids into int constants, each read once from the matching R.id
 * field when the class loads, so code can refer to ids through one class. Callers depend on these
 * field names rather than on the layout ids. Renaming a field here means updating every caller,
 * while renaming an id means changing only the right-hand side of its line.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The view and menu item ids the screens look up.
 */
public class IdRes {
    /**
     * Fields are kept in ASCII order of their names, with capitals before lower case and letters
     * before the underscore, so a new id belongs at its sorted place.
     */
    public static final int about_button = R.id.about_button;
    /**
     * Naming is mixed: some fields switch to camelCase (actionFilter for action_filter) while
     * others keep the id's own name (action_search), so search by the R.id name when tracing a
     * field back to its layout.
     */
    public static final int actionFilter = R.id.action_filter;
    public static final int action_search = R.id.action_search;
    public static final int arcadeIV = R.id.arcade_iv;
    public static final int billingMI = R.id.billing_mi;
    public static final int billing_button = R.id.billing_button;
    public static final int bottomNavigation = R.id.bottom_navigation;
    /**
     * The btn_ fields keep their ids' names unchanged, one field per id from btn_2600 to btn_wsc.
     */
    public static final int btn_2600 = R.id.btn_2600;
    public static final int btn_7800 = R.id.btn_7800;
    public static final int btn_c64 = R.id.btn_c64;
    public static final int btn_dc = R.id.btn_dc;
    public static final int btn_gamecube = R.id.btn_gamecube;
    public static final int btn_lynx = R.id.btn_lynx;
    public static final int btn_mame = R.id.btn_mame;
    public static final int btn_msx = R.id.btn_msx;
    public static final int btn_msx2 = R.id.btn_msx2;
    public static final int btn_neo_geo = R.id.btn_neo_geo;
    public static final int btn_ngc = R.id.btn_ngc;
    public static final int btn_ngp = R.id.btn_ngp;
    public static final int btn_pce = R.id.btn_pce;
    public static final int btn_ps2 = R.id.btn_ps2;
    public static final int btn_sms = R.id.btn_sms;
    public static final int btn_wii = R.id.btn_wii;
    public static final int btn_wsc = R.id.btn_wsc;
    public static final int chipNewestFirst = R.id.chip_newest_first;
    public static final int chipOldestFirst = R.id.chip_oldest_first;
    public static final int closeButton = R.id.close_button;
    public static final int favorite_button = R.id.favorite_button;
    public static final int filter_button = R.id.filter_button;
    /**
     * firstChipGroup, secondChipGroup, thirdChipGroup and sortChipGroup are spread through the
     * list by alphabetical order rather than kept together.
     */
    public static final int firstChipGroup = R.id.first_chip_group;
    /**
     * Fields ending in IV, such as gbIV for gb_iv, are the camelCase forms of ids ending in _iv.
     */
    public static final int gbIV = R.id.gb_iv;
    public static final int gbaIV = R.id.gba_iv;
    public static final int gbcIV = R.id.gbc_iv;
    public static final int genesisIV = R.id.genesis_iv;
    public static final int guide_button = R.id.guide_button;
    public static final int homeRV = R.id.home_rv;
    public static final int mameIV = R.id.mame_iv;
    public static final int member_label = R.id.member_label;
    public static final int member_view = R.id.member_view;
    /**
     * The menu_ fields keep their ids' names; menu_item_action is a different id from actionFilter
     * and action_search.
     */
    public static final int menu_help = R.id.menu_help;
    public static final int menu_home = R.id.menu_home;
    public static final int menu_initialized = R.id.menu_initialized;
    public static final int menu_item_action = R.id.menu_item_action;
    public static final int menu_me = R.id.menu_me;
    public static final int menu_recent = R.id.menu_recent;
    public static final int more = R.id.more;
    public static final int n64IV = R.id.n64_iv;
    public static final int ndsIV = R.id.nds_iv;
    public static final int nesIV = R.id.nes_iv;
    public static final int plugin_button = R.id.plugin_button;
    public static final int pspIV = R.id.psp_iv;
    public static final int psxIV = R.id.psx_iv;
    public static final int recent_list = R.id.recent_list;
    public static final int searchMI = R.id.search_mi;
    public static final int secondChipGroup = R.id.second_chip_group;
    public static final int segaCDIV = R.id.sega_cd_iv;
    public static final int segaMDIV = R.id.sega_md_iv;
    public static final int share_button = R.id.share_button;
    public static final int snesIV = R.id.snes_iv;
    public static final int sortChipGroup = R.id.sort_chip_group;
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int thirdChipGroup = R.id.third_chip_group;
    public static final int toolbar = R.id.toolbar;
    public static final int version_text = R.id.version_text;
    public static final int viewPager = R.id.view_pager;
}
