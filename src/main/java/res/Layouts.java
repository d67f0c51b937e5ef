/*
 * Holds the popup_loading layout id as an int constant for code.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The popup layouts.
 */
public class Layouts {
    public static final int popup_loading = R.layout.popup_loading;
}
