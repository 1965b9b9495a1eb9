/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action made of other actions, which all act on its target and start over with it. */
public abstract class Composite extends Action {
	protected final Action[] actions;

	protected Composite(Action... actions) {
		this.actions = actions;
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action action : actions) {
			action.setTarget(actor);
		}
	}

	@Override
	public void restart() {
		super.restart();
		for (Action action : actions) {
			action.restart();
		}
	}
}
