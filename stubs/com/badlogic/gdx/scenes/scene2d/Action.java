/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d;

/** Something an actor does over time; act advances it and reports when it has ended. */
public abstract class Action {
	protected Actor target;
	private OnActionCompleted listener;
	private boolean done;

	public void setTarget(Actor actor) {
		target = actor;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}

	/** Advances by delta; true once ended, the completion listener having run exactly once. */
	public boolean act(float delta) {
		if (done) return true;
		if (!update(delta)) return false;
		done = true;
		if (listener != null) listener.completed(this);
		return true;
	}

	/** Advances by delta and returns true when the action has ended. */
	protected abstract boolean update(float delta);

	/** Makes the action start over, for actions that repeat. */
	public void restart() {
		done = false;
	}
}
