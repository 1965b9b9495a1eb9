/*
 * Opens the achievements, help and credits pages from the menu and checks what they show, how
 * their panes scroll, and how back and exit return to the menu. A second back pressed while the
 * first is still leaving must not leave an exit pending that would throw the next visit out again.
 * The open helper taps a menu button and plays 1.2 seconds so the switch of screen can finish.
 */
package com.selmebex.whack.screens;

import static com.selmebex.whack.Headless.back;
import static com.selmebex.whack.Headless.drag;
import static com.selmebex.whack.Headless.field;
import static com.selmebex.whack.Headless.play;
import static com.selmebex.whack.Headless.tap;
import static com.selmebex.whack.Headless.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Headless;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.actors.game.HelpDialog;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.achievements.AchievementPanel;
import com.selmebex.whack.actors.game.savegame.SaveGame;

import org.junit.jupiter.api.Test;

class PagesTest {
    private final WhackGame game = Headless.start();

    private void open(String button) {
        game.setScreen(game.menuScreen);
        play(game, 1.2f);
        tap((Actor) field(game.menuScreen, button));
        play(game, 1.2f);
    }

    @Test
    void achievementsShowEveryEntryInADraggablePaneAndRefreshOnEachVisit() {
        Achievement[] achievements = SaveGame.getInstance().achievements;
        Group panels = field(game.achievementsScreen, "actors");
        // One frame of play comes before the panel count is read.
        play(game, Headless.FRAME);
        // The list has 32 entries, one panel for each.
        assertEquals(32, achievements.length);
        assertEquals(achievements.length, panels.getActors().size());

        // Changed before the page opens, so the panel showing it proves the panels are refreshed
        // on each visit.
        achievements[0].status = "7/100";
        open("achievements");
        assertSame(game.achievementsScreen, game.screen);
        AchievementPanel first = (AchievementPanel) panels.getActors().get(0);
        assertEquals("7/100", text((Label) field(first, "status")));

        float top = panels.y;
        // A vertical drag of 200 units moves the pane 200 units, within one.
        drag(240, 300, 240, 500);
        play(game, 0.1f);
        assertEquals(top + 200, panels.y, 1);

        // Back is pressed twice; the second press comes while the first is still going.
        back();
        play(game, 0.3f);
        back();
        play(game, 0.4f);
        assertSame(game.menuScreen, game.screen);
        open("achievements");
        play(game, 0.5f);
        assertSame(game.achievementsScreen, game.screen, "a second back left no exit behind");
    }

    @Test
    void helpShowsItsTableInADraggablePaneAndExitReturnsToTheMenu() {
        open("help");
        assertSame(game.helpScreen, game.screen);
        Group table = HelpDialog.getInstance().getTable();
        // Nine children, and taller than the 480 the pane shows, so there is room to drag.
        assertEquals(9, table.getActors().size());
        assertTrue(table.height > 480, "the table is taller than its pane");

        float top = table.y;
        drag(240, 300, 240, 450);
        play(game, 0.1f);
        // A drag of 150 units moves the table 150 units.
        assertEquals(top + 150, table.y, 1);

        tap((Actor) field(game.helpScreen, "exit"));
        play(game, 0.7f);
        assertSame(game.menuScreen, game.screen);
    }

    @Test
    void creditsSlideInOneAfterAnotherAndBackReturnsToTheMenu() {
        game.setScreen(game.menuScreen);
        play(game, 1.2f);
        tap((Actor) field(game.menuScreen, "credits"));
        // Renders up to 40 frames until the credits screen is shown.
        for (int frame = 0; frame < 40 && game.screen != game.creditScreen; frame++) {
            game.render();
        }
        assertSame(game.creditScreen, game.screen);
        Image libgdx = field(game.creditScreen, "libgdx");
        Image design = field(game.creditScreen, "designandprogramming");
        play(game, 0.1f);
        // The libgdx image has started in while the design image still waits just off the left
        // edge.
        assertTrue(libgdx.x > -libgdx.width && design.x == -design.width, "one after another");
        play(game, 1);
        // After a second the design image is centred on x 240.
        assertEquals(240 - design.width / 2, design.x, 1);

        back();
        play(game, 0.3f);
        back();
        play(game, 0.8f);
        assertSame(game.menuScreen, game.screen);
        open("credits");
        play(game, 0.5f);
        assertSame(game.creditScreen, game.screen, "a second back left no exit behind");
    }
}
