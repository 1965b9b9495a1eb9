/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. The curve is libGDX 1.12.1's.
 */
package com.badlogic.gdx.scenes.scene2d.interpolators;

import com.badlogic.gdx.math.Interpolation;

/** First pulls back from the start by an amount that grows with the tension, then runs ahead. */
public class AnticipateInterpolator {
	private AnticipateInterpolator() {
	}

	public static Interpolation $(float tension) {
		return new Interpolation.SwingIn(tension);
	}
}
