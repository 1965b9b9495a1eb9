/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a region at the actor's size, scale, rotation and colour; sized like its region. It takes a
 * press only when it has a click listener.
 */
public class Image extends Actor {
	private TextureRegion region;
	private ClickListener clickListener;

	public Image(TextureRegion region) {
		this.region = region;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public TextureRegion getRegion() {
		return region;
	}

	/** Shows another region at the current size. */
	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public float getPrefWidth() {
		return region == null ? 0 : region.getRegionWidth();
	}

	public float getPrefHeight() {
		return region == null ? 0 : region.getRegionHeight();
	}

	/** An image has nothing to lay out: its size is read when it is drawn. */
	public void invalidate() {
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (region == null) return;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		return clickListener != null;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		if (clickListener != null && isOver(x, y)) clickListener.click(this, x, y);
	}
}
