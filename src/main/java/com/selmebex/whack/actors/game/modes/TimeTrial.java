/*
 * Runs the Time Trial mode, which uses the same slow, medium and fast spawn cycle as Insane but
 * plays against a Timer created with 120 and a Heart row starting at 4. Misses and whacked friends
 * each call decreaseLife once, unwhacked enemies call it twice, and reaching 0 life calls
 * gameOver. The timer finishing also calls gameOver. Only the time-out path saves, updates the
 * high score and shows the scoreboard. When the timer reads 15, its style turns red and blinking.
 * act keeps counting phases and spawning until end is set, then waits half a second before telling
 * the screen.
 */
package com.selmebex.whack.actors.game.modes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.GameModeIcon;
import com.selmebex.whack.actors.game.GameOverDialog;
import com.selmebex.whack.actors.game.Heart;
import com.selmebex.whack.actors.game.Hole;
import com.selmebex.whack.actors.game.Scoreboard;
import com.selmebex.whack.actors.game.Timer;
import com.selmebex.whack.actors.game.addons.Bee;
import com.selmebex.whack.actors.game.savegame.SaveGame;
import com.selmebex.whack.actors.game.utils.CoogleManager;
import com.selmebex.whack.screens.GameScreen;

/**
 * It has three states, first when the game started then second when continuation of first, the third one is continuation of
 * second
 *
 */
public class TimeTrial extends GameLogicManager {
    protected float stateTime = 0;
    float endStateTime = 0;
    int index = 0;
    private final int typeSlow = 1;
    private final int typeMedium = 2;
    private final int typeFast = 3;
    boolean end;
    boolean ended = false;
    float delay = 2;
    int limitCountForDelay = 7;
    float nextDelayCounter = 0;
    float nextDelay = 12;
    private float processStateTime;
    private float slowDuration = 15;
    private float mediumDuration = 10;
    private float fastDuration = 5;
    private int type = typeSlow;
    int numToProcess = 1; // how many will take to process
    private float   slow   = 2f;
    private float   medium = 1f;
    private float   fast   = 0.5f;
    private float processTime = slow;
    /**
     * isAlmostOver stops the blinking from being set again on every frame the timer reads 15;
     * isTimeOver tells gameOver whether the run ended by time.
     */
    private boolean isAlmostOver = false, isGameOver, isTimeOver;
    private GameOverDialog gameOverDialog;
    private Timer timer;
    private GameModeIcon gameModeIcon;
    private Group bees;
    private Scoreboard scoreboard;
    Heart hearts;
    private Label.LabelStyle style;

    public TimeTrial(final GameScreen screen) {
        super(screen);

        // The base constructor has just created emptyHoles empty, so this call places no coogle
        // yet.
        process();
        gameOverDialog = new GameOverDialog(Assets.whackAtlas.findRegion("timetrial"), screen.getGame());
        gameOverDialog.setPlayAgainListener(new GameOverDialog.PlayAgainListener() {

            @Override
            public void playAgain() {
                // Play again builds a fresh screen and a fresh TimeTrial bound to it, so the
                // timer, hearts and counters all start over.
                screen.getGame().gameScreen = new GameScreen(screen.getGame());
                final TimeTrial timeTrial = new TimeTrial(screen.getGame().gameScreen);
                screen.getGame().gameScreen.setGameLogicManager(timeTrial);
                screen.getGame().setScreen(screen.getGame().gameScreen);
            }
        });
        timer = new Timer(120);
        timer.setToDefaultLocation(screen.getStage());
        timer.setTimerListener(new Timer.TimerListener() {
            @Override
            public void timerCompleted(final Timer timerDone) {
                // The time-out is recorded before gameOver runs, so gameOver takes its saving and
                // scoreboard path.
                isTimeOver = true;
                gameOver();
            }
        });
        timer.start();
        gameModeIcon = new GameModeIcon(Assets.whackAtlas.findRegion("timetrial"));
        bees = new Group();
        bees.addActor(new Bee());
        bees.addActor(new Bee());
        bees.addActor(new Bee());
        bees.addActor(new Bee());
        bees.addActor(new Bee());
        scoreboard = new Scoreboard();
        hearts = new Heart(4);
        // Places the hearts 120 units in from the right edge of the game width and 120 up.
        hearts.x = WhackGameConst.WIDTH - 120;
        hearts.y = 120;
        // Style of the timer for the last seconds
        style = new Label.LabelStyle();
        style.font = new BitmapFont(Gdx.files.internal("data/font/time.fnt"), Assets.whackAtlas.findRegion("time"), false);
        style.fontColor = new Color(1f, 0f, 0f, 1f);
    }

    /**
     * getLife and getMaxLife pass through to the hearts, giving the hearts left and the starting
     * count.
     */
    public int getLife() {
        return hearts.getLife();
    }

    public int getMaxLife() {
        return hearts.getMaxLife();
    }

