/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Fades the target's colour alpha to a value. */
public class FadeTo extends Timed {
	private final float endAlpha;
	private float startAlpha;

	private FadeTo(float alpha, float duration) {
		super(duration);
		endAlpha = alpha;
	}

	public static FadeTo $(float alpha, float duration) {
		return new FadeTo(alpha, duration);
	}

	@Override
	protected void begin() {
		startAlpha = target.color.a;
	}

	@Override
	protected void apply(float progress) {
		target.color.a = startAlpha + (endAlpha - startAlpha) * progress;
	}
}
