/*
 * Shows the achievements screen: a background, an exit button, a title image and title text that
 * fly in from opposite sides, and a vertically scrolling list with one panel per saved
 * achievement. The constructor builds everything and starts the entry animations. hide plays the
 * reverse animations and, once the exit button's move ends, resets the menu screen and switches to
 * it. reset replays the entry animations, refreshes each panel and gives input back to the stage,
 * so it has to run before the screen is shown again.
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
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.IconedImage;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.achievements.AchievementGroup;
import com.selmebex.whack.actors.game.achievements.AchievementPanel;
import com.selmebex.whack.actors.game.savegame.SaveGame;

import java.util.List;

public class AchievementsScreen extends WhackScreen {
	/**
	 * The stage uses the game's fixed width and height, and true stretches that viewport to fit
	 * the window.
	 */
	private Stage stage = new Stage(WhackGameConst.WIDTH,
			WhackGameConst.HEIGHT, true) {
		// BACK calls hide, which only starts the exit animation; the screen switch
		// waits for it. The key still goes on to the stage.
		@Override
		public boolean keyUp(int keycode) {
			if (keycode == Keys.BACK) {
				AchievementsScreen.this.hide();
			}
			return super.keyUp(keycode);
		}
	};
	private Image background;
	private Image achievementlogo;
	private Image achievementText;
	private IconedImage exit;
	private AchievementGroup actors;
	private FlickScrollPane pane;
	/**
	 * Set once the panels have been queued, so addAchievements adds them only once for this screen
	 * instance.
	 */
	private boolean loaded;

	public AchievementsScreen(WhackGame game) {
		super(game);
		background = new Image(Assets.whackAtlas.findRegion("background"));
		stage.addActor(background);

		exit = new IconedImage(Assets.whackAtlas.findRegion("exit"),
				Assets.whackAtlas.findRegion("exittext"));
		stage.addActor(exit);
		exit.y = 120;
		exit.toCenterX(0.5f);
		exit.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				hide();
			}
		});

		achievementlogo = new Image(Assets.whackAtlas.findRegion("achievement"));
		achievementlogo.y = 700;
		float logoX = 130;
		// The logo starts just off the left edge and slides to x 130 in half a second; an
		// overshoot interpolator with tension 2.5 carries it past the target before it settles
		// back.
		achievementlogo.x = -achievementlogo.width;
		MoveTo moveTo = MoveTo.$(logoX, achievementlogo.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		achievementlogo.action(Delay.$(moveTo, 0));
		stage.addActor(achievementlogo);

		achievementText = new Image(
				Assets.whackAtlas.findRegion("achievementtext"));
		// Centres the text vertically on the logo: the logo's middle minus half the text's own
		// height.
		achievementText.y = achievementlogo.y + achievementlogo.height / 2
				- achievementText.height / 2;
		achievementText.x = stage.width();
		// The text ends 5 units to the right of the logo, so the two sit in one row; for example,
		// a logo 200 wide puts the text at x 335.
		moveTo = MoveTo.$(logoX + achievementlogo.width + 5,
				achievementText.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		achievementText.action(Delay.$(moveTo, 0));
		stage.addActor(achievementText);

		Gdx.input.setInputProcessor(stage);

		// scroll pane for achievements
		actors = new AchievementGroup();
		// The pane is as wide as the group and 480 high, with its bottom at y 210, and is centred
		// horizontally; x scrolling is disabled, so it scrolls only vertically, and overscroll
		// lets it be dragged past either end.
		pane = new FlickScrollPane(actors);
		pane.width = actors.width;
		pane.height = 480;
		pane.y = 210;
		pane.x = stage.centerX() - pane.width / 2;
		pane.setOverscroll(true);
		pane.setScrollingDisabled(true, false);
		stage.addActor(pane);
		addAchievements();
		Gdx.input.setInputProcessor(stage);
	}

	private void addAchievements() {
		if (!loaded) {
			loaded = true;
			// Panels are built on the render thread at the start of the next frame, not while the
			// stage is acted or drawn. Each add is followed by invalidate so the layout takes in
			// the new panel.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// The achievements are read from the SaveGame singleton when the runnable
					// runs, not when it is posted.
					Achievement[] achievements = SaveGame.getInstance().achievements;
					for (int i = 0; i < achievements.length; i++) {
						actors.addActor(new AchievementPanel(achievements[i]));
						pane.invalidate();
					}
				}
			});
		}
	}

	@Override
	public void hide() {
		// Input comes back with reset(), so a second press can't queue another exit.
		Gdx.input.setInputProcessor(null);
		Assets.playSound(Assets.clickSound);
		// Reverses the entry: the logo slides back to just off the left edge and the text off the
		// right edge, and the anticipate interpolator pulls back slightly before each move.
		MoveTo moveTo = MoveTo.$(-achievementlogo.width,
				achievementlogo.y, 0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		achievementlogo.action(Delay.$(moveTo, 0));

		moveTo = MoveTo.$(stage.width(), achievementText.y, 0.5f);
		moveTo.setInterpolator(AnticipateInterpolator.$(2.5f));
		achievementText.action(Delay.$(moveTo, 0));
		// Only the exit button's move carries a completion callback, so the screen switch is tied
		// to that move finishing.
		exit.toRight(0.1f, new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				// The menu screen is reset before it becomes the current screen.
				game.menuScreen.reset();
				game.setScreen(game.menuScreen);
			}
		});
	}

	@Override
	public void render(float delta) {
		// Clears to transparent black every frame, then advances actions by delta before drawing,
		// so animations keep pace with elapsed time.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void reset() {
		// Only children that are AchievementPanel get refreshed; the panels are in the group only
		// after the posted runnable has run.
		List<Actor> panelActors = actors.getActors();
		for (int i = 0; i < panelActors.size(); i++) {
			Actor actor = panelActors.get(i);
			if (actor instanceof AchievementPanel) {
				AchievementPanel panel = (AchievementPanel) actor;
				panel.refresh();
			}
		}
		// Puts the exit button back off the left edge before toCenterX brings it in again, the
		// same way the title pieces re-enter.
		exit.x = -exit.width;
		exit.toCenterX(0.5f);

		achievementlogo.x = -achievementlogo.width;
		float logoX = 130;
		MoveTo moveTo = MoveTo.$(logoX, achievementlogo.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		achievementlogo.action(Delay.$(moveTo, 0));

		achievementText.x = stage.width();
		moveTo = MoveTo.$(logoX + achievementlogo.width + 5,
				achievementText.y, 0.5f);
		moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
		achievementText.action(Delay.$(moveTo, 0));

		// Undoes the null input processor set in hide.
		Gdx.input.setInputProcessor(stage);
	}
}