    @Override
    public void act(final float delta) {
        // After game over only the end timer runs, and the ended flag makes screen.gameOver run
        // once, 0.5 s later.
        if (end) {
            endStateTime += delta;
            if (endStateTime >= 0.5f && !ended) {
                ended = true;
                screen.gameOver();
            }
        } else {
            stateTime += delta;
            overallTime += delta;
            processStateTime += delta;
            switch (type) {
                case typeFast:
                    if (stateTime >= fastDuration) {
                        processTime = slow;
                        type = typeSlow;
                        stateTime = 0;
                        // The fast phase grows by 10% per cycle: 5, then 5.5, then 6.05 seconds.
                        // fast is lowered after processTime is set to slow, so the shorter
                        // interval applies from the next fast phase.
                        fastDuration += fastDuration * 0.10f;
                        Gdx.app.log("End of fast", "");
                        if (fast > 0.2f) {
                            fast = fast - 0.02f;
                        }
                    }
                    break;
                case typeSlow:
                    if (stateTime >= slowDuration) {
                        processTime = medium;
                        type = typeMedium;
                        stateTime = 0;
                        Gdx.app.log("End of slow", "");
                    }
                    break;
                case typeMedium:
                    if (stateTime >= mediumDuration) {
                        processTime = fast;
                        type = typeFast;
                        stateTime = 0;
                        Gdx.app.log("End of medium", "");
                    }
                    break;
            }
            // Reset to 0 rather than reduced, so at most one coogle spawns per frame.
            if (processStateTime >= processTime) {
                processStateTime = 0;
                process();
            }
            // Checked on every running frame; the test matches the whole second 15, and almostOver
            // acts only the first time.
            if (timer.getTimeInSeconds() == 15) {
                almostOver();
            }
        }
    }

    /**
     * @return true if game is time out
     */
    public boolean isTimeOver() {
        return isTimeOver;
    }

    /**
     * Last 15 seconds of game timer
     */
    private void almostOver() {
        if (!isAlmostOver) {
            isAlmostOver = true;
            timer.setStyle(style);
            // Fades the timer to 0 and back to 1, taking 0.2 s each way, forever, so it blinks
            // with a 0.4 s period.
            timer.action(Forever.$(Sequence.$(FadeTo.$(0f, 0.2f), FadeTo.$(1f, 0.2f))));
        }
    }

    @Override
    public void appendAddOns() {
        screen.getStage().addActor(gameModeIcon);
        screen.getStage().addActor(bees);
        screen.getStage().addActor(timer);
        screen.getStage().addActor(hearts);
    }

    /**
     * The method to process the coogle appearances.
     */
    public void process() {
        // index walks round-robin over emptyHoles; if no coogle is free, the hole stays empty and
        // index still advances.
        if (emptyHoles.size != 0) {
            final Hole hole = emptyHoles.get(index);
            if (hole != null) {
                final Coogle coogle = CoogleManager.getFromFree(MathUtils.random(0, CoogleManager.getFreeSize() - 1));
                if (coogle != null) {
                    hole.setCoogle(coogle);
                    hole.start();
                    emptyHoles.removeValue(hole, false);
                    CoogleManager.removeFromFree(coogle);
                }
            }
            // Uses the size after the removal. For example, with 3 empty holes and index 2, the
            // hole is taken, the size drops to 2, and index wraps to 0.
            index = index + 1 >= emptyHoles.size ? 0 : index + 1;
        }
    }

    /**
     * Game over conditions
     */
    private void gameOver() {
        if (!isGameOver) {
            isGameOver = true;
            end = true;
            // The times-up look is enabled before the dialog is added to the stage.
            if (isTimeOver) {
                gameOverDialog.enableTimesUp();
            }
            screen.getStage().addActor(gameOverDialog);
            int hiscore = SaveGame.getInstance().timetrialHighScore;
            // Only a time-out saves totals, checks achievements and updates the high score. A game
            // lost on hearts shows the dialog and skips all of this.
            if (isTimeOver) {
                boolean enableRate = save();
                // hiscore was read before the update, so the scoreboard receives the previous
                // best; rating is offered on a new best or on any newly unlocked achievement.
                if (whackedEnemys > hiscore) {
                    SaveGame.getInstance().timetrialHighScore = whackedEnemys;
                    enableRate = true;
                }
                screen.getStage().addActor(scoreboard);
                scoreboard.toCenter(1f);
                SaveGame.save();
                gameOverDialog.setRateVisible(enableRate);
                scoreboard.set(hiscore, whackedEnemys, achievements);
            }
        }
    }

    @Override
    public void missed() {
        missed++;
        hearts.decreaseLife();
        // Tests for exactly 0 after the decrease, so gameOver runs on the call that empties the
        // hearts.
        if (hearts.getLife() == 0) {
            gameOver();
        }

    }

    @Override
    public void unwhacked(final Coogle coogle) {
        unWhackedEnemies++;
        // An enemy that escapes calls decreaseLife twice, and only the combined result is tested
        // for 0.
        hearts.decreaseLife();
        hearts.decreaseLife();

        if (hearts.getLife() == 0) {
            gameOver();
        }
    }

    @Override
    public void whackAFriend(final Coogle coogle) {
        whackedFriends++;
        hearts.decreaseLife();
        if (hearts.getLife() == 0) {
            gameOver();
        }
    }

    @Override
    public void whacked(final Coogle coogle) {
        screen.increaseScore(coogle);
        whackedEnemys++;
    }

    @Override
    public void releaseAddOns() {
        // Takes the dialog, icon, bees and hearts back off the stage.
        gameOverDialog.remove();
        gameModeIcon.remove();
        bees.remove();
        hearts.remove();
    }

    @Override
    public void addCoogles(final Group coogles) {
        // Four coogle types, converted from 1 to 4, with four of each, give 16 coogles; every one
        // is added to the group and to the free pool.
        for (int c = 0; c < 4; c++) {
            for (int i = 0; i < 4; i++) {
                final Coogle newCoogle = Coogle.createCoogle(Coogle.convertToCoogleType(c + 1));
                coogles.addActor(newCoogle);
                CoogleManager.addToFree(newCoogle);
            }
        }
    }

    @Override
    public GameMode gameMode() {
        return GameMode.TimeTrial;
    }
}
