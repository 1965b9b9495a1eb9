/*
 * Drives whole games through the headless game and checks scoring, hearts, the timer, the pause
 * and game-over dialogs, sound control and saving. Private helpers start a mode from the menu and
 * wait out the countdown, wait for an enemy to rise, or tap an empty hole for a miss; the tests
 * combine them and read private state through Headless.field. Several tests change
 * SaveGame.getInstance() before starting a game, because the end of a game decides achievements
 * and the rate button from it and writes the file that Headless.reloadSaveGame reads back.
 */
package com.selmebex.whack.screens;

import static com.selmebex.whack.Headless.back;
import static com.selmebex.whack.Headless.field;
import static com.selmebex.whack.Headless.play;
import static com.selmebex.whack.Headless.tap;
import static com.selmebex.whack.Headless.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;
import com.selmebex.whack.Headless;
import com.selmebex.whack.RateListener;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.GameOverDialog;
import com.selmebex.whack.actors.game.Heart;
import com.selmebex.whack.actors.game.Hole;
import com.selmebex.whack.actors.game.PauseDialog;
import com.selmebex.whack.actors.game.SoundControl;
import com.selmebex.whack.actors.game.SplashEffect;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.achievements.DumbWhacker1;
import com.selmebex.whack.actors.game.modes.GameLogicManager.GameMode;
import com.selmebex.whack.actors.game.savegame.SaveGame;

import org.junit.jupiter.api.Test;

class GameScreenTest {
    /**
     * A fresh game is built for each test instance.
     */
    private final WhackGame game = Headless.start();
    /**
     * The file whose existence shows that a finished game was saved.
     */
    private final FileHandle saved = Gdx.files.external("whacked/whacked.saved");

    /** Chooses the mode on the menu and plays to the end of the 3-2-1 countdown. */
    private GameScreen start(String button) {
        game.setScreen(game.menuScreen);
        play(game, 1.2f);
        // The tap sits between 1.2 seconds of play on each side; the assertSame below checks the
        // switch to the game screen is done by then.
        tap((Actor) field(game.menuScreen, button));
        play(game, 1.2f);
        assertSame(game.gameScreen, game.screen);
        assertTrue(game.gameScreen.paused);
        // Renders up to 100 frames until the countdown clears paused; if it is still set
        // afterwards, the assertFalse fails.
        for (int frame = 0; frame < 100 && game.gameScreen.paused; frame++) {
            game.render();
        }
        assertFalse(game.gameScreen.paused);
        return game.gameScreen;
    }

    /** Whether an unwhacked enemy stands out of the hole. */
    private static boolean risenEnemyIn(Hole hole) {
        Coogle coogle = hole.getCoogle();
        // Counts as risen once the coogle's y is within one unit of the hole's y or above it.
        return coogle != null && coogle.isEnemy() && !coogle.isWhacked() && coogle.y >= hole.y - 1;
    }

    /** Plays until an unwhacked enemy stands out of a hole, and returns that hole. */
    private Hole risenEnemy(GameScreen screen) {
        // Holes are checked before each frame, so an enemy already risen is returned without
        // advancing; after 400 frames the test fails.
        for (int frame = 0; frame < 400; frame++) {
            for (Actor actor : screen.holes.getActors()) {
                if (risenEnemyIn((Hole) actor)) return (Hole) actor;
            }
            game.render();
        }
        throw new AssertionError("no enemy rose");
    }

    /** Whacks an empty hole and waits for the hammer to land. */
    private void miss(GameScreen screen) {
        for (Actor actor : screen.holes.getActors()) {
            // A hole without a coogle is the target for a miss.
            if (((Hole) actor).getCoogle() == null) {
                tap((Hole) actor);
                play(game, 0.3f);
                return;
            }
        }
        throw new AssertionError("no empty hole");
    }

    @Test
    void whackEmAllScoresEnemiesChargesMissesAndEndsWithoutHearts() {
        GameScreen screen = start("whackemall");
        assertEquals(GameMode.WhackEmAll, screen.getGameMode());
        Heart hearts = field(screen.logicManager, "hearts");

        Hole hole = risenEnemy(screen);
        tap(hole);
        play(game, 0.3f);
        // One whacked enemy shows in the score label as four digits, "0001".
        assertEquals(1, screen.logicManager.whackedEnemys);
        assertTrue(hole.getCoogle().isWhacked());
        assertEquals("0001", text((Label) field(field(screen, "whackScore"), "label")));
        // The sounds are Mockito mocks here; the whack sound plays with volume 1, pitch 1.8 and
        // pan 0.
        verify(Assets.hittedSound).play(1f, 1.8f, 0f);
        // A whack leaves the hearts at 6, and the miss below takes them to 5.
        assertEquals(6, hearts.getLife());

        miss(screen);
        assertEquals(1, screen.logicManager.missed);
        assertEquals(5, hearts.getLife());
        verify(Assets.missedSound).play();

        // Misses until no heart is left, then gives the game-over dialog and scoreboard 0.6
        // seconds; a non-null stage means they are attached.
        while (hearts.getLife() > 0) {
            miss(screen);
        }
        play(game, 0.6f);
        assertTrue(screen.paused);
        assertNotNull(((GameOverDialog) field(screen.logicManager, "gameOverDialog")).stage);
        assertNotNull(((Actor) field(screen.logicManager, "scoreboard")).stage);
        assertTrue(saved.exists());
    }

