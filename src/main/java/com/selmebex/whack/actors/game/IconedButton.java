/*
 * A button made of a nine-patch background with an icon on its left, which slides in and out
 * horizontally. It starts just off the left edge. toCenterX, toLeft and toRight each queue a
 * 0.5-second move after the given delay. toCenterX and toRight read the stage width, so the group
 * must be on a stage before they are called. Clicks on the background are re-fired to the outer
 * ClickListener, with this group as the actor.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.interpolators.AnticipateInterpolator;
import com.badlogic.gdx.scenes.scene2d.interpolators.OvershootInterpolator;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.selmebex.whack.Assets;

public class IconedButton extends WidgetGroup {

	protected ImageButton buttonBack;
	protected Image icon;
	protected ClickListener clickListener;

	public IconedButton(TextureRegion icon) {
		this.icon = new Image(icon);

		buttonBack = new ImageButton(Assets.whackAtlas.findRegion("buttonback"));
		buttonBack.getStyle().patchUp = new NinePatch(buttonBack.getImage().getRegion());
		// The pressed state reuses the same region, tinted dark gray.
		buttonBack.getStyle().patchDown = new NinePatch(buttonBack.getImage().getRegion(), Color.DARK_GRAY);

		width = buttonBack.width;
		height = buttonBack.height;
		
		buttonBack.setClickListener(new ClickListenerImpl());

		addActor(buttonBack);
		addActor(this.icon);
		
		this.icon.x = 11;
		// The icon sits 11 pixels from the left and is centred vertically on the background.
		this.icon.y = height / 2 - this.icon.height / 2;

		// The button stays hidden off-screen to the left until toCenterX slides it in.
		x = -width;
	}

	
	public void toCenterX(float delay) {
		// The overshoot makes the button pass the centre and then settle back.
		MoveTo moveTo = MoveTo.$(stage.width() / 2 - width / 2, y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		action(Delay.$(moveTo, delay));
	}

	public void toLeft(float delay) {
		MoveTo moveTo = MoveTo.$(-width, y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		action(Delay.$(moveTo, delay));		
	}
	
	public void toRight(float delay, OnActionCompleted listener) {
		// The anticipate curve pulls the button back slightly before it leaves past the stage's
		// right edge. The optional listener runs once it has gone.
		MoveTo moveTo = MoveTo.$(stage.width(), y, 0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		
		if(listener != null) moveTo.setCompletionListener(listener);
		action(Delay.$(moveTo, delay));
	}
	
	protected void fireClickListener(float x, float y) {
		if(clickListener != null) {
			clickListener.click(this, x, y);
		}
	}
	
	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public float getPrefWidth() {
		return buttonBack.getPrefWidth();
	}
	
	@Override
	public float getPrefHeight() {
		return buttonBack.getPrefHeight();
	}
	
	private class ClickListenerImpl implements ClickListener {
		@Override
		public void click(Actor actor, float x, float y) {
			fireClickListener(x, y);
		}
	}
}
