/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

/** Turns the target to a rotation in degrees. */
public class RotateTo extends Timed {
	private final float end;
	private float start;

	private RotateTo(float rotation, float duration) {
		super(duration);
		end = rotation;
	}

	public static RotateTo $(float rotation, float duration) {
		return new RotateTo(rotation, duration);
	}

	@Override
	protected void begin() {
		start = target.rotation;
	}

	@Override
	protected void apply(float progress) {
		target.rotation = start + (end - start) * progress;
	}
}
