/*
 * Holds string resource ids, not text. Each field is an int read from R.string when the class
 * loads, and code turns it into text through a Context or Resources lookup such as getString.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The dialog texts.
 */
public class Strings {
    /**
     * Fields are in alphabetical order, not grouped by dialog, so paired texts such as
     * agreement_title and agreement_message sit apart from agree and disagree.
     */
    public static final int agree = R.string.agree;
    public static final int agreement_message = R.string.agreement_message;
    public static final int agreement_title = R.string.agreement_title;
    public static final int buy_full_version = R.string.buy_full_version;
    public static final int disagree = R.string.disagree;
    public static final int full_version_required = R.string.full_version_required;
    public static final int loading = R.string.loading;
    public static final int negative_button = R.string.negative_button;
    public static final int open_link = R.string.open_link;
    public static final int purchase = R.string.purchase;
    public static final int rate_message = R.string.rate_message;
    public static final int rate_title = R.string.rate_title;
    public static final int share_message = R.string.share_message;
    public static final int share_title = R.string.share_title;
    public static final int tip_message = R.string.tip_message;
    public static final int tip_title = R.string.tip_title;
    /**
     * watch_video, watch_video_free_message and watch_video_message are three separate ids;
     * changing one text does not change the others.
     */
    public static final int watch_video = R.string.watch_video;
    public static final int watch_video_free_message = R.string.watch_video_free_message;
    public static final int watch_video_message = R.string.watch_video_message;
    public static final int wifi_off_message = R.string.wifi_off_message;
    public static final int wifi_on_message = R.string.wifi_on_message;
}
