/*
 * In time trial, writes the current whack count to the status while it beats the saved time trial
 * high score. Every path returns false, so this achievement is never unlocked here.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class TimeTrialHighScore implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		if(logicManager.gameMode()==GameLogicManager.GameMode.TimeTrial){
			if(logicManager.whackedEnemys>SaveGame.getInstance().timetrialHighScore){
				ach.status = logicManager.whackedEnemys+"";
				return false;
			}
		}
		return false;
	}

}
