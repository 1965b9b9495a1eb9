/*
 * Pools SplashEffect objects: getSplashEffect pops a free one, or builds a new one when none are
 * left, and freeEffect returns one for reuse. The pool starts with one prebuilt effect, while
 * registerSplashEffect only records effects in a separate list that getSplashEffect never reads.
 */
package com.selmebex.whack.actors.game.utils;

import com.badlogic.gdx.utils.Array;
import com.selmebex.whack.actors.game.SplashEffect;

public class EffectManager {
	private static Array<SplashEffect> splashEffects = new Array<SplashEffect>();
	private static Array<SplashEffect> freeSplashEffects = new Array<SplashEffect>();

	private EffectManager() {

	}

	static {
		freeSplashEffects.add(new SplashEffect());
	}

	public static void registerSplashEffect(SplashEffect splash) {
		splashEffects.add(splash);
	}

	public static void freeEffect(SplashEffect splash) {
		freeSplashEffects.add(splash);
	}

	public static SplashEffect getSplashEffect() {
		SplashEffect effect;
		if (freeSplashEffects.size == 0)
			effect = new SplashEffect();
		else {
			effect = freeSplashEffects.pop();
		}
		return effect;
	}
}
