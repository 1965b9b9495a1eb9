/*
 * Static holders shared across the game for the sounds, the texture atlas, the particle template
 * and the rate callback. WhackGame fills them before any actor reads them. Every sound played
 * through playSound first checks the saved sound setting.
 */
package com.selmebex.whack;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class Assets {
	public static Sound missedSound;
	public static Sound hittedSound;
	public static Sound pinkHittedSound;
	public static Sound clickSound;
	public static TextureAtlas whackAtlas;
	public static ParticleEffect whackEffects;
	public static RateListener rateListener;

	/**
	 * Builds a new emitter from the named emitter in whackEffects, so each caller gets its own
	 * particle state instead of sharing the template.
	 */
	public static ParticleEmitter createEffect(String effect) {

		return new ParticleEmitter(whackEffects.findEmitter(effect));
	}

	public static void playSound(Sound sound) {
		if (SaveGame.getInstance().isSoundOn) {
			sound.play();
		}
	}

	public static void playSound(Sound sound, float volume, float pitch, float pan) {
		if (SaveGame.getInstance().isSoundOn) {
			sound.play(volume, pitch, pan);
		}
	}
}
