/*
 * Reference screen size of 480 by 800; GameOverDialog, for example, sizes and places itself
 * against it.
 */
package com.selmebex.whack;

public class WhackGameConst {
    public static float WIDTH = 480;
    public static float HEIGHT = 800;

    private WhackGameConst() {
    }
}
