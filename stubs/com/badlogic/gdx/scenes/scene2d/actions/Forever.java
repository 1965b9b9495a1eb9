/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Runs its action again each time it ends, and never ends itself. */
public class Forever extends Composite {
	private Forever(Action action) {
		super(action);
	}

	public static Forever $(Action action) {
		return new Forever(action);
	}

	@Override
	protected boolean update(float delta) {
		if (actions[0].act(delta)) actions[0].restart();
		return false;
	}
}
