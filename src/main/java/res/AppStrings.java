/*
 * Re-exports R.string ids as int constants. A field holds the id, not the text, so callers resolve
 * it with Context.getString or pass it wherever a string resource id is accepted, and the text
 * follows the device's locale. Not every text goes through here: ProgressButton reads
 * R.string.pause, resume, retry, done and download directly.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The app's texts, under the names the screens use.
 */
public class AppStrings {
    /**
     * These two names are upper case, while their resources are extract_failed and scan_started;
     * search by the R name when editing the text.
     */
    public static final int EXTRACT_FAILED = R.string.extract_failed;
    public static final int SCAN_STARTED = R.string.scan_started;
    public static final int about_message = R.string.about_message;
    public static final int about_title = R.string.about_title;
    public static final int ad_unavailable = R.string.ad_unavailable;
    /**
     * all_games_title and platform_games_title are both title strings, kept apart from the
     * per-platform names below.
     */
    public static final int all_games_title = R.string.all_games_title;
    public static final int app_name = R.string.app_name;
    public static final int app_unavailable_message = R.string.app_unavailable_message;
    public static final int billing_help = R.string.billing_help;
    public static final int delete_confirm = R.string.delete_confirm;
    public static final int dialog_required_action = R.string.dialog_required_action;
    public static final int dialog_required_message = R.string.dialog_required_message;
    public static final int downloading_help = R.string.downloading_help;
    public static final int file_not_found = R.string.file_not_found;
    /**
     * filterAll and filterEmptyResult are camel case for the resources filter_all and
     * filter_empty_result.
     */
    public static final int filterAll = R.string.filter_all;
    public static final int filterEmptyResult = R.string.filter_empty_result;
    public static final int filter_title = R.string.filter_title;
    /**
     * member_label_off and member_label_on are a pair of ids side by side, one for each state of
     * the same label.
     */
    public static final int member_label_off = R.string.member_label_off;
    public static final int member_label_on = R.string.member_label_on;
    public static final int name_home = R.string.name_home;
    public static final int name_initialized = R.string.name_initialized;
    public static final int name_me = R.string.name_me;
    public static final int name_recents = R.string.name_recents;
    /**
     * One id per platform key, from platform_2600 to platform_wsc, each field named exactly after
     * its string resource. A new platform needs both a string resource and a field here under the
     * same name.
     */
    public static final int platform_2600 = R.string.platform_2600;
    public static final int platform_7800 = R.string.platform_7800;
    public static final int platform_arcade = R.string.platform_arcade;
    public static final int platform_c64 = R.string.platform_c64;
    public static final int platform_dc = R.string.platform_dc;
    public static final int platform_gamecube = R.string.platform_gamecube;
    /**
     * Despite its place among the platform keys, this is a title, not a platform name.
     */
    public static final int platform_games_title = R.string.platform_games_title;
    public static final int platform_gb = R.string.platform_gb;
    public static final int platform_gba = R.string.platform_gba;
    public static final int platform_gbc = R.string.platform_gbc;
    public static final int platform_genesis = R.string.platform_genesis;
    public static final int platform_gg = R.string.platform_gg;
    public static final int platform_lynx = R.string.platform_lynx;
    public static final int platform_mame = R.string.platform_mame;
    public static final int platform_mame2003plus = R.string.platform_mame2003plus;
    public static final int platform_msx = R.string.platform_msx;
    public static final int platform_msx2 = R.string.platform_msx2;
    public static final int platform_n64 = R.string.platform_n64;
    public static final int platform_nds = R.string.platform_nds;
    public static final int platform_neo_geo = R.string.platform_neo_geo;
    public static final int platform_nes = R.string.platform_nes;
    public static final int platform_ngc = R.string.platform_ngc;
    public static final int platform_ngp = R.string.platform_ngp;
    public static final int platform_pce = R.string.platform_pce;
    public static final int platform_ps2 = R.string.platform_ps2;
    public static final int platform_psp = R.string.platform_psp;
    public static final int platform_psx = R.string.platform_psx;
    public static final int platform_sega_cd = R.string.platform_sega_cd;
    public static final int platform_sms = R.string.platform_sms;
    public static final int platform_snes = R.string.platform_snes;
    public static final int platform_wii = R.string.platform_wii;
    public static final int platform_wsc = R.string.platform_wsc;
    public static final int preparing_game = R.string.preparing_game;
    /**
     * purchase_success and refresh_success are separate messages, so each can be changed without
     * touching the other.
     */
    public static final int purchase_success = R.string.purchase_success;
    public static final int refresh_success = R.string.refresh_success;
    public static final int remove_confirm = R.string.remove_confirm;
    public static final int remove_favorite_confirm = R.string.remove_favorite_confirm;
    public static final int share_subject = R.string.share_subject;
    /**
     * Subject and body of a share are separate ids, so each can be edited or translated on its
     * own.
     */
    public static final int share_text = R.string.share_text;
    public static final int storage_space = R.string.storage_space;
    public static final int view_on_site = R.string.view_on_site;
}
