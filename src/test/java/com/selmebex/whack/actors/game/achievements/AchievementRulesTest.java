/*
 * Checks each Achievement.Achieve rule, created by class name, against games built the way the
 * menu builds them and SaveGame totals written through reflection. Each case asserts what achieve
 * returns and the status string it leaves on one shared Achievement, covering totals with
 * progress, one-game scores per mode, play times, plain counters, high scores and time-trial
 * endings.
 */
package com.selmebex.whack.actors.game.achievements;

import static com.selmebex.whack.Headless.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selmebex.whack.Headless;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.actors.game.Timer;
import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.modes.Insane;
import com.selmebex.whack.actors.game.modes.TimeTrial;
import com.selmebex.whack.actors.game.modes.WhackEmAll;
import com.selmebex.whack.actors.game.savegame.SaveGame;
import com.selmebex.whack.screens.GameScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class AchievementRulesTest {
    /**
     * Headless.start deletes the save file and reloads it, so save is a fresh instance for this
     * test.
     */
    private final WhackGame game = Headless.start();
    private final SaveGame save = SaveGame.getInstance();
    private final Achievement achievement = new Achievement();

    /** A game of the mode as the menu starts it; a time trial has its time run out. */
    private GameLogicManager play(String mode) {
        GameScreen screen = new GameScreen(game);
        // Any name other than Insane or TimeTrial gives WhackEmAll.
        GameLogicManager manager = mode.equals("Insane") ? new Insane(screen)
                : mode.equals("TimeTrial") ? new TimeTrial(screen) : new WhackEmAll(screen);
        screen.setGameLogicManager(manager);
        return manager;
    }

    /**
     * Ends a time trial by calling its timer's listener directly instead of playing out the clock.
     */
    private static void timeUp(GameLogicManager timeTrial) {
        Timer timer = field(timeTrial, "timer");
        ((Timer.TimerListener) field(timer, "listener")).timerCompleted(timer);
    }

    /**
     * The name must be a class in Achievement's package with a no-argument constructor that this
     * package can call.
     */
    private static Achievement.Achieve rule(String name) throws ReflectiveOperationException {
        return (Achievement.Achieve) Class.forName(Achievement.class.getPackage().getName() + "." + name)
                .getDeclaredConstructor().newInstance();
    }

    /**
     * getField reaches only public fields, and setInt needs an int field on SaveGame.
     */
    private void setTotal(String total, int value) throws ReflectiveOperationException {
        SaveGame.class.getField(total).setInt(save, value);
    }

    @ParameterizedTest
    @CsvSource({"DumbWhacker1, totalMisses, 100", "DumbWhacker2, totalMisses, 200", "WhatAMess, totalMisses, 2000",
            "FriendWhacker1, totalFriendWhacked, 100", "FriendWhacker2, totalFriendWhacked, 200",
            "MasterWhacker, totalEnemyWhacked, 10000", "GrandMasterWhacker, totalEnemyWhacked, 15000",
            "LegendWhacker, totalEnemyWhacked, 20000", "GodWhacker, totalEnemyWhacked, 30000"})
    void totalsUnlockAtTheirThresholdAndShowProgressBefore(String name, String total, int threshold)
            throws ReflectiveOperationException {
        Achievement.Achieve rule = rule(name);
        GameLogicManager game = play("WhackEmAll");
        // One below the threshold shows progress, e.g. DumbWhacker1 at 99 shows 99/100; reaching
        // 100 unlocks and shows Achieved.
        setTotal(total, threshold - 1);
        assertFalse(rule.achieve(achievement, game));
        assertEquals((threshold - 1) + "/" + threshold, achievement.status);
        setTotal(total, threshold);
        assertTrue(rule.achieve(achievement, game));
        assertEquals("Achieved", achievement.status);
    }

    @ParameterizedTest
    @CsvSource({"Whacker1, WhackEmAll, 500", "Whacker2, WhackEmAll, 1000", "Whacker3, WhackEmAll, 2500",
            "InsaneWhacker1, Insane, 200", "InsaneWhacker2, Insane, 600", "InsaneWhacker3, Insane, 1200",
            "SpeedOfLight1, TimeTrial, 200", "SpeedOfLight2, TimeTrial, 400", "SpeedOfLight3, TimeTrial, 600"})
    void oneGameScoresUnlockOnlyInTheirMode(String name, String mode, int threshold)
            throws ReflectiveOperationException {
        Achievement.Achieve rule = rule(name);
        GameLogicManager game = play(mode);
        // A time trial counts its score only after the time is up, even at the threshold.
        if (mode.equals("TimeTrial")) {
            game.whackedEnemys = threshold;
            assertFalse(rule.achieve(achievement, game), "not before the time is up");
            timeUp(game);
        }
        game.whackedEnemys = threshold - 1;
        assertFalse(rule.achieve(achievement, game));
        game.whackedEnemys = threshold;
        assertTrue(rule.achieve(achievement, game));
        assertEquals("Achieved", achievement.status);

        // Insane for the other modes and WhackEmAll for Insane, so the same score in the wrong
        // mode never unlocks.
        GameLogicManager other = play(mode.equals("Insane") ? "WhackEmAll" : "Insane");
        other.whackedEnemys = threshold;
        assertFalse(rule.achieve(achievement, other));
    }

    @ParameterizedTest
    @CsvSource({"Possesed, 48", "Whackaholic, 24"})
    void playTimeShowsSecondsMinutesOrHoursUntilItUnlocks(String name, int hours)
            throws ReflectiveOperationException {
        Achievement.Achieve rule = rule(name);
        GameLogicManager game = play("WhackEmAll");
        // Play time rounds down to the largest unit: 59s, then 1m at 60 s, 1h at 3600 s, and one
        // second short of the goal shows an hour less, e.g. 47h for Possesed.
        int[] times = {59, 60, 3600, hours * 3600 - 1};
        String[] shown = {"59s", "1m", "1h", (hours - 1) + "h"};
        for (int i = 0; i < times.length; i++) {
            save.overallTime = times[i];
            assertFalse(rule.achieve(achievement, game));
            assertEquals(shown[i] + "/" + hours + "h", achievement.status);
        }
        save.overallTime = hours * 3600;
        assertTrue(rule.achieve(achievement, game));
        assertEquals("Achieved", achievement.status);
    }

    @ParameterizedTest
    @CsvSource({"InsaneAddict, insaneOverallTime, Insane", "TimeTrialAddict, timetrialOverallTime, TimeTrial",
            "WhackemallAddict, whackemallOverallTime, WhackEmAll"})
    void modeTimeUnlocksAtEightHoursAndCountsOnlyInItsMode(String name, String total, String mode)
            throws ReflectiveOperationException {
        Achievement.Achieve rule = rule(name);
        GameLogicManager game = play(mode);
        setTotal(total, 59);
        assertFalse(rule.achieve(achievement, game));
        assertEquals("59s/8h", achievement.status);
        // Two hours of mode time show as 120m, not 2h, unlike the overall play-time rules.
        setTotal(total, 7200);
        assertFalse(rule.achieve(achievement, game));
        assertEquals("120m/8h", achievement.status);
        setTotal(total, 8 * 3600);
        // Eight hours in another mode fail and leave the status as it was.
        assertFalse(rule.achieve(achievement, play(mode.equals("Insane") ? "WhackEmAll" : "Insane")));
        assertEquals("120m/8h", achievement.status);
        // The rule's own mode now unlocks at the same eight hours.
        assertTrue(rule.achieve(achievement, game));
        assertEquals("Achieved", achievement.status);
    }

    @ParameterizedTest
    @CsvSource({"CountEmAll, totalEnemyWhacked", "Kindness, totalUnWhacked", "MissedEmAll, totalMisses",
            "UnFriendEmAll, totalFriendWhacked"})
    void countersShowTheirTotalAndNeverUnlock(String name, String total) throws ReflectiveOperationException {
        // Counters show the raw total as their status and return false even at a million.
        setTotal(total, 1000000);
        assertFalse(rule(name).achieve(achievement, play("WhackEmAll")));
        assertEquals("1000000", achievement.status);
    }

    @ParameterizedTest
    @CsvSource({"WhackemallHighScore, WhackEmAll, whackemallHighScore", "TimeTrialHighScore, TimeTrial, timetrialHighScore",
            "InsaneHighScore, Insane, insaneHighScore"})
    void highScoresShowTheScoreOnlyWhenItBeatsTheirModesBest(String name, String mode, String best)
            throws ReflectiveOperationException {
        Achievement.Achieve rule = rule(name);
        GameLogicManager game = play(mode);
        // With a best of 40, a score of 40 is a tie and leaves the status alone; 41 becomes the
        // status, yet achieve still returns false.
        setTotal(best, 40);
        achievement.status = "39";
        game.whackedEnemys = 40;
        assertFalse(rule.achieve(achievement, game));
        assertEquals("39", achievement.status, "a tie is no new best");
        game.whackedEnemys = 41;
        assertFalse(rule.achieve(achievement, game));
        assertEquals("41", achievement.status);
    }

    @Test
    void timeTrialEndingsUnlockWithFullLifeOrTheLastLife() throws ReflectiveOperationException {
        Achievement.Achieve efficient = rule("EfficientWhacker"), lastLine = rule("LastLine");
        TimeTrial full = (TimeTrial) play("TimeTrial");
        // Both endings stay locked until the time is up; with full life EfficientWhacker unlocks
        // and LastLine does not.
        assertFalse(efficient.achieve(achievement, full));
        timeUp(full);
        assertTrue(efficient.achieve(achievement, full));
        assertFalse(lastLine.achieve(achievement, full));

        TimeTrial last = (TimeTrial) play("TimeTrial");
        // After three misses and the end of time, LastLine unlocks and EfficientWhacker fails.
        last.missed();
        last.missed();
        last.missed();
        assertFalse(lastLine.achieve(achievement, last));
        timeUp(last);
        assertTrue(lastLine.achieve(achievement, last));
        assertFalse(efficient.achieve(achievement, last));
    }
}
