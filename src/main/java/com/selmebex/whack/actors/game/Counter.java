/*
 * An on-screen countdown that shows 3, 2 and 1 for one second each, then unpauses the game screen
 * and removes itself. start rewinds it to 3, act steps one image per elapsed second, and isDone
 * reports when a run has finished.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.Assets;
import com.selmebex.whack.screens.GameScreen;

public class Counter extends Group {
	private Stage initStage;
	private Image image;
	TextureRegion[] regions;
	private boolean isDone = false;
	private GameScreen screen;
	public Counter(GameScreen screen) {
		this.screen = screen;
		regions = new TextureRegion[3];
		regions[0] = Assets.whackAtlas.findRegion("1");
		regions[1] = Assets.whackAtlas.findRegion("2");
		regions[2] = Assets.whackAtlas.findRegion("3");
		image = new Image(regions[2]);
		this.addActor(image);

		width = image.getPrefWidth();
		height = image.getPrefHeight();
	}

	public void center() {
		x = stage.centerX() - width / 2.0f;
		y = stage.centerY() - height / 2.0f;
	}

	/**
	 * When the counter is detached, it reuses the stage remembered from an earlier call made while
	 * attached. The first start must therefore run after the counter has been added to a stage.
	 */
	public void start() {
		if (stage == null) {
			initStage.addActor(this);
		} else {
			initStage = stage;
		}
		image.setRegion(regions[2]);
		stateTime = 0f;
		index = 2;
		isDone = false;
	}

	@Override
	public Actor hit(float x, float y) {
		// Returning null lets touches pass through to the actors underneath.
		return null;
	}

	public boolean isDone() {
		return isDone;
	}

	private int index = 2;
	float stateTime = 0f;

	@Override
	public void act(float delta) {
		float deltaTime = Gdx.graphics.getDeltaTime();
		stateTime += deltaTime;
		super.act(deltaTime);

		if (stateTime >= 1.0f) {
			// Subtracting keeps the leftover time: a total of 1.05 seconds carries 0.05 into the
			// next step.
			stateTime -= 1.0f;
			index -= 1;

			if (index >= 0) {
				image.setRegion(regions[index]);
			} else {
				screen.paused = false;
				isDone = true;
				this.remove();
			}
		}

	}

}
