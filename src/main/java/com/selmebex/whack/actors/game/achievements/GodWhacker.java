/*
 * Unlocks once total enemies whacked reach 30000; until then status shows progress, for example
 * "2500/30000".
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class GodWhacker implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		if (SaveGame.getInstance().totalEnemyWhacked >= 30000) {
			achievement.status = "Achieved";
			return true;
		}
		achievement.status = "" + SaveGame.getInstance().totalEnemyWhacked + "/30000";
		return false;
	}

}
