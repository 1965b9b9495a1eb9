/*
 * Shows the main menu: six IconedImage buttons stacked downward, a help button and the shared
 * sound control. One ClickListenerImpl dispatches each click by comparing the clicked actor with
 * each field. A game mode button reuses game.gameScreen when its mode already matches; otherwise
 * it builds a fresh GameScreen with a new logic manager. setScreen() and hide() both slide the
 * buttons out before switching screens or exiting. reset() slides them back in.
 */
package com.selmebex.whack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.IconedImage;
import com.selmebex.whack.actors.game.SoundControl;
import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.modes.Insane;
import com.selmebex.whack.actors.game.modes.TimeTrial;
import com.selmebex.whack.actors.game.modes.WhackEmAll;

public class MenuScreen extends WhackScreen {
    private Image background;
    /**
     * One listener is shared by all seven buttons, which is why click() compares actors.
     */
    private ClickListener buttonsListener;
    private IconedImage credits;
    private IconedImage achievements;
    private IconedImage exit;
    private ImageButton help;
    private IconedImage insane;
    private IconedImage timeTrial;
    private IconedImage whackemall;
    private Stage stage;

    public MenuScreen(WhackGame game) {
        super(game);
        stage = new Stage(WhackGameConst.WIDTH, WhackGameConst.HEIGHT, true) {

            @Override
            public boolean keyUp(int keycode) {
                if (keycode == Keys.BACK) {
                    Assets.playSound(Assets.clickSound);
                    MenuScreen.this.hide();
                }
                return super.keyUp(keycode);
            }

        };
        background = new Image(Assets.whackAtlas.findRegion("background"));
        stage.addActor(background);
        addButtons();
        Gdx.input.setInputProcessor(stage);
    }

    private void addButtons() {
        buttonsListener = new ClickListenerImpl();
        whackemall = new IconedImage(Assets.whackAtlas.findRegion("whackemall"),
              Assets.whackAtlas.findRegion("whackemalltext"));
        stage.addActor(whackemall);
        // Buttons start at 75% of the stage height, and each one sits 10 units below the previous.
        // The toCenterX arguments rise by 0.1 per button, matching the toRight arguments in
        // setScreen() and hide().
        whackemall.y = stage.height() * 0.75f;
        whackemall.toCenterX(0f);
        whackemall.setClickListener(buttonsListener);

        timeTrial = new IconedImage(Assets.whackAtlas.findRegion("timetrial"),
              Assets.whackAtlas.findRegion("timetrialtext"));
        stage.addActor(timeTrial);
        timeTrial.y = whackemall.y - timeTrial.height - 10;
        timeTrial.toCenterX(0.1f);
        timeTrial.setClickListener(buttonsListener);

        insane = new IconedImage(Assets.whackAtlas.findRegion("insane"), Assets.whackAtlas.findRegion("insanetext"));
        stage.addActor(insane);
        insane.y = timeTrial.y - insane.height - 10;
        insane.toCenterX(0.2f);
        insane.setClickListener(buttonsListener);

        achievements = new IconedImage(Assets.whackAtlas.findRegion("achievement"),
              Assets.whackAtlas.findRegion("achievementtext"));
        stage.addActor(achievements);
        achievements.y = insane.y - insane.height - 10;
        achievements.toCenterX(0.3f);
        achievements.setClickListener(buttonsListener);

        credits = new IconedImage(Assets.whackAtlas.findRegion("credits"), Assets.whackAtlas.findRegion("creditstext"));
        stage.addActor(credits);
        credits.y = achievements.y - achievements.height - 10;
        credits.toCenterX(0.4f);
        credits.setClickListener(buttonsListener);

        exit = new IconedImage(Assets.whackAtlas.findRegion("exit"), Assets.whackAtlas.findRegion("exittext"));
        stage.addActor(exit);
        exit.y = credits.y - credits.height - 10;
        exit.toCenterX(0.5f);
        exit.setClickListener(buttonsListener);
        stage.addActor(SoundControl.getInstance());

        ImageButton.ImageButtonStyle helpStyle = new ImageButton.ImageButtonStyle();
        helpStyle.patchUp = new NinePatch(Assets.whackAtlas.findRegion("helpup"));
        helpStyle.patchDown = new NinePatch(Assets.whackAtlas.findRegion("helpdown"));
        help = new ImageButton(helpStyle);
        // Aligned with the sound control's height, with its right edge 20 units in from the stage
        // width.
        help.y = SoundControl.getInstance().y;
        help.x = WhackGameConst.WIDTH - help.width - 20f;
        help.setClickListener(buttonsListener);
        stage.addActor(help);
    }

