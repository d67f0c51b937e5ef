/*
 * Gives the filled and the outline favourite icons a Java name each; both hold the same ints as
 * the R.drawable ids they copy.
 */
package res;

import com.solvinex.retro_saga.R;

/**
 * The favourite icons of the game detail screen.
 */
public class AppDrawables {
    public static final int ic_favorite = R.drawable.ic_favorite;
    public static final int ic_favorite_outline = R.drawable.ic_favorite_outline;
}
