/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An actor holding children, drawn in the order they were added. The children list may be changed
 * from another thread or while it is acted or drawn.
 */
public class Group extends Actor {
	/** The transform the children are drawn with: the parent's transform and this group's own. */
	protected final Matrix4 batchTransform = new Matrix4();
	private final Matrix4 parentTransform = new Matrix4();
	private final List<Actor> children = new CopyOnWriteArrayList<Actor>();

	public Group() {
	}

	/** The name is kept for the callers: nothing looks groups up by name. */
	public Group(String name) {
	}

	public void addActor(Actor actor) {
		actor.remove();
		actor.parent = this;
		children.add(actor);
		actor.setStage(stage);
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) {
			actor.parent = null;
			actor.setStage(null);
		}
	}

	public List<Actor> getActors() {
		return children;
	}

	@Override
	void setStage(Stage stage) {
		super.setStage(stage);
		for (Actor child : children) {
			child.setStage(stage);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children) {
			child.act(delta);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		parentTransform.set(batch.getTransformMatrix());
		batchTransform.set(parentTransform).translate(x + originX, y + originY, 0).rotate(0, 0, 1, rotation)
				.scale(scaleX, scaleY, 1).translate(-originX, -originY, 0);
		batch.setTransformMatrix(batchTransform);
		for (Actor child : children) {
			if (child.visible) child.draw(batch, parentAlpha * color.a);
		}
		batch.setTransformMatrix(parentTransform);
	}

	/** The top-most visible, touchable child whose hit answers at the point, or null. */
	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.visible || !child.touchable) continue;
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return null;
	}

	/**
	 * Offers the press to the children from the top down: the first whose hit answers and that
	 * takes it, searched through nested groups, is returned.
	 */
	Actor press(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.visible || !child.touchable) continue;
			float childX = x - child.x, childY = y - child.y;
			Actor hit = child.hit(childX, childY);
			if (hit == null) continue;
			if (hit != child && child instanceof Group) {
				Actor pressed = ((Group) child).press(childX, childY, pointer);
				if (pressed != null) return pressed;
			} else if (child.touchDown(childX, childY, pointer)) {
				return child;
			}
		}
		return null;
	}
}
