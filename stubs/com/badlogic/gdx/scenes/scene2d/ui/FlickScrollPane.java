/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.utils.ScissorStack;

/**
 * Shows its widget clipped to the pane's bounds, the widget's top-left corner at the pane's at
 * first, and scrolls it by dragging anywhere on the pane along the axes not disabled. With
 * overscroll a drag may pull the widget past its ends, and it springs back on release.
 */
public class FlickScrollPane extends WidgetGroup {
	private static final float OVERSCROLL_DISTANCE = 50;
	private final Actor widget;
	private final Rectangle area = new Rectangle(), scissor = new Rectangle();
	private float scrollX, scrollY, lastX, lastY;
	private boolean overscroll = true, disableX, disableY;

	public FlickScrollPane(Actor widget) {
		this.widget = widget;
		addActor(widget);
	}

	public void setOverscroll(boolean overscroll) {
		this.overscroll = overscroll;
	}

	public void setScrollingDisabled(boolean x, boolean y) {
		disableX = x;
		disableY = y;
	}

	@Override
	public Actor hit(float x, float y) {
		return isOver(x, y) ? this : null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		lastX = x;
		lastY = y;
		return true;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		if (!disableX) scrollX -= x - lastX;
		if (!disableY) scrollY += y - lastY;
		lastX = x;
		lastY = y;
		clamp(overscroll ? OVERSCROLL_DISTANCE : 0);
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		clamp(0);
	}

	private void clamp(float slack) {
		scrollX = MathUtils.clamp(scrollX, -slack, Math.max(0, widget.width - width) + slack);
		scrollY = MathUtils.clamp(scrollY, -slack, Math.max(0, widget.height - height) + slack);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (widget instanceof WidgetGroup) widget.height = ((WidgetGroup) widget).getPrefHeight();
		widget.x = -scrollX;
		widget.y = height - widget.height + scrollY;
		batch.flush();
		area.set(x, y, width, height);
		ScissorStack.calculateScissors(stage.getCamera(), batch.getTransformMatrix(), area, scissor);
		if (ScissorStack.pushScissors(scissor)) {
			super.draw(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
	}
}
