/*
 * Draws a row of maxLife mole icons as a life meter, lit for remaining lives and dark gray for
 * lost ones. It ignores touches.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selmebex.whack.Assets;

public class LifeCoogle extends Actor {
	private int currentLife;
	private int maxLife;
	
	private TextureRegion region;
	
	public LifeCoogle(int maxLife) {
		this.maxLife = maxLife;
		currentLife = maxLife;

		region = Assets.whackAtlas.findRegion("deadcoogle");
		
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public int getLife() {
		return currentLife;
	}
	
	public void increaseLife() {
		// Life stays clamped between 0 and maxLife.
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

		// Drawing runs from the highest index leftmost, so lost lives show on the left. With
		// maxLife 3 and currentLife 1, the two left icons are gray and the right one is lit. Each
		// icon sits width plus 3 pixels after the last.
		for (int i = maxLife - 1; i >= 0; i--) {
			if (i < currentLife)
				batch.setColor(color.r,  color.g,  color.b, color.a * parentAlpha);
			else
				batch.setColor(Color.DARK_GRAY.r,  Color.DARK_GRAY.g,  Color.DARK_GRAY.b, Color.DARK_GRAY.a * parentAlpha);

			batch.draw(region, offsetX, y, width, height);
			offsetX += width + 3;
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
