/*
 * Keeps the bookkeeping shared by every game mode, while subclasses drive play through act and the
 * hit and miss callbacks. Each hole passed to registerHole gets an inner listener, and that
 * listener's coogleFree call hands the hole to processFreed, which puts it back in emptyHoles. A
 * subclass takes holes out of that pool when it places a coogle, and the listener returns them
 * when the coogle is freed. At the end of a run, save adds this run's counters into the SaveGame
 * singleton and tests each locked achievement against this manager.
 */
package com.selmebex.whack.actors.game.modes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.Hole;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.event.CoogleStateListener;
import com.selmebex.whack.actors.game.savegame.SaveGame;
import com.selmebex.whack.screens.GameScreen;

/**
 * Base class of all modes.
 *
 */
public abstract class GameLogicManager {
    /**
     * Per-run counters, public because save hands this manager to each achievement check, which
     * may read them; save adds each one into the matching SaveGame total.
     */
    public int missed, whackedEnemys, remainingTime, unWhackedEnemies, whackedFriends;
    public float overallTime;
    protected CoogleStateListener listener;
    protected GameScreen screen;
    protected Achievement[] achievements;
    /**
     * holes lists every registered hole once; emptyHoles is the subset that currently holds no
     * coogle, shrinking as coogles are placed and growing as they are freed.
     */
    protected Array<Hole> emptyHoles, holes;

    /**
     * Constructor
     *
     * @param screen
     */
    public GameLogicManager(final GameScreen screen) {
        this.screen = screen;
        emptyHoles = new Array<Hole>();
        holes = new Array<Hole>();

        // Will transfer freed holes back to the empty holes.
        listener = new CoogleStateListenerImpl();
    }

    public abstract void act(final float delta);

    /**
     * Register hole
     *
     * @param hole
     */
    public void registerHole(final Hole hole) {
        // Identity check, so registering the same hole twice adds it to neither list a second
        // time.
        if (!holes.contains(hole, true)) {
            holes.add(hole);
            emptyHoles.add(hole);
            hole.setCoogleStateListener(listener);
        }
    }

    /**
     * Save the game if achievement is going to unlock then return true else false.
     *
     * @return
     */
    public boolean save() {
        boolean unlocked = false;
        SaveGame.getInstance().totalEnemyWhacked += whackedEnemys;
        SaveGame.getInstance().totalFriendWhacked += whackedFriends;
        SaveGame.getInstance().totalMisses += missed;
        SaveGame.getInstance().totalUnWhacked += unWhackedEnemies;
        SaveGame.getInstance().overallTime += overallTime;

        // Run time is also added to the chosen mode's own total; NONE takes the default branch and
        // adds only to the overall time.
        switch (gameMode()) {
            case WhackEmAll:
                SaveGame.getInstance().whackemallOverallTime += overallTime;
                break;
            case TimeTrial:
                SaveGame.getInstance().timetrialOverallTime += overallTime;
                break;
            case Insane:
                SaveGame.getInstance().insaneOverallTime += overallTime;
                break;
            default:
                break;
        }
        Array<Achievement> unlockedAchievements = new Array<Achievement>();
        for (final Achievement achievement : SaveGame.getInstance().achievements) {
            // Achievements that are already unlocked are skipped, so each one is tested and
            // reported at most once across saves.
            if (!achievement.isAchieve) {
                achievement.isAchieve = achievement.achieve.achieve(achievement, this);
                if (achievement.isAchieve) {
                    unlocked = true;
                    unlockedAchievements.add(achievement);
                }
            }
        }

        // After this, achievements holds only the ones unlocked by this call, in SaveGame order,
        // and is empty when none were; it stays null until save runs.
        final Object[] obj = unlockedAchievements.toArray();
        achievements = new Achievement[obj.length];
        System.arraycopy(obj, 0, achievements, 0, obj.length);
        return unlocked;
    }

    public abstract GameMode gameMode();

    public abstract void addCoogles(final Group coogles);

    public abstract void missed();

    public abstract void unwhacked(final Coogle coogle);

    public abstract void whackAFriend(final Coogle coogle);

    public abstract void whacked(final Coogle coogle);

    public abstract void releaseAddOns();

    public abstract void appendAddOns();

    /**
     * It will process the free empty hole.
     *
     * @param hole
     * @param coogle
     */
    protected void processFreed(final Hole hole, final Coogle coogle) {
        // The hole rejoins the pool that coogles can be placed into; the coogle argument is not
        // used here.
        emptyHoles.add(hole);
    }

    /**
     * Coogle state implementation.
     */
    private class CoogleStateListenerImpl implements CoogleStateListener {
        @Override
        public void coogleFree(final Hole hole, final Coogle coogle) {
            processFreed(hole, coogle);
        }

        @Override
        public void coogleUsed(final Hole hole, final Coogle coogle) {
        }
    }

    /**
     * Game mode
     */
    public enum GameMode {
        WhackEmAll,
        TimeTrial,
        Insane,
        NONE
    }
}