    /**
     * game.gameScreen must be non-null here, because its mode is read before any game screen is
     * opened. The click sound plays after every branch, including exit.
     */
    private class ClickListenerImpl implements ClickListener {

        @Override
        public void click(Actor actor, float x, float y) {
            if (actor.equals(exit)) {
                MenuScreen.this.hide();
            } else if (actor.equals(whackemall)) {
                // If the current screen runs Insane and WhackEmAll is clicked, a new screen
                // replaces it. Clicking WhackEmAll again later returns to that same screen with
                // its state intact.
                if (game.gameScreen.getGameMode() != GameLogicManager.GameMode.WhackEmAll) {
                    // The screen is created first, because each logic manager is constructed with
                    // the screen it drives.
                    game.gameScreen = new GameScreen(game);
                    game.gameScreen.setGameLogicManager(new WhackEmAll(game.gameScreen));
                    setScreen(game.gameScreen);
                } else {
                    setScreen(game.gameScreen);
                }
            } else if (actor.equals(insane)) {
                if (game.gameScreen.getGameMode() != GameLogicManager.GameMode.Insane) {
                    game.gameScreen = new GameScreen(game);
                    game.gameScreen.setGameLogicManager(new Insane(game.gameScreen));
                    setScreen(game.gameScreen);
                } else {
                    setScreen(game.gameScreen);
                }
            } else if (actor.equals(timeTrial)) {
                if (game.gameScreen.getGameMode() != GameLogicManager.GameMode.TimeTrial) {
                    game.gameScreen = new GameScreen(game);
                    game.gameScreen.setGameLogicManager(new TimeTrial(game.gameScreen));
                    setScreen(game.gameScreen);
                } else {
                    setScreen(game.gameScreen);
                }
            } else if (actor.equals(credits)) {
                setScreen(game.creditScreen);
            } else if (actor.equals(achievements)) {
                setScreen(game.achievementsScreen);
            } else if (actor.equals(help)) {
                setScreen(game.helpScreen);
            }
            Assets.playSound(Assets.clickSound);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    /**
     * The buttons slide out one by one. The switch happens when exit finishes, since it carries
     * the largest argument, 0.5. The help button and the sound control are not animated.
     */
    private void setScreen(final WhackScreen screen) {
        // Input comes back with reset(), so a second press can't queue another switch.
        Gdx.input.setInputProcessor(null);
        whackemall.toRight(0.0f, null);
        timeTrial.toRight(0.1f, null);
        insane.toRight(0.2f, null);
        achievements.toRight(0.3f, null);
        credits.toRight(0.4f, null);
        exit.toRight(0.5f, new OnActionCompleted() {

            @Override
            public void completed(Action action) {
                game.setScreen(screen);
            }
        });
    }

    /**
     * Restores input, which setScreen() and hide() turn off.
     */
    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Same staggered slide-out as setScreen(), but ending the application instead of switching
     * screens.
     */
    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
        whackemall.toRight(0f, null);
        timeTrial.toRight(0.1f, null);
        insane.toRight(0.2f, null);
        achievements.toRight(0.3f, null);
        credits.toRight(0.4f, null);
        exit.toRight(0.5f, new OnActionCompleted() {

            @Override
            public void completed(Action action) {
                Gdx.app.exit();
            }
        });

    }

    /**
     * Every button is parked at minus whackemall's width before sliding back in with the staggered
     * arguments. SoundControl is re-added because other screens also place that shared instance on
     * their stages.
     */
    @Override
    public void reset() {
        whackemall.x = -whackemall.width;
        timeTrial.x = -whackemall.width;
        insane.x = -whackemall.width;
        achievements.x = -whackemall.width;
        credits.x = -whackemall.width;
        exit.x = -whackemall.width;

        whackemall.toCenterX(0f);
        timeTrial.toCenterX(0.1f);
        insane.toCenterX(0.2f);
        achievements.toCenterX(0.3f);
        credits.toCenterX(0.4f);
        exit.toCenterX(0.5f);
        stage.addActor(SoundControl.getInstance());
        Gdx.input.setInputProcessor(stage);
    }
}
