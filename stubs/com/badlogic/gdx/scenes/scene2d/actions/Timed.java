/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * An action that takes its target from the values it finds when it first runs to its end values
 * over a duration, the progress shaped by an interpolator (linear when none is set).
 */
public abstract class Timed extends Action {
	private final float duration;
	private float time;
	private boolean began;
	private Interpolation interpolator = Interpolation.linear;

	protected Timed(float duration) {
		this.duration = duration;
	}

	public void setInterpolator(Interpolation interpolator) {
		this.interpolator = interpolator;
	}

	@Override
	protected boolean update(float delta) {
		if (!began) {
			began = true;
			begin();
		}
		time += delta;
		boolean ended = time >= duration;
		apply(ended ? 1 : interpolator.apply(time / duration));
		return ended;
	}

	@Override
	public void restart() {
		super.restart();
		time = 0;
		began = false;
	}

	/** Reads the target's start values. */
	protected abstract void begin();

	/** Sets the target's values at the given progress, 0 at the start and 1 at the end. */
	protected abstract void apply(float progress);
}
