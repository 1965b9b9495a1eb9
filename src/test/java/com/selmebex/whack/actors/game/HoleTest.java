/*
 * Runs a Hole inside a real GameScreen with a WhackEmAll mode: which hammer swings count as misses
 * or as enemy or friend whacks, by how far the coogle has risen, and how a sinking coogle returns
 * to CoogleManager's free list while its hole rejoins the mode's empty holes.
 */
package com.selmebex.whack.actors.game;

import static com.selmebex.whack.Headless.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.selmebex.whack.Headless;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.actors.game.Coogle.CoogleType;
import com.selmebex.whack.actors.game.modes.WhackEmAll;
import com.selmebex.whack.actors.game.utils.CoogleManager;
import com.selmebex.whack.screens.GameScreen;

import org.junit.jupiter.api.Test;

class HoleTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh game, screen and mode.
     */
    private final WhackGame game = Headless.start();
    private final GameScreen screen = new GameScreen(game);
    private final WhackEmAll mode = new WhackEmAll(screen);
    private final Hole hole;

    HoleTest() {
        screen.setGameLogicManager(mode);
        hole = (Hole) screen.holes.getActors().get(0);
    }

    private void act(float seconds) {
        for (float time = 0; time < seconds; time += 0.05f) {
            screen.getStage().act(0.05f);
        }
    }

    /** Swings the hammer at the hole holding a coogle of the type, risen to the given height. */
    private void whack(CoogleType type, float risen) {
        Coogle coogle = type == null ? null : Coogle.createCoogle(type);
        hole.setCoogle(coogle);
        // Puts the coogle's top risen pixels above the hole's y: risen 5 leaves the top at hole.y
        // + 5.
        if (coogle != null) coogle.y = hole.y - coogle.height + risen;
        ((Hammer) field(screen, "hammer")).hammerAt(hole);
        // 0.3 s of stage time lets the hammer swing land before the counters are read.
        act(0.3f);
    }

    @Test
    void theHammerWhacksACoogleOnlyOnceItsTopIsOutOfTheHole() {
        // An empty hole and a top only 5 up both count as misses; at 10 the green coogle counts as
        // a whacked enemy, and at 70 the pink one as a whacked friend with no new miss.
        whack(null, 0);
        assertEquals(1, mode.missed);
        whack(CoogleType.dark, 5);
        assertEquals(2, mode.missed);
        assertEquals(0, mode.whackedEnemys);
        whack(CoogleType.green, 10);
        assertEquals(1, mode.whackedEnemys);
        assertTrue(hole.getCoogle().isWhacked());
        whack(CoogleType.pink, 70);
        assertEquals(1, mode.whackedFriends);
        assertEquals(2, mode.missed);
    }

    @Test
    void aSunkCoogleGoesBackToTheFreeListAndItsHoleToTheEmptyOnes() {
        Array<Hole> empty = field(mode, "emptyHoles");
        int holes = screen.holes.getActors().size();
        assertEquals(holes, empty.size);
        assertEquals(16, CoogleManager.getFreeSize());
        for (int round = 0; round < 2; round++) {
            // Diffing a copy by identity against the list after process() finds the one hole that
            // received a coogle.
            Array<Hole> before = new Array<Hole>(empty);
            mode.process();
            before.removeAll(empty, true);
            Hole next = before.first();
            Coogle coogle = next.getCoogle();
            assertEquals(holes - 1, empty.size);
            assertEquals(15, CoogleManager.getFreeSize());
            // The fixed seed from Headless.start makes this pick repeatable.
            assertTrue(coogle.isEnemy());
            if (round == 1) coogle.whacked();
            act(5);
            assertNull(next.getCoogle());
            // The freed hole goes back on the end of the empty list; unWhackedEnemies stays 1
            // because the second round's coogle was whacked.
            assertSame(next, empty.peek());
            assertEquals(holes, empty.size);
            assertEquals(16, CoogleManager.getFreeSize());
            assertEquals(1, mode.unWhackedEnemies, "only an unwhacked enemy escapes");
        }
    }
}
