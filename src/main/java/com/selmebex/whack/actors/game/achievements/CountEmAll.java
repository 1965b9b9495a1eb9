/*
 * Sets status to the running total of enemies whacked and never reports the achievement unlocked.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class CountEmAll implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		achievement.status = "" + SaveGame.getInstance().totalEnemyWhacked;
		return false;
	}

}
