/*
 * Stacks achievement panels bottom-up with 5-unit gaps, centres each one horizontally, and grows
 * its height to fit.
 */
package com.selmebex.whack.actors.game.achievements;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selmebex.whack.WhackGameConst;

public class AchievementGroup extends Group {

	private float lastY = 0f;

	public AchievementGroup() {
		width = WhackGameConst.WIDTH;
		lastY = 5;
	}

	@Override
	public void addActor(Actor actor) {
		// Actors of any other type are silently dropped and not added.
		if (actor instanceof AchievementPanel) {
			super.addActor(actor);
			actor.y = lastY;
			actor.x = width / 2 - actor.width / 2;
			lastY = lastY + actor.height + 5;
			height = lastY;
		}
	}
}
