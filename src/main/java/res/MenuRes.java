/*
 * Holds the ns26_home menu resource id as an int constant.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The Home screen's option menu.
 */
public class MenuRes {
    public static final int ns26_home = R.menu.ns26_home;
}
