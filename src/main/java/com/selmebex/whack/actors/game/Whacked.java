/*
 * A pooled, non-interactive sprite effect. start() resets it to small and opaque and runs a pop-up
 * animation. When the animation completes, the actor removes itself and returns to the pool for
 * the next $() call. It must not be touched after that, since the pool may already have handed it
 * out again.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.utils.Pool;
import com.selmebex.whack.Assets;

public class Whacked extends Actor {
	/**
	 * Starts with room for 7 instances and keeps at most 100 freed ones; newObject runs only when
	 * none is free.
	 */
	private static Pool<Whacked> pool = new Pool<Whacked>(7, 100) {
		@Override
		protected Whacked newObject() {
			return new Whacked();
		}
	};

	public static Whacked $() {
		return pool.obtain();
	}

	private Whacked() {
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		completeListener = new OnActionCompletedImpl();
	}

	private class OnActionCompletedImpl implements OnActionCompleted {
		@Override
		public void completed(Action action) {
			remove();
			pool.free(Whacked.this);
		}
	}

	private OnActionCompleted completeListener;
	protected TextureRegion region = Assets.whackAtlas.findRegion("whacked");

	public void start() {
		scaleX = 0.2f;
		scaleY = 0.2f;
		color.a = 1f;
		ScaleTo scaleTo = ScaleTo.$(1f, 1f, 0.2f);
		MoveBy moveBy = MoveBy.$(0f, 50f, 0.5f);
		FadeTo fadeOut = FadeTo.$(0f, 1f);
		// The scale finishes at 0.2s and the 50-unit rise at 0.5s. The fade starts at 0.4s and
		// lasts 1s, so the parallel and its listener complete at 1.4s.
		Parallel parallel = Parallel.$(scaleTo, moveBy, Sequence.$(Delay.$(0.4f), fadeOut));
		parallel.setCompletionListener(completeListener);
		action(parallel);
	}

	@Override
	public void act(float delta) {
		// Advances by the frame delta from Gdx.graphics, not the passed value.
		super.act(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (scaleX == 1 && scaleY == 1 && rotation == 0)
			batch.draw(region, x, y, width, height);
		else
			batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public Actor hit(float x, float y) {
		// Returning null keeps the effect from intercepting touches.
		return null;
	}

}
