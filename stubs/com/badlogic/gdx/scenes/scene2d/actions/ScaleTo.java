/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Scales the target to a scale. */
public class ScaleTo extends Timed {
	private final float endX, endY;
	private float startX, startY;

	private ScaleTo(float scaleX, float scaleY, float duration) {
		super(duration);
		endX = scaleX;
		endY = scaleY;
	}

	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		return new ScaleTo(scaleX, scaleY, duration);
	}

	@Override
	protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override
	protected void apply(float progress) {
		target.scaleX = startX + (endX - startX) * progress;
		target.scaleY = startY + (endY - startY) * progress;
	}
}
