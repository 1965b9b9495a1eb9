/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Runs its actions together and ends when the last of them ends. */
public class Parallel extends Composite {
	private Parallel(Action[] actions) {
		super(actions);
	}

	public static Parallel $(Action... actions) {
		return new Parallel(actions.clone());
	}

	@Override
	protected boolean update(float delta) {
		boolean ended = true;
		for (Action action : actions) {
			ended &= action.act(delta);
		}
		return ended;
	}
}
