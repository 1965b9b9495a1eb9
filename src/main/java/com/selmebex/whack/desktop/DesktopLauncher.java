/*
 * Opens the game in an LWJGL3 window titled Whack, with a rate listener placed in Assets first.
 */
package com.selmebex.whack.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;

/**
 * Starts the game in a 480x800 desktop window.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Whack");
        config.setWindowedMode(480, 800);
        // Must come before the Lwjgl3Application constructor, which runs the game loop until the
        // window closes.
        Assets.rateListener = new StoreRateListener();
        new Lwjgl3Application(new WhackGame(), config);
    }
}
