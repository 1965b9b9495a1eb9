/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Moves the target by an offset from where it is when the action starts. */
public class MoveBy extends MoveTo {
	private final float amountX, amountY;

	private MoveBy(float x, float y, float duration) {
		super(x, y, duration);
		amountX = x;
		amountY = y;
	}

	public static MoveBy $(float x, float y, float duration) {
		return new MoveBy(x, y, duration);
	}

	@Override
	protected void begin() {
		super.begin();
		endX = startX + amountX;
		endY = startY + amountY;
	}
}
