/*
 * Adds a second picture to the icon button, placed 5 pixels right of the icon and centred
 * vertically on the background.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class IconedImage extends IconedButton {

	private Image image;
	
	public IconedImage(TextureRegion icon, TextureRegion image) {
		super(icon);
		this.image = new Image(image);
		addActor(this.image);
		
		this.image.y = height / 2 - this.image.height / 2;
		this.image.x = this.icon.x + this.icon.width + 5;
	}

}
