/*
 * Unlocks once total friends whacked reach 100; until then status shows progress, for example
 * "7/100".
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class FriendWhacker1 implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		if (SaveGame.getInstance().totalFriendWhacked >= 100) {
			achievement.status = "Achieved";
			return true;
		}
		achievement.status = "" + SaveGame.getInstance().totalFriendWhacked + "/100";
		return false;
	}

}
