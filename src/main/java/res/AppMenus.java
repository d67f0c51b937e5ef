/*
 * Holds five R.menu ids under the same names as their menu resources.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The screens' option menus.
 */
public class AppMenus {
    public static final int billing = R.menu.billing;
    public static final int downloading_list = R.menu.downloading_list;
    public static final int game_list = R.menu.game_list;
    public static final int menu_console_list = R.menu.menu_console_list;
    public static final int menu_game_detail = R.menu.menu_game_detail;
}
