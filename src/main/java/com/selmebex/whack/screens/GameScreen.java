/*
 * Builds and runs the play field on a scene2d stage. A background group holds the background
 * image, a group of touchable holes and a group of coogles. The hammer, score, pause button,
 * counter and sound control sit above that group. A touch on a hole goes from TouchListenerImpl to
 * the hammer, and the hammer's callback in HammerListenerImpl decides hit or miss, spawns feedback
 * actors and reports to the GameLogicManager. The shared paused flag freezes time in render() and
 * makes touches be ignored. setGameLogicManager() must be called before the first render(), since
 * render() calls logicManager.act() on every frame.
 */
package com.selmebex.whack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.Counter;
import com.selmebex.whack.actors.game.Hammer;
import com.selmebex.whack.actors.game.Hole;
import com.selmebex.whack.actors.game.Missed;
import com.selmebex.whack.actors.game.PauseButton;
import com.selmebex.whack.actors.game.PauseDialog;
import com.selmebex.whack.actors.game.SoundControl;
import com.selmebex.whack.actors.game.SplashEffect;
import com.selmebex.whack.actors.game.WhackScore;
import com.selmebex.whack.actors.game.Whacked;
import com.selmebex.whack.actors.game.event.CoogleUnWhackedListener;
import com.selmebex.whack.actors.game.event.HammerListener;
import com.selmebex.whack.actors.game.event.TouchListener;
import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.utils.CoogleManager;
import com.selmebex.whack.actors.game.utils.EffectManager;

import java.util.List;

public class GameScreen extends WhackScreen {
    /**
     * Sized to the whole stage; touchable is turned off in the constructor, so touches pass
     * through to the holes beneath.
     */
    public Group coogles;
    public Group holes;
    protected GameLogicManager logicManager;
    protected Stage stage;
    /**
     * One instance is shared by every hole; it reacts only to enemy coogles that escape unhit.
     */
    CoogleUnWhackedListener coogleUnWhackedListener;
    Image background;
    private Counter counter;
    private Hammer hammer;
    private Group holeCoogleBackground;
    private PauseButton pause;
    private PauseDialog pauseDialog;
    private Sequence shake;
    TouchListener touchListener;
    private WhackScore whackScore;
    public Array<Hole> emptyHoles;
    /**
     * Nine reusable slots for shake(): eight random moves and a final move back to the origin.
     */
    private Action[] actions;
    /**
     * Shared by render(), which freezes time while it is set, and by TouchListenerImpl, which
     * drops touches while it is set.
     */
    public boolean paused = false;
    /**
     * Set only by gameOver(); once it is set, pause() no longer shows the dialog.
     */
    private boolean isGameOver = false;

