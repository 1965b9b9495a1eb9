/*
 * Writes the saved total of whacked friends to the status as a bare count with no target, and
 * always returns false.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class UnFriendEmAll implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		ach.status = SaveGame.getInstance().totalFriendWhacked+"";
		return false;
	}
}
