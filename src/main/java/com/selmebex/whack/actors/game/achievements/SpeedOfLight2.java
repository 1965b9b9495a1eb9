/*
 * Unlocks the achievement when a time trial has ended with 400 or more whacked enemies.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.modes.TimeTrial;

public class SpeedOfLight2 implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		if(logicManager.gameMode()==GameLogicManager.GameMode.TimeTrial){
			// The cast relies on the mode check above; other modes return false without touching
			// the status.
			TimeTrial trial = (TimeTrial)logicManager;
			if(trial.isTimeOver()&&trial.whackedEnemys>=400){
				ach.status = "Achieved";
				return true;
			}
		}
		return false;
	}

}
