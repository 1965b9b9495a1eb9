/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * A node of the stage's tree with public position, size, transform and colour. x and y are
 * relative to the parent group.
 */
public abstract class Actor {
	public float x, y, width, height;
	public float originX, originY;
	public float scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean touchable = true;
	public boolean visible = true;
	/** The stage this actor is attached to through its parents, null while detached. */
	public Stage stage;
	public Group parent;
	private final Array<Action> actions = new Array<Action>();

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	/** Runs the actions; a finished one is dropped after its completion listener ran. */
	public void act(float delta) {
		for (int i = 0; i < actions.size; i++) {
			Action action = actions.get(i);
			if (action.act(delta)) {
				actions.removeValue(action, true);
				i--;
			}
		}
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** Returns this actor when the point, in its own coordinates, lies within its bounds. */
	public Actor hit(float x, float y) {
		return isOver(x, y) ? this : null;
	}

	/** Whether the point, in this actor's own coordinates, lies within its bounds. */
	protected boolean isOver(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height;
	}

	/** Returns true to take the press, and with it the drags and the release of that pointer. */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public void touchUp(float x, float y, int pointer) {
	}

	/** Detaches this actor from its parent; does nothing when it has none. */
	public void remove() {
		if (parent != null) parent.removeActor(this);
	}

	void setStage(Stage stage) {
		this.stage = stage;
	}
}
