/*
 * Unlocks only when a TimeTrial game's time runs out with exactly one life left. Otherwise status
 * is untouched.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.modes.TimeTrial;

public class LastLine implements Achievement.Achieve{

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		if(gameLogicManager.gameMode() == GameLogicManager.GameMode.TimeTrial){
			// The cast relies on the mode check just above.
			TimeTrial timeTrial = (TimeTrial) gameLogicManager;
			if(timeTrial.isTimeOver() && timeTrial.getLife()==1){
				achievement.status = "Achieved";
				return true;
			}
		}
		return false;
	}
	
}
