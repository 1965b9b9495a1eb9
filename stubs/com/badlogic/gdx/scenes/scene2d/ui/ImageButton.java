/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A button drawn with its style's up patch, and its down patch while it is held. Built from a region
 * it is that image, drawn as such until its style is given patches; it is sized like the up patch
 * or the region.
 */
public class ImageButton extends Image {
	public static class ImageButtonStyle {
		public NinePatch patchUp, patchDown;
	}

	private final ImageButtonStyle style;
	private boolean pressed;

	public ImageButton(ImageButtonStyle style) {
		super(null);
		this.style = style;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public ImageButton(TextureRegion region) {
		super(region);
		style = new ImageButtonStyle();
	}

	public ImageButtonStyle getStyle() {
		return style;
	}

	public Image getImage() {
		return this;
	}

	@Override
	public float getPrefWidth() {
		return style != null && style.patchUp != null ? style.patchUp.getTotalWidth() : super.getPrefWidth();
	}

	@Override
	public float getPrefHeight() {
		return style != null && style.patchUp != null ? style.patchUp.getTotalHeight() : super.getPrefHeight();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		NinePatch patch = pressed && style.patchDown != null ? style.patchDown : style.patchUp;
		if (patch == null) {
			super.draw(batch, parentAlpha);
			return;
		}
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		patch.draw(batch, x, y, width, height);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		pressed = true;
		return true;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		pressed = false;
		super.touchUp(x, y, pointer);
	}
}
