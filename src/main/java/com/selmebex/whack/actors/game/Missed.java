/*
 * A pooled "miss" sprite that pops up, floats and fades, then removes itself and goes back to the
 * pool. Callers take one with $(), position it, add it to a group and call start().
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
import com.selmebex.whack.Assets;

public class Missed extends Actor {

	private static MissedPool pool = new MissedPool(7, 100) {
		@Override
		protected Missed newObject() {
			return new Missed();
		}
	};

	public static Missed $() {
		return pool.obtain();
	}
	
	protected TextureRegion region;

	private OnActionCompleted completeListener;
	
	private Missed() {
		region = Assets.whackAtlas.findRegion("miss");
		width = region.getRegionWidth();
		height = region.getRegionHeight();

		completeListener = new OnActionCompletedImpl();
	}

	/**
	 * Scale and alpha are reset because a pooled instance keeps whatever values its last animation
	 * left.
	 */
	public void start() {
		scaleX = 0.2f;
		scaleY = 0.2f;
		color.a = 1f;

		ScaleTo scaleTo = ScaleTo.$(1f, 1f, 0.2f);
		MoveBy moveBy = MoveBy.$(0, 50f, 0.5f);

		FadeTo fadeOut = FadeTo.$(0f, 1f); 
		
		// The sprite grows from 0.2 to full size in 0.2 s and rises 50 pixels in 0.5 s. The fade
		// starts after 0.4 s and lasts 1 s, so the whole effect ends at 1.4 s.
		Parallel parallel = Parallel.$(scaleTo, moveBy, Sequence.$(Delay.$(0.4f), fadeOut));
		parallel.setCompletionListener(completeListener);
		
		action(parallel);
	}
	
	
	@Override
	public void act(float delta) {
		// Advances by the frame time from Gdx.graphics rather than by the delta passed in.
		super.act(Gdx.graphics.getDeltaTime());
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (scaleX == 1 && scaleY == 1 && rotation == 0)
			batch.draw(region, x, y, width, height);
		else
			batch.draw(region, x, y, originX, originY, width, height, scaleX,
					scaleY, rotation);
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
	
	
	private class OnActionCompletedImpl implements OnActionCompleted {
		@Override
		public void completed(Action action) {
			// The sprite is detached before it is freed, so a reused instance is no longer in its
			// old parent.
			remove();
			pool.free(Missed.this);
		}
	}
}
