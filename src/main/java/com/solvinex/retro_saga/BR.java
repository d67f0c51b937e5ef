/*
 * Ids of binding variables; setVariable implementations accept only game.
 */
package com.solvinex.retro_saga;

public class BR {
    public static final int _all = 0;

    public static final int game = 1;
}
