/*
 * A pause icon. set() must run after it is on a stage, and it pins the icon to the top centre.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.Assets;

public class PauseButton extends Image {

	public PauseButton() {
		super(Assets.whackAtlas.findRegion("pause"));
	}

	public void set() {
		y = stage.height() - height;
		x = stage.centerX() - width / 2;
	}
	
}
