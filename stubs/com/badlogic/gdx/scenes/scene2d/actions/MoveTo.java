/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Moves the target to a position. */
public class MoveTo extends Timed {
	protected float endX, endY, startX, startY;

	protected MoveTo(float x, float y, float duration) {
		super(duration);
		endX = x;
		endY = y;
	}

	public static MoveTo $(float x, float y, float duration) {
		return new MoveTo(x, y, duration);
	}

	@Override
	protected void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	protected void apply(float progress) {
		target.x = startX + (endX - startX) * progress;
		target.y = startY + (endY - startY) * progress;
	}
}
