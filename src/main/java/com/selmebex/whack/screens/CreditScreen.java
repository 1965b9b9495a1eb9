/*
 * Shows the credits screen: a background, an exit button, a title image with title text, and three
 * centred images that slide in from the left one after another, with delays of 0, 0.1 and 0.2
 * seconds. hide turns off input, plays a click and sends the title left and everything else off
 * the right with the same delays. When the exit button's move ends, it resets the menu screen and
 * switches to it. reset puts every piece back off screen, replays the entry animations and returns
 * input to the stage.
 */
package com.selmebex.whack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.interpolators.AnticipateInterpolator;
import com.badlogic.gdx.scenes.scene2d.interpolators.OvershootInterpolator;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.IconedImage;

public class CreditScreen extends WhackScreen {
	/**
	 * The stage uses the game's fixed width and height, and true stretches that viewport to fit
	 * the window.
	 */
	private Stage stage = new Stage(WhackGameConst.WIDTH,
			WhackGameConst.HEIGHT, true) {
		// BACK calls hide, which only starts the exit animations.
		@Override
		public boolean keyUp(int keycode) {
			if (keycode == Keys.BACK) {
				CreditScreen.this.hide();
			}
			return super.keyUp(keycode);
		}
	};
	private Image background;
	private Image creditslogo;
	private Image logo;
	private Image designandprogramming;
	private Image libgdx;
	private Image creditsText;
	private IconedImage exit;

	public CreditScreen(WhackGame game) {
		super(game);
		background = new Image(Assets.whackAtlas.findRegion("background"));
		stage.addActor(background);

		exit = new IconedImage(Assets.whackAtlas.findRegion("exit"),
				Assets.whackAtlas.findRegion("exittext"));
		stage.addActor(exit);
		exit.y = 150;
		exit.toCenterX(0.5f);
		exit.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				hide();
			}
		});

		creditslogo = new Image(Assets.whackAtlas.findRegion("credits"));
		creditslogo.y = 700;
		float logoX = 130;
		// The title starts just off the left edge and slides to x 130; the overshoot with tension
		// 2.5 carries it past that point before it settles.
		creditslogo.x = -creditslogo.width;
		MoveTo moveTo = MoveTo.$(logoX, creditslogo.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		creditslogo.action(Delay.$(moveTo, 0));
		stage.addActor(creditslogo);

		creditsText = new Image(Assets.whackAtlas.findRegion("creditstext"));
		// Centres the text vertically on the title image: the title's middle minus half the text's
		// height.
		creditsText.y = creditslogo.y + creditslogo.height / 2
				- creditsText.height / 2;
		creditsText.x = stage.width();
		// The text lands 5 units right of the title image, so a title 200 wide puts it at x 335.
		moveTo = MoveTo.$(logoX + creditslogo.width + 5, creditsText.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		creditsText.action(Delay.$(moveTo, 0));
		stage.addActor(creditsText);

		libgdx = new Image(Assets.whackAtlas.findRegion("libgdx"));
		libgdx.y = 300;
		libgdx.x = -libgdx.width;
		// Centres the image horizontally: half the stage width minus half the image width, so a
		// stage 480 wide and an image 200 wide give x 140.
		moveTo = MoveTo.$(stage.width() / 2 - libgdx.width / 2, libgdx.y,
				0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		libgdx.action(Delay.$(moveTo, 0));
		stage.addActor(libgdx);

		logo = new Image(Assets.whackAtlas.findRegion("logo"));
		logo.y = 500;
		logo.x = -logo.width;
		moveTo = MoveTo.$(stage.width() / 2 - logo.width / 2, logo.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		// The 0.1 second delay makes the logo start after the libgdx image; designandprogramming
		// follows at 0.2.
		logo.action(Delay.$(moveTo, 0.1f));
		stage.addActor(logo);

		designandprogramming = new Image(
				Assets.whackAtlas.findRegion("designandprogramming"));
		// Places this image directly under the logo, with its top edge at the logo's bottom, y
		// 500.
		designandprogramming.y = logo.y - designandprogramming.height;
		designandprogramming.x = -designandprogramming.width;
		moveTo = MoveTo.$(stage.width() / 2 - designandprogramming.width / 2,
				designandprogramming.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		designandprogramming.action(Delay.$(moveTo, 0.2f));
		stage.addActor(designandprogramming);

		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void hide() {
		// Input comes back with reset(), so a second press can't queue another exit.
		Gdx.input.setInputProcessor(null);
		Assets.playSound(Assets.clickSound);
		// The title now leaves to the left with an anticipate interpolator, which pulls back
		// slightly before moving.
		MoveTo moveTo = MoveTo.$(-creditslogo.width, creditslogo.y,
				0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		creditslogo.action(Delay.$(moveTo, 0));

		moveTo = MoveTo.$(stage.width(), creditsText.y, 0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		creditsText.action(Delay.$(moveTo, 0));

		// The centred images leave to the right, unlike on entry, and keep the same staggered
		// delays as when they came in.
		moveTo = MoveTo.$(stage.width(), libgdx.y, 0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		libgdx.action(Delay.$(moveTo, 0));

		moveTo = MoveTo.$(stage.width(), logo.y, 0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		logo.action(Delay.$(moveTo, 0.1f));

		moveTo = MoveTo.$(stage.width(), designandprogramming.y,
				0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		designandprogramming.action(Delay.$(moveTo, 0.2f));

		// The screen switch waits until the exit button's move completes, so the other exit
		// animations can play out first.
		exit.toRight(0.5f, new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				game.menuScreen.reset();
				game.setScreen(game.menuScreen);
			}
		});
	}

	@Override
	public void reset() {
		creditslogo.x = -creditslogo.width;
		float logoX = 130;
		MoveTo moveTo = MoveTo.$(logoX, creditslogo.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		creditslogo.action(Delay.$(moveTo, 0));

		creditsText.x = stage.width();
		moveTo = MoveTo.$(logoX + creditslogo.width + 5, creditsText.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		creditsText.action(Delay.$(moveTo, 0));

		// Each piece goes back off the left edge before its move is rebuilt, so it slides in from
		// the same start as in the constructor.
		exit.x = -exit.width;
		designandprogramming.x = -designandprogramming.width;
		logo.x = -logo.width;
		libgdx.x = -libgdx.width;

		moveTo = MoveTo.$(stage.width() / 2 - libgdx.width / 2, libgdx.y,
				0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		libgdx.action(Delay.$(moveTo, 0));

		moveTo = MoveTo.$(stage.width() / 2 - logo.width / 2, logo.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		logo.action(Delay.$(moveTo, 0.1f));

		moveTo = MoveTo.$(stage.width() / 2 - designandprogramming.width / 2,
				designandprogramming.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		designandprogramming.action(Delay.$(moveTo, 0.2f));

		exit.toCenterX(0.5f);

		// Undoes the null input processor set in hide.
		Gdx.input.setInputProcessor(stage);
	}
}
