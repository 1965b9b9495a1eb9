/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group with a preferred size, by default its current size, that can be asked to lay out again. */
public class WidgetGroup extends Group {
	protected boolean needsLayout = true;

	public float getPrefWidth() {
		return width;
	}

	public float getPrefHeight() {
		return height;
	}

	public void invalidate() {
		needsLayout = true;
	}
}