    @Test
    void eachSplashLeavesTheStageWhenItEndsThoughTheEffectIsReused() {
        GameScreen screen = start("whackemall");
        // Two misses, each followed by 1.2 seconds, so each splash has time to end; after that no
        // SplashEffect may stay in the stage's root.
        for (int whack = 0; whack < 2; whack++) {
            miss(screen);
            play(game, 1.2f);
        }
        for (Actor actor : ((Group) field(screen.getStage(), "root")).getActors()) {
            assertFalse(actor instanceof SplashEffect);
        }
    }

    @Test
    void timeTrialCountsDownWhilePlayingWarnsAtFifteenSecondsAndEndsWithTimesUp() {
        GameScreen screen = start("timeTrial");
        Label timer = field(screen.logicManager, "timer");
        assertEquals("02:00", text(timer));
        // Two seconds of play take the clock from 02:00 to 01:58, and two more while paused leave
        // it there.
        play(game, 2);
        assertEquals("01:58", text(timer));
        game.pause();
        play(game, 2);
        assertEquals("01:58", text(timer));
        tap((Actor) field(field(screen, "pauseDialog"), "play"));
        // 0.6 seconds for the dialog and 3.2 for the countdown that runs again before play
        // resumes.
        play(game, 0.6f + 3.2f);

        boolean warned = false, blinked = false;
        // Whacks every risen enemy each frame so the hearts last; warned needs 00:14 in red, and
        // blinked needs alpha under 0.5 after that.
        for (int frame = 0; frame < 3000 && !screen.paused; frame++) {
            for (Actor actor : screen.holes.getActors()) {
                if (risenEnemyIn((Hole) actor)) tap((Hole) actor);
            }
            game.render();
            Label.LabelStyle style = field(timer, "style");
            warned |= text(timer).equals("00:14") && style.fontColor.equals(Color.RED);
            blinked |= warned && timer.color.a < 0.5f;
        }
        assertTrue(warned, "the timer turns red at 0:15");
        assertTrue(blinked, "and blinks");
        assertEquals("00:00", text(timer));
        // Hearts remain, so the game was ended by the clock, as the "timesup" title below
        // confirms.
        assertTrue(((Heart) field(screen.logicManager, "hearts")).getLife() > 0);
        Image title = field(field(screen.logicManager, "gameOverDialog"), "gameOver");
        assertSame(Assets.whackAtlas.findRegion("timesup"), title.getRegion());
        assertNotNull(((Actor) field(screen.logicManager, "scoreboard")).stage);
        assertTrue(saved.exists());
        assertTrue(SaveGame.getInstance().timetrialHighScore > 0, "a new best is kept");
    }

    @Test
    void pauseDropsTheDialogInAndItsButtonsPlayRestartOrExit() {
        GameScreen screen = start("whackemall");
        PauseDialog dialog = field(screen, "pauseDialog");
        tap((Actor) field(screen, "pause"));
        play(game, 0.6f);
        assertTrue(screen.paused);
        // The dropped dialog comes to rest at y 400, within one unit.
        assertEquals(400, dialog.y, 1);

        tap((Actor) field(dialog, "play"));
        play(game, 0.6f);
        assertNull(dialog.stage);
        assertTrue(screen.paused, "the countdown runs again first");
        play(game, 3.2f);
        assertFalse(screen.paused);

        // Back pauses the game just as the pause button does.
        back();
        play(game, 0.6f);
        assertTrue(screen.paused);
        tap((Actor) field(dialog, "replay"));
        play(game, 0.6f);
        // Replay builds a new game screen in the same mode.
        assertNotSame(screen, game.gameScreen);
        assertSame(game.gameScreen, game.screen);
        assertEquals(GameMode.WhackEmAll, game.gameScreen.getGameMode());

        screen = game.gameScreen;
        dialog = field(screen, "pauseDialog");
        play(game, 3.2f);
        game.pause();
        play(game, 0.6f);
        tap((Actor) field(dialog, "exit"));
        play(game, 0.1f);
        assertSame(game.menuScreen, game.screen);
        tap((Actor) field(game.menuScreen, "whackemall"));
        play(game, 1.2f);
        // Choosing a mode after exit shows the same game screen object again.
        assertSame(screen, game.screen);
    }

