/*
 * Checks how each game mode charges life for mistakes and when it ends, judging the end by whether
 * the game-over dialog sits on a stage. WhackEmAll saves its game once when life reaches zero,
 * TimeTrial ends unsaved when its life runs out, and Insane ends at a miss, an escape or a friend
 * hit.
 */
package com.selmebex.whack.actors.game.modes;

import static com.selmebex.whack.Headless.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selmebex.whack.Headless;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.Heart;
import com.selmebex.whack.actors.game.savegame.SaveGame;
import com.selmebex.whack.screens.GameScreen;

import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class GameModesTest {
    private final WhackGame game = Headless.start();
    /**
     * This is the path Headless.start deletes, so its existence shows a save made during this
     * test.
     */
    private final FileHandle saved = Gdx.files.external("whacked/whacked.saved");

    /** A game screen running the mode, joined as the menu joins them. */
    private <T extends GameLogicManager> T play(Function<GameScreen, T> mode) {
        GameScreen screen = new GameScreen(game);
        T manager = mode.apply(screen);
        screen.setGameLogicManager(manager);
        return manager;
    }

    private static boolean over(GameLogicManager mode) {
        return ((Actor) field(mode, "gameOverDialog")).stage != null;
    }

    private static int life(GameLogicManager mode) {
        return ((Heart) field(mode, "hearts")).getLife();
    }

    @Test
    void whackEmAllChargesHalfHeartsAndAnEscapeAFullOneAndCountsTheGameOnce() {
        WhackEmAll mode = play(WhackEmAll::new);
        // A miss and a friend hit together leave 4 points, and each escape takes two more.
        mode.missed();
        mode.whackAFriend(null);
        assertEquals(4, life(mode));
        mode.unwhacked(null);
        assertEquals(2, life(mode));
        assertFalse(over(mode));

        mode.unwhacked(null);
        assertEquals(0, life(mode));
        // Reaching zero saves the game with its one miss; a miss after that is not saved again.
        assertEquals(1, SaveGame.getInstance().totalMisses);
        mode.missed();
        assertEquals(1, SaveGame.getInstance().totalMisses, "a game is saved once");
    }

    @Test
    @SuppressWarnings("unchecked")
    void insaneEndsAtAMissAnEscapeOrAFriendHit() {
        // Each mistake runs on a fresh Insane game after one whack, which alone does not end it.
        Consumer<Insane>[] mistakes = new Consumer[] {
                (Consumer<Insane>) Insane::missed,
                (Consumer<Insane>) insane -> insane.unwhacked(null),
                (Consumer<Insane>) insane -> insane.whackAFriend(null)};
        for (Consumer<Insane> mistake : mistakes) {
            Insane mode = play(Insane::new);
            mode.whacked((Coogle) mode.screen.coogles.getActors().get(0));
            assertFalse(over(mode));
            mistake.accept(mode);
            assertTrue(over(mode));
        }
    }

    @Test
    void timeTrialEndsUnsavedWhenTheHeartsRunOut() {
        TimeTrial mode = play(TimeTrial::new);
        // A time trial starts at 4 points; an escape and a miss leave 1, and a friend hit then
        // ends it.
        assertEquals(4, life(mode));
        mode.unwhacked(null);
        mode.missed();
        assertEquals(1, life(mode));
        mode.whackAFriend(null);
        assertTrue(over(mode));
        // That ending never puts the scoreboard on a stage and writes no save file.
        assertNull(((Actor) field(mode, "scoreboard")).stage);
        assertFalse(saved.exists());
    }
}
