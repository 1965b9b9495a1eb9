/*
 * A full-size overlay shown at the end of a round, with a dimmed background, a title, and
 * play-again, exit and rate buttons. The title slides down from above the top edge over one
 * second, and only then do the toCenterX animations start on the play-again and exit buttons. One
 * shared click listener routes each button. Exit returns to the menu; play again animates the
 * dialog away before calling the PlayAgainListener; rate forwards to Assets.rateListener, but only
 * after setRateVisible(true).
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.screens.GameScreen;

public class GameOverDialog extends Group {
	public interface PlayAgainListener {
		public void playAgain();
	}

	protected PlayAgainListener listener;
	protected IconedImage playAgain, exit, rate;
	protected Image gameOver;
	private Image backCopy;
	private ClickListener clickListener;
	protected WhackGame game;

	public GameOverDialog(TextureRegion icon, WhackGame game) {
		super();
		this.game = game;
		clickListener = new ClickListenerImpl();
		backCopy = new Image(Assets.whackAtlas.findRegion("background"));
		// A black tint at half alpha turns the background copy into a dimming layer.
		backCopy.color.set(0, 0, 0, 0.5f);
		playAgain = new IconedImage(icon, Assets.whackAtlas.findRegion("playagain"));
		exit = new IconedImage(Assets.whackAtlas.findRegion("exit"), Assets.whackAtlas.findRegion("exittomenu"));
		rate = new IconedImage(Assets.whackAtlas.findRegion("rate"), Assets.whackAtlas.findRegion("ratetext"));
		// The rate button starts transparent and ignores clicks until setRateVisible turns it on.
		rate.color.a = 0.0f;
		isRateEnable = false;

		gameOver = new Image(Assets.whackAtlas.findRegion("gameover"));
		playAgain.setClickListener(clickListener);
		exit.setClickListener(clickListener);
		rate.setClickListener(clickListener);
		this.addActor(backCopy);
		this.addActor(gameOver);
		this.addActor(exit);
		this.addActor(playAgain);
		this.addActor(rate);

		this.width = WhackGameConst.WIDTH;
		this.height = WhackGameConst.HEIGHT;

		// With HEIGHT 800, the play-again button sits at y 536. Exit sits one button height plus
		// 10 below it, and rate sits the same gap below exit.
		playAgain.y = WhackGameConst.HEIGHT * 0.67f;
		exit.y = playAgain.y - playAgain.height - 10;
		// Both buttons start off-screen: play again past the left edge and exit past the right
		// edge.
		playAgain.x = -playAgain.width;
		exit.x = this.width;
		rate.x = this.width / 2 - rate.width / 2;
		rate.y = exit.y - exit.height - 10;
		gameOver.x = this.width / 2 - gameOver.width / 2;
		gameOver.y = this.height;

		// Slide the title in, then bring the buttons to the center
		MoveTo moveTo = MoveTo.$(gameOver.x, this.height * 0.8f, 1.0f);
		gameOver.action(moveTo);
		moveTo.setCompletionListener(new OnActionCompleted() {

			@Override
			public void completed(Action action) {
				exit.toCenterX(0.5f);
				playAgain.toCenterX(0.5f);

			}
		});
	}

	private class ClickListenerImpl implements ClickListener {

		@Override
		public void click(Actor actor, float x, float y) {
			if (actor.equals(exit)) {
				// Disabling exit stops a second tap from repeating the switch. A new GameScreen is
				// built so the next round starts from a fresh screen.
				exit.touchable = false;
				game.gameScreen = new GameScreen(game);
				game.setScreen(game.menuScreen);
				Assets.playSound(Assets.clickSound);
			} else if (actor.equals(playAgain)) {
				// Without a listener, the click only plays the sound. Otherwise the title slides
				// back up, then the background fades to opaque and toLeft and toRight run on the
				// buttons. playAgain fires only after exit's move completes.
				if (listener != null) {
					MoveTo moveTo = MoveTo.$(gameOver.x, height, 0.5f);
					gameOver.action(moveTo);
					moveTo.setCompletionListener(new OnActionCompleted() {

						@Override
						public void completed(Action action) {
							FadeTo fadeTo = FadeTo.$(1.0f, 1.0f);
							backCopy.action(fadeTo);
							playAgain.toLeft(0.0f);
							exit.toRight(0.0f, new OnActionCompleted() {

								@Override
								public void completed(Action action) {
									listener.playAgain();
								}
							});

						}
					});
				}
				Assets.playSound(Assets.clickSound);
			} else if (rate.equals(actor)) {
				if (isRateEnable) {
					if(Assets.rateListener != null){
						Assets.rateListener.rate();
					}
					Assets.playSound(Assets.clickSound);
				}
			}
		}

	}

	private boolean isRateEnable = false;

	public void setRateVisible(boolean isVisible) {
		isRateEnable = isVisible;
		if (isVisible) {

			FadeTo fade = FadeTo.$(1.0f, 1.5f);
			rate.action(fade);
		} else {
			// Hiding takes effect immediately, with no fade.
			rate.color.a = 0.0f;
		}
	}

	public void enableTimesUp() {
		gameOver.setRegion(Assets.whackAtlas.findRegion("timesup"));
		gameOver.width = gameOver.getRegion().getRegionWidth();
		gameOver.height = gameOver.getRegion().getRegionHeight();
	}

	@Override
	public void act(float delta) {

		super.act(Gdx.graphics.getDeltaTime());
	}

	public void setPlayAgainListener(PlayAgainListener listener) {
		this.listener = listener;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

}
