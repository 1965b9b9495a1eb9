/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d;

/** Told once when the action it is set on has ended. */
public interface OnActionCompleted {
	void completed(Action action);
}
