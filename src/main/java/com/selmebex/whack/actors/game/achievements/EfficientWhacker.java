/*
 * Unlocks only in a TimeTrial game whose time has run out with life still at its maximum.
 * Otherwise status is left untouched.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.modes.TimeTrial;

public class EfficientWhacker implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		if (gameLogicManager.gameMode() == GameLogicManager.GameMode.TimeTrial) {
			// The cast relies on the mode check just above.
			TimeTrial timeTrial = (TimeTrial) gameLogicManager;
			if (timeTrial.isTimeOver() && timeTrial.getLife() == timeTrial.getMaxLife()) {
				achievement.status = "Achieved";
				return true;
			}
		}
		return false;
	}
}
