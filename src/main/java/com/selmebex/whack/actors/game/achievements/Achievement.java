/*
 * Plain data for one achievement: display strings, flags, and a pluggable check that can rewrite
 * status and report unlocking.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;

public class Achievement {
	public interface Achieve {
		boolean achieve(Achievement achievement, GameLogicManager gameLogicManager);
	}

	public Achieve achieve;
	public String description;
	public String title;
	public String status;
	public boolean isAchieve;
	public boolean isAchievable = true;
}