    @Test
    void aFinishedGameIsSavedAndReadBackAtTheNextStart() {
        SaveGame save = SaveGame.getInstance();
        // At 99, the single miss below brings the total to 100, and with it DumbWhacker1 reads
        // "Achieved".
        save.totalMisses = 99;
        GameScreen screen = start("insane");
        tap(risenEnemy(screen));
        play(game, 0.3f);
        miss(screen);
        play(game, 0.6f);
        assertEquals("Achieved", dumbWhacker(save).status);

        SaveGame read = Headless.reloadSaveGame();
        assertNotSame(save, read);
        assertEquals(100, read.totalMisses);
        assertEquals(1, read.totalEnemyWhacked);
        // One whacked enemy makes the insane high score 1.
        assertEquals(1, read.insaneHighScore);
        assertTrue(read.insaneOverallTime > 0);
        assertTrue(dumbWhacker(read).isAchieve);
        assertEquals("Achieved", dumbWhacker(read).status);
    }

    @Test
    void theSoundControlSwitchesTheSoundsAndAGameEndWritesTheSetting() {
        game.setScreen(game.menuScreen);
        play(game, 1.2f);
        SoundControl control = SoundControl.getInstance();
        Actor shown = control.getActors().get(0);
        // Tapping the shown child turns the sound off and replaces that child with another.
        tap(shown);
        assertFalse(SaveGame.getInstance().isSoundOn);
        assertNotSame(shown, control.getActors().get(0));

        GameScreen screen = start("insane");
        tap(risenEnemy(screen));
        play(game, 0.3f);
        assertEquals(1, screen.logicManager.whackedEnemys);
        // With the sound off, neither the whack, click nor miss sound plays.
        verify(Assets.hittedSound, never()).play(anyFloat(), anyFloat(), anyFloat());
        miss(screen);
        play(game, 0.6f);
        verify(Assets.clickSound, never()).play();
        verify(Assets.missedSound, never()).play();
        // The reload shows that the end of the game wrote the setting.
        assertFalse(Headless.reloadSaveGame().isSoundOn);

        game.setScreen(game.menuScreen);
        play(game, 1.2f);
        tap(control.getActors().get(0));
        assertTrue(SaveGame.getInstance().isSoundOn);
        // With the sound back on, the help button plays the click.
        tap((Actor) field(game.menuScreen, "help"));
        verify(Assets.clickSound).play();
    }

    private static Achievement dumbWhacker(SaveGame save) {
        for (Achievement achievement : save.achievements) {
            // Found by its rule class; the test fails if the list has none.
            if (achievement.achieve instanceof DumbWhacker1) return achievement;
        }
        throw new AssertionError("no DumbWhacker1");
    }

    @Test
    void gameOverButtonsPlayAgainExitAndRateOnlyAfterANewAchievement() {
        RateListener rate = mock(RateListener.class);
        Assets.rateListener = rate;
        // Every achievement already held and a high score of 1000 mean the first game earns
        // nothing new, so rate is never called.
        for (Achievement achievement : SaveGame.getInstance().achievements) {
            achievement.isAchieve = true;
        }
        SaveGame.getInstance().insaneHighScore = 1000;
        GameScreen screen = start("insane");
        miss(screen);
        play(game, 2.5f);
        GameOverDialog dialog = field(screen.logicManager, "gameOverDialog");
        tap((Actor) field(dialog, "rate"));
        verify(rate, never()).rate();

        tap((Actor) field(dialog, "playAgain"));
        play(game, 1.6f);
        assertNotSame(screen, game.gameScreen);
        assertSame(game.gameScreen, game.screen);
        assertEquals(GameMode.Insane, game.gameScreen.getGameMode());

        // Clearing DumbWhacker1 and setting misses to 99 let the next game's miss earn it, and
        // then the rate button calls rate.
        dumbWhacker(SaveGame.getInstance()).isAchieve = false;
        SaveGame.getInstance().totalMisses = 99;
        screen = game.gameScreen;
        play(game, 3.2f);
        miss(screen);
        play(game, 2.5f);
        dialog = field(screen.logicManager, "gameOverDialog");
        tap((Actor) field(dialog, "rate"));
        verify(rate).rate();

        tap((Actor) field(dialog, "exit"));
        assertSame(game.menuScreen, game.screen);
        assertNotSame(screen, game.gameScreen);
        // After exit, the game screen is replaced by one with mode NONE.
        assertEquals(GameMode.NONE, game.gameScreen.getGameMode());
    }
}
