/*
 * A grid hole that holds at most one mole (a Coogle) at a time and animates it popping up and
 * sinking back. start() runs a random up, wait, down sequence on the coogle. When that sequence
 * ends, the hole returns the coogle to CoogleManager's free list and reports an escape if the
 * coogle was not whacked. It then drops its reference and fires coogleFree. Touches inside the hit
 * area go to the TouchListener, while the escape and state listeners are optional and skipped when
 * unset.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.interpolators.AccelerateDecelerateInterpolator;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.event.CoogleStateListener;
import com.selmebex.whack.actors.game.event.CoogleUnWhackedListener;
import com.selmebex.whack.actors.game.event.TouchListener;
import com.selmebex.whack.actors.game.utils.CoogleManager;

/**
 * This class represents the in game Hole in the grid
 */
public class Hole extends Image {
	
	protected TouchListener touchListener;
	protected OnActionCompleted completeListener = new OnActionCompletedImpl();	
	protected Coogle coogle;
	
	private CoogleUnWhackedListener listener;
	private CoogleStateListener stateListener;
	MoveTo moveDown;
	MoveTo moveUp;
	Sequence sequence;
	protected Rectangle scissorBounds = new Rectangle();

	public Hole() {
		this(null);
	}
	
	public Hole(Coogle coogle) {
		super(Assets.whackAtlas.findRegion("hole"));

		x = WhackGameConst.WIDTH / 2;
		y = WhackGameConst.HEIGHT / 2;
		
		this.coogle = coogle;
		if(coogle != null) {
			// Before any location is set, the coogle is centred in hole-relative terms and hidden
			// just below y 0; setLocation recomputes both values later.
			coogle.x = width / 2 - coogle.width / 2;
			coogle.y = -coogle.height;
			
			coogle.setBounds(x, y, width, height + 20);
			CoogleManager.addToFree(coogle);
		}
		
		touchable = true;
	}

	protected void fireCoogleUnWhacked() {
		if (listener != null) {
			listener.unwhacked(this, coogle);
		}
	}

	protected void fireTouchdown(float x, float y, int pointer) {
		if (touchListener != null) {
			touchListener.touchdown(this, x, y, pointer);
		}
	}
	
	@Override
	public Actor hit(float x, float y) {
		// Accepts only points strictly inside the hole's width and below Coogle.coogleHeight.
		// Returning null everywhere else lets the touch reach other actors.
		if (x > 0 && x < width && y > 0 && y < Coogle.coogleHeight) {
			return this;
		}
		return null;
	}

	public void setTouchListener(TouchListener touchListener) {
		this.touchListener = touchListener;
	}

	/**
	 * Each move lasts a random 0.3 to 1 second and the pause at the top lasts 1 to 2 seconds, so
	 * one cycle takes between 1.6 and 4 seconds.
	 */
	private Sequence createSequence(float x, float downY, float upY) {
		MoveTo moveDown = MoveTo.$(x, downY, MathUtils.random(0.3f, 1f));
		moveDown.setInterpolator(AccelerateDecelerateInterpolator.$(0.5f));
		
		MoveTo moveUp = MoveTo.$(x, upY, MathUtils.random(0.3f, 1f));
		moveUp.setInterpolator(AccelerateDecelerateInterpolator.$(0.5f));
		
		Sequence sequence = Sequence.$(moveUp, Delay.$(MathUtils.random(1f, 2f)), moveDown);
		
		return sequence;
	}
	
	public void start() {
		// A coogle must be set first. It rises from its current hidden y to the hole's y, then
		// returns to where it started.
		sequence = createSequence(coogle.x, coogle.y, y);
		sequence.setCompletionListener(completeListener);
		coogle.action(sequence);
	}
	
	public void setCoogleStateListener(CoogleStateListener listener) {
		stateListener = listener;
	}
	
	protected void fireCoogleFree() {
		if(stateListener != null) {
			stateListener.coogleFree(this, coogle);
		}
	}
	
	protected void fireCoogleUsed() {
		if(stateListener != null) {
			stateListener.coogleUsed(this, coogle);
		}
	}
	
	
	public void addToStage(Group holes, Group coogles) {
		holes.addActor(this);
		if(coogle != null) coogles.addActor(coogle);
	}
	
	
	public void setLocation(float x, float y) {
		this.x = x;
		this.y = y;
		
		
		if(coogle != null) {
			// Parks the coogle one full height below the hole's y, centred on the hole, so that it
			// starts hidden.
			coogle.y = y - coogle.height;
			coogle.x = this.x + (width / 2 - coogle.width / 2);;

			coogle.setBounds(coogle.x, y + 5.15f, width, height + coogle.height);
		}
	}

	public void setCoogle(Coogle coogle) {
		this.coogle = coogle;
		setLocation(x, y);
	}
	
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		fireTouchdown(x, y, pointer);
		return super.touchDown(x, y, pointer);
	}
	
	
	public void setCoogleUnWhackedListener(CoogleUnWhackedListener listener) {
		this.listener = listener;
	}
	
	public Coogle getCoogle() {
		return coogle;
	}
	
	/**
	 * coogle is cleared before fireCoogleFree runs, so the state listener receives null as the
	 * coogle argument.
	 */
	private void fireActionComplete() {
		CoogleManager.removeFromUsed(coogle);
		CoogleManager.addToFree(coogle);
		if(!coogle.isWhacked()) fireCoogleUnWhacked();
		coogle = null;
		
		fireCoogleFree();
	}
	
	private class OnActionCompletedImpl implements OnActionCompleted {
		@Override
		public void completed(Action action) {
			fireActionComplete();
		}
	}
	
}
