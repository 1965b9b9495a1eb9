/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. The curve is libGDX 1.12.1's.
 */
package com.badlogic.gdx.scenes.scene2d.interpolators;

import com.badlogic.gdx.math.Interpolation;

/** Speeds up from the start and slows down into the end, along a cosine curve. */
public class AccelerateDecelerateInterpolator {
	private AccelerateDecelerateInterpolator() {
	}

	/** The factor is kept for the callers: the curve has no parameter. */
	public static Interpolation $(float factor) {
		return Interpolation.sine;
	}
}
