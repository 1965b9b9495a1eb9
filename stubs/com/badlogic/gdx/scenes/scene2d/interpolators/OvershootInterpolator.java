/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. The curve is libGDX 1.12.1's.
 */
package com.badlogic.gdx.scenes.scene2d.interpolators;

import com.badlogic.gdx.math.Interpolation;

/** Runs past the end by an amount that grows with the tension, then settles back. */
public class OvershootInterpolator {
	private OvershootInterpolator() {
	}

	public static Interpolation $(float tension) {
		return new Interpolation.SwingOut(tension);
	}
}
