package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.WhackGameConst;

/**
 * The icon of the mode being played, in the top right corner of the game screen, clear of the
 * score on the left and the pause button in the middle.
 */
public class GameModeIcon extends Image {

    public GameModeIcon(TextureRegion icon) {
        super(icon);
        x = WhackGameConst.WIDTH - width - 10;
        y = WhackGameConst.HEIGHT - height - 10;
    }
}
