/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Runs its actions one after the other. */
public class Sequence extends Composite {
	private int index;

	private Sequence(Action[] actions) {
		super(actions);
	}

	/** The actions are copied, so the caller may refill its array. */
	public static Sequence $(Action... actions) {
		return new Sequence(actions.clone());
	}

	@Override
	protected boolean update(float delta) {
		while (index < actions.length && actions[index].act(delta)) {
			index++;
			delta = 0;
		}
		return index == actions.length;
	}

	@Override
	public void restart() {
		super.restart();
		index = 0;
	}
}
