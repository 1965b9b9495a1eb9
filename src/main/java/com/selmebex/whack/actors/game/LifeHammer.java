/*
 * The same life meter, drawn as hammers shrunk to 30%. Each hammer is rotated 30 degrees clockwise
 * about its bottom-right corner, and the meter ignores touches.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selmebex.whack.Assets;

public class LifeHammer extends Actor {
	private int currentLife;
	private int maxLife;

	private TextureRegion region;

	public LifeHammer(int maxLife) {
		this.maxLife = maxLife;
		currentLife = maxLife;

		region = Assets.whackAtlas.findRegion("hammer");

		width = region.getRegionWidth() * 0.3f;
		height = region.getRegionHeight() * 0.3f;
		
		originX = width;
		rotation = -30;
	}

	public int getLife() {
		return currentLife;
	}

	public void increaseLife() {
		if (currentLife < maxLife) {
			currentLife++;
		}
	}

	public void decreaseLife() {
		if (currentLife > 0) {
			currentLife--;
		}
	}

	public int getMaxLife() {
		return maxLife;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float offsetX = x;

		// As in the mole meter, lost lives turn gray from the left. The step is width minus 30, so
		// the hammers overlap: a region 200 pixels wide gives a width of 60 and a step of 30.
		for (int i = maxLife - 1; i >= 0; i--) {
			if (i < currentLife)
				batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			else
				batch.setColor(Color.DARK_GRAY.r, Color.DARK_GRAY.g,
						Color.DARK_GRAY.b, Color.DARK_GRAY.a * parentAlpha);

			batch.draw(region, offsetX, y, originX, originY, width, height, scaleX,
					scaleY, rotation);
			offsetX += width - 30;
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
