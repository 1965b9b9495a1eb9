/*
 * Checks what a Scoreboard shows for a beaten and a tied high score, reading its private labels
 * and actors through reflection.
 */
package com.selmebex.whack.actors.game;

import static com.selmebex.whack.Headless.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;
import com.selmebex.whack.Headless;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.savegame.SaveGame;

import org.junit.jupiter.api.Test;

class ScoreboardTest {

    private static String text(Scoreboard board, String label) {
        return Headless.text((Label) field(board, label));
    }

    private static Actor actor(Scoreboard board, String name) {
        return field(board, name);
    }

    @Test
    void aBeatenHighScoreShowsOnlyTheNewScore() {
        Headless.start();
        Scoreboard board = new Scoreboard();
        // A score of 11 over a best of 10 shows only the new score; the high score, its caption
        // and the achievement text are detached, with no parent.
        board.set(10, 11);
        assertEquals("New High Score!!!", text(board, "highscoreText"));
        assertEquals("11", text(board, "yourscore"));
        assertNull(actor(board, "hiscore").parent);
        assertNull(actor(board, "yourscoreText").parent);
        assertNull(actor(board, "achievementText").parent);

        // A fresh board, since the first had actors removed.
        board = new Scoreboard();
        Achievement achievement = SaveGame.getInstance().achievements[0];
        // A tie with one achievement keeps every caption, the best and the score.
        board.set(10, 10, achievement);
        assertEquals("Highscore:", text(board, "highscoreText"));
        assertEquals("10", text(board, "hiscore"));
        assertEquals("10", text(board, "yourscore"));
        assertNotNull(actor(board, "yourscoreText").parent);
        assertNotNull(actor(board, "achievementText").parent);
        Actor scroller = actor(board, "scroller");
        // The scroller is the buttonback region's width plus 10.
        assertEquals(Assets.whackAtlas.findRegion("buttonback").getRegionWidth() + 10, scroller.width, 0.01f);
    }
}
