/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Waits a duration, then runs its action, if it has one, to its end. */
public class Delay extends Composite {
	private final float duration;
	private float time;

	private Delay(float duration, Action... action) {
		super(action);
		this.duration = duration;
	}

	public static Delay $(float duration) {
		return new Delay(duration);
	}

	public static Delay $(Action action, float delay) {
		return new Delay(delay, action);
	}

	@Override
	protected boolean update(float delta) {
		if (time < duration) {
			time += delta;
			if (time < duration) return false;
			delta = time - duration;
		}
		return actions.length == 0 || actions[0].act(delta);
	}

	@Override
	public void restart() {
		super.restart();
		time = 0;
	}
}
