/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws its text in the style's font, coloured by the style's font colour (white when none) times
 * the actor's colour. Sized like its text; a wrapped label keeps its width and wraps within it.
 * Labels may be built on another thread while others are drawn, and libGDX's text layout shares its
 * pools between threads, so labels measure and draw one at a time.
 */
public class Label extends Actor {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;
	}

	private final GlyphLayout bounds = new GlyphLayout();
	private LabelStyle style;
	private CharSequence text;
	private boolean wrap;

	public Label(CharSequence text, LabelStyle style) {
		this.text = text;
		this.style = style;
		measure();
	}

	public void setText(CharSequence text) {
		this.text = text;
		measure();
	}

	public void setStyle(LabelStyle style) {
		this.style = style;
		measure();
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
		measure();
	}

	/** The size of the text as it is drawn. */
	public GlyphLayout getTextBounds() {
		return bounds;
	}

	public float getPrefWidth() {
		return bounds.width;
	}

	public float getPrefHeight() {
		return bounds.height;
	}

	private void measure() {
		synchronized (Label.class) {
			bounds.setText(style.font, text, Color.WHITE, wrap ? width : 0, Align.left, wrap);
		}
		if (!wrap) width = bounds.width;
		height = bounds.height;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color fontColor = style.fontColor == null ? Color.WHITE : style.fontColor;
		style.font.setColor(fontColor.r * color.r, fontColor.g * color.g, fontColor.b * color.b,
				fontColor.a * color.a * parentAlpha);
		synchronized (Label.class) {
			style.font.draw(batch, text, x, y + height, wrap ? width : 0, Align.left, wrap);
		}
	}
}
