/*
 * Drives a whole WhackGame through the headless host: the splash handing over to the menu, each
 * menu button opening its screen or mode, exit and back ending the program only after the buttons
 * slide out, and resume reloading the sounds while the game stays paused until its dialog's play
 * button is tapped. Each test starts its own game, but Gdx.app is one spy kept across every start.
 */
package com.selmebex.whack;

import static com.selmebex.whack.Headless.back;
import static com.selmebex.whack.Headless.field;
import static com.selmebex.whack.Headless.play;
import static com.selmebex.whack.Headless.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.actors.game.IconedImage;
import com.selmebex.whack.actors.game.PauseDialog;
import com.selmebex.whack.actors.game.modes.GameLogicManager.GameMode;
import com.selmebex.whack.screens.SplashScreen;
import com.selmebex.whack.screens.WhackScreen;

import org.junit.jupiter.api.Test;

class WhackGameTest {

    /** A game showing its menu with the buttons slid in. */
    static WhackGame atMenu() {
        WhackGame game = Headless.start();
        game.setScreen(game.menuScreen);
        // 1.2 s of play lets the buttons finish sliding in, so taps land on them where they rest.
        play(game, 1.2f);
        return game;
    }

    /** Taps a menu button and plays until its screen is shown. */
    static void choose(WhackGame game, String button) {
        tap((Actor) field(game.menuScreen, button));
        play(game, 1.2f);
    }

    @Test
    void startLoadsTheAssetsAndShowsTheSplashThenTheMenu() {
        WhackGame game = Headless.start();
        // Four sounds: Headless.start gives every game a fresh Audio mock, so these calls come
        // from this create alone.
        verify(Gdx.audio, times(4)).newSound(any());
        assertNotNull(Assets.whackAtlas.findRegion("background"));
        assertNotNull(Assets.whackEffects.findEmitter("smashed"));
        assertInstanceOf(SplashScreen.class, game.screen);
        Image logo = field(game.screen, "image");

        // At 6.5 s the logo has begun to fade but the splash is still shown; one more second, at
        // 7.5 s, reaches the menu.
        play(game, 6.5f);
        assertInstanceOf(SplashScreen.class, game.screen);
        assertTrue(logo.color.a < 1, "the logo fades out after 6 s");

        play(game, 1f);
        assertSame(game.menuScreen, game.screen);
        IconedImage exit = field(game.menuScreen, "exit");
        assertTrue(exit.x < 0, "the buttons start off the left edge");
        play(game, 1.5f);
        // 240 is half the 480-wide stage, so each button ends centred, within a pixel.
        assertEquals(240 - exit.width / 2, exit.x, 1);
    }

    @Test
    void eachMenuButtonOpensItsScreen() {
        WhackGame game = atMenu();
        // Parallel arrays: the menu field at index i must open the mode at the same index.
        String[] modes = {"whackemall", "timeTrial", "insane"};
        GameMode[] expected = {GameMode.WhackEmAll, GameMode.TimeTrial, GameMode.Insane};
        for (int i = 0; i < modes.length; i++) {
            choose(game, modes[i]);
            assertSame(game.gameScreen, game.screen);
            assertEquals(expected[i], game.gameScreen.getGameMode());
            // Back to the menu and its slide-in before the next button, as atMenu leaves it.
            game.setScreen(game.menuScreen);
            play(game, 1.2f);
        }
        String[] pages = {"achievements", "credits", "help"};
        WhackScreen[] screens = {game.achievementsScreen, game.creditScreen, game.helpScreen};
        for (int i = 0; i < pages.length; i++) {
            choose(game, pages[i]);
            assertSame(screens[i], game.screen);
            game.setScreen(game.menuScreen);
            play(game, 1.2f);
        }
    }

    @Test
    void exitAndBackSlideTheButtonsOutAndEndTheProgram() {
        WhackGame game = atMenu();
        // The spy on Gdx.app is made once and kept across starts, so earlier exit calls are
        // cleared before counting.
        clearInvocations(Gdx.app);
        tap((Actor) field(game.menuScreen, "exit"));
        // Exit waits for the slide-out: it is not called within 0.5 s, and it is called by 1.2 s.
        play(game, 0.5f);
        verify(Gdx.app, never()).exit();
        play(game, 0.7f);
        verify(Gdx.app).exit();

        game = atMenu();
        clearInvocations(Gdx.app);
        back();
        play(game, 1.2f);
        verify(Gdx.app).exit();
    }

    @Test
    void resumeLoadsTheSoundsAgainAndTheGameGoesOnFromItsPauseDialog() {
        WhackGame game = atMenu();
        choose(game, "whackemall");
        play(game, 3.2f);
        game.pause();
        assertTrue(game.gameScreen.paused);

        Sound click = Assets.clickSound;
        game.resume();
        // Eight: four at create and four more from resume; each call returns a new mock, so the
        // click sound is a different object.
        verify(Gdx.audio, times(8)).newSound(any());
        assertNotSame(click, Assets.clickSound);
        // Resume alone does not unpause: a second later the screen is still paused behind its
        // dialog.
        play(game, 1);
        assertTrue(game.gameScreen.paused);

        PauseDialog dialog = field(game.gameScreen, "pauseDialog");
        tap((Actor) field(dialog, "play"));
        play(game, 0.6f + 3.2f);
        assertFalse(game.gameScreen.paused);
    }
}
