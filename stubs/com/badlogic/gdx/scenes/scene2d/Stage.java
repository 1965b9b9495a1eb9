/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing and the camera are handed to
 * libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.IntMap;

/**
 * A tree of actors seen through a camera of the given size stretched over the whole window. As
 * input processor it turns touches into stage coordinates: a press goes to the top-most actor that
 * takes it, and the drags and the release of that pointer go to the same actor.
 */
public class Stage extends InputAdapter {
	private final float width, height;
	private final OrthographicCamera camera;
	private final SpriteBatch batch = new SpriteBatch();
	private final Group root = new Group();
	private final IntMap<Actor> pressed = new IntMap<Actor>();
	private final Vector3 point = new Vector3();

	/** The stretch flag is kept for the callers: this stage always stretches. */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
		root.setStage(this);
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public float centerX() {
		return width / 2;
	}

	public float centerY() {
		return height / 2;
	}

	public Camera getCamera() {
		return camera;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		toStage(screenX, screenY);
		Actor actor = root.press(point.x, point.y, pointer);
		if (actor == null) return false;
		pressed.put(pointer, actor);
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Actor actor = pressed.get(pointer);
		if (actor == null) return false;
		toLocal(actor, screenX, screenY);
		actor.touchDragged(point.x, point.y, pointer);
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Actor actor = pressed.remove(pointer);
		if (actor == null) return false;
		toLocal(actor, screenX, screenY);
		actor.touchUp(point.x, point.y, pointer);
		return true;
	}

	private void toStage(int screenX, int screenY) {
		camera.unproject(point.set(screenX, screenY, 0));
	}

	/** Leaves the screen point in the actor's own coordinates. */
	private void toLocal(Actor actor, int screenX, int screenY) {
		toStage(screenX, screenY);
		for (Actor a = actor; a != null; a = a.parent) {
			point.x -= a.x;
			point.y -= a.y;
		}
	}
}