    public GameScreen(WhackGame game) {
        super(game);
        CoogleManager.reload();
        // Both listeners must exist before addHoles() runs, because every hole is wired to them.
        coogleUnWhackedListener = new CoogleUnWhackedListenerImpl();
        touchListener = new TouchListenerImpl();
        // The Back key goes through the same pause() path as the pause button.
        stage = new Stage(WhackGameConst.WIDTH, WhackGameConst.HEIGHT, true) {

            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == Keys.BACK) {
                    GameScreen.this.pause();
                }
                return super.keyUp(keyCode);
            }

        };
        // backgrounds
        background = new Image(Assets.whackAtlas.findRegion("background"));
        // The size must match shake(), which fills slots 0 to 7 and uses slot 8 as the last.
        actions = new Action[9];

        holeCoogleBackground = new Group();
        holeCoogleBackground.addActor(background);

        emptyHoles = new Array<Hole>();
        holes = new Group("Holes");
        coogles = new Group("Coogles");

        coogles.width = stage.width();
        coogles.height = stage.height();
        coogles.touchable = false;

        holes.width = stage.width();
        holes.height = stage.height();
        holes.touchable = true;
        addHoles();

        // Added before the hammer, score and buttons, so the holes and coogles are drawn beneath
        // them.
        stage.addActor(holeCoogleBackground);

        addHammer();
        addWhackScore();
        addPauseButton();

        initPauseDialog();

        addCounter();

        // The screen starts paused while the counter started in addCounter() runs.
        paused = true;

        stage.addActor(SoundControl.getInstance());

        Gdx.input.setInputProcessor(stage);
    }

    /**
     * The counter is created, centered and started here. pause() removes it if it has not
     * finished, and unPause() starts it again.
     */
    private void addCounter() {
        counter = new Counter(this);
        stage.addActor(counter);
        counter.center();

        counter.start();
    }

    private void initPauseDialog() {
        pauseDialog = new PauseDialog(this);
    }

    /**
     * Only restarts the counter; the paused flag is left unchanged here.
     */
    public void unPause() {
        counter.start();
    }

    public void setScreen(WhackScreen screen) {
        game.setScreen(screen);
    }

    public WhackGame getGame() {
        return game;
    }

    /**
     * SoundControl is one shared instance that the menu screen also adds to its own stage, so it
     * is added back here along with input.
     */
    @Override
    public void reset() {
        stage.addActor(SoundControl.getInstance());
        Gdx.input.setInputProcessor(stage);
    }

    private void addPauseButton() {
        pause = new PauseButton();
        pause.setClickListener(new ClickListener() {

            @Override
            public void click(Actor actor, float x, float y) {
                GameScreen.this.pause();

            }
        });
        stage.addActor(pause);
        pause.set();
    }

    private void addWhackScore() {
        whackScore = new WhackScore();
        stage.addActor(whackScore);
        whackScore.set();
    }

    /**
     * Shakes the whole hole and coogle group. Each of the eight moves goes to a random offset in
     * [-7, 7] on both axes over 0.05 s, and a ninth move returns to (0, 0). That makes 9 × 0.05 =
     * 0.45 s in total. The shared actions array is overwritten on every call.
     */
    public void shake() {
        float amount = 7f;
        float amountNegative = -amount;
        float duration = 0.05f;

        for (int i = 0; i < 8; i++) {
            actions[i] = MoveTo.$(MathUtils.random(amountNegative, amount), MathUtils.random(amountNegative, amount),
                  duration);
        }
        int last = actions.length - 1;
        actions[last] = MoveTo.$(0, 0, duration);
        shake = Sequence.$(actions);
        holeCoogleBackground.action(shake);
    }

    public void appendCoogle() {
    }

    @Override
    public void resize(int width, int height) {
    }

    /**
     * Only an escaping enemy coogle counts against the player; it is reported to the logic manager
     * and flashes the background.
     */
    private class CoogleUnWhackedListenerImpl implements CoogleUnWhackedListener {

        @Override
        public void unwhacked(Hole hole, Coogle coogle) {
            if (coogle.isEnemy()) {
                logicManager.unwhacked(coogle);
                flash();
            }
        }

    }

    /**
     * Places a hole and wires it into both groups and both shared listeners.
     */
    private Hole createHole(float x, float y) {
        Hole hole = new Hole();
        hole.setLocation(x, y);
        hole.addToStage(holes, coogles);
        hole.setTouchListener(touchListener);
        hole.setCoogleUnWhackedListener(coogleUnWhackedListener);
        return hole;
    }

    private void addHammer() {
        hammer = new Hammer();
        hammer.x = 10;
        // Placed 10 units from the left edge at 20% of the stage height.
        hammer.y = (stage.height() * 0.2f);
        stage.addActor(hammer);
        hammer.setHammerListener(new HammerListenerImpl());
    }

    /**
     * Lays out ten holes relative to a center hole whose size is read after construction. For hole
     * width w and height h, with the center hole at (cx, cy): the upper pair sits at cx ± w, cy +
     * h + 70; the side pair at cx ± 2w, cy; the lower pair at cx ± w, cy − h − 70. The bottom row
     * sits at cx ± 2w, cy − 4h − 70 and at cx, cy − 4h − 100.
     */
    public void addHoles() {
        float diff = 70;
        float diffx = 100;
        // diffx is used here as a vertical offset, putting the center row 100 units above the
        // stage center.
        float y = stage.centerY() + diffx;

        Hole center = new Hole();
        center.setLocation(stage.centerX() - center.width / 2, y);
        center.addToStage(holes, coogles);
        center.setTouchListener(touchListener);
        center.setCoogleUnWhackedListener(coogleUnWhackedListener);

        createHole(center.x - center.width, center.y + center.height + diff);
        createHole(center.x + center.width, center.y + center.height + diff);

        createHole(center.x + center.width * 2, center.y);
        createHole(center.x + center.width, center.y - center.height - diff);
        createHole(center.x - center.width, center.y - center.height - diff);

        createHole(center.x - center.width * 2, center.y);

        createHole(center.x - center.width * 2, center.y - center.height * 4 - diff);
        createHole(center.x + center.width * 2, center.y - center.height * 4 - diff);
        createHole(center.x, center.y - center.height * 4 - diffx);
        // Holes are added before coogles, so coogles are drawn over them.
        holeCoogleBackground.addActor(holes);
        holeCoogleBackground.addActor(coogles);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // A zero delta stops the actions and the game logic but still draws the scene, so the
        // pause dialog stays visible.
        if (paused) {
            delta = 0F;
        }
        stage.act(delta);
        logicManager.act(delta);
        stage.draw();
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Each strike shows a splash at the horizontal middle of the hole and then takes one of three
     * outcomes: hitting an enemy, hitting a friend, or missing.
     */
    private class HammerListenerImpl implements HammerListener {

        @Override
        public void hammerWhacked(Hole hole) {
            // splash
            SplashEffect splash = EffectManager.getSplashEffect();
            splash.setLocation(hole.x + (hole.width / 2), hole.y);
            splash.start();
            stage.addActor(splash);
            Coogle coogle = hole.getCoogle();
            if (coogle != null) {
                // A coogle counts as hit only when its top edge is above bounds.y. For example, y
                // = 10, height = 50 and bounds.y = 40 gives 60 > 40, which is a hit. A coogle that
                // is still too low takes the miss branch.
                if (coogle.y + coogle.height > coogle.bounds.y) {
                    Whacked whacked = Whacked.$();
                    // Centers the label over the hole: hole.x + (hole.width / 2 − label.width /
                    // 2).
                    whacked.x = hole.x + ((hole.width / 2) - (whacked.width / 2));
                    whacked.y = hole.y;
                    whacked.start();
                    stage.addActor(whacked);
                    coogle.whacked();
                    if (coogle.isEnemy()) {
                        logicManager.whacked(coogle);
                        Assets.playSound(Assets.hittedSound, 1F, 1.8F, 0F);
                    } else {
                        logicManager.whackAFriend(coogle);
                        // Hitting a friend shakes the field just as a miss does.
                        shake();
                        Assets.playSound(Assets.pinkHittedSound);

                    }
                } else {
                    Missed missed = Missed.$();
                    missed.x = hole.x + ((hole.width / 2) - (missed.width / 2));
                    missed.y = hole.y;
                    missed.start();
                    stage.addActor(missed);
                    shake();
                    logicManager.missed();
                    Assets.playSound(Assets.missedSound);
                }
            } else {
                // An empty hole is handled the same as a coogle that is too low.
                Missed missed = Missed.$();
                missed.x = hole.x + ((hole.width / 2) - (missed.width / 2));
                missed.y = hole.y;
                missed.start();
                stage.addActor(missed);
                shake();
                logicManager.missed();
                Assets.playSound(Assets.missedSound);
            }

        }

    }

    /**
     * Reached from both the Back key and the pause button. The click sound plays even after game
     * over.
     */
    @Override
    public void pause() {
        Assets.playSound(Assets.clickSound);
        // The counter is removed only when it has not finished its run.
        if (!counter.isDone()) {
            counter.remove();
        }
        // no pausing once the game is over
        if (!isGameOver) {
            pauseDialog.show(stage);
            paused = true;
        }
    }

    /**
     * Dips the background alpha to 0.5 over 0.05 s and back to 1 over 0.1 s, twice, for 0.3 s in
     * total.
     */
    public void flash() {
        background.action(Sequence.$(FadeTo.$(0.5f, 0.05f), FadeTo.$(1f, 0.100f),
              FadeTo.$(0.5f, 0.05f), FadeTo.$(1f, 0.100f)));
    }

    /**
     * Releases the add-ons of the previous manager before switching. The new manager then adds its
     * add-ons, places its coogles in the coogles group and registers each Hole child of the holes
     * group. A null manager is only logged.
     */
    public void setGameLogicManager(GameLogicManager logicManager) {
        if (this.logicManager != null) {
            this.logicManager.releaseAddOns();
        }
        this.logicManager = logicManager;
        if (this.logicManager != null) {
            // set up the add ons
            this.logicManager.appendAddOns();
            // let it add its coogles to the coogles group
            this.logicManager.addCoogles(coogles);
            // register holes
            List<Actor> locs = holes.getActors();
            for (int i = 0; i < locs.size(); i++) {
                Actor actor = locs.get(i);
                // Only Hole children are registered; any other actor in the group is skipped.
                if (actor instanceof Hole) {
                    Hole hole = (Hole) actor;
                    logicManager.registerHole(hole);
                }
            }

        } else {
            Gdx.app.log("Null Logic Manager", "");
        }
    }

    /**
     * The cast is valid because this listener is attached only to holes, in addHoles() and
     * createHole().
     */
    private class TouchListenerImpl implements TouchListener {

        @Override
        public boolean touchdown(Actor actor, float x, float y, int pointer) {
            // Returning false leaves the touch unhandled while paused.
            if (paused) {
                return false;
            }
            hammer.hammerAt((Hole) actor);
            return true;
        }

    }

    public void increaseScore(Coogle coogle) {
        whackScore.increaseScore(coogle.getRegion());
    }

    /**
     * Freezes render() permanently and blocks the pause dialog from then on.
     */
    public void gameOver() {
        paused = true;
        isGameOver = true;
    }

    /**
     * Returns NONE while no manager is set; the menu compares this value to decide whether to
     * reuse this screen.
     */
    public GameLogicManager.GameMode getGameMode() {
        return logicManager != null ? logicManager.gameMode() : GameLogicManager.GameMode.NONE;

    }

}
