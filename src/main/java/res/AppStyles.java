/*
 * Exposes the filter_chip style id as an int constant for code.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The styles that code applies.
 */
public class AppStyles {
    public static final int filterChip = R.style.filter_chip;
}
