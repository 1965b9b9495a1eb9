/*
 * During time trial play, unlocks the achievement once the saved time trial play time reaches
 * 28800 seconds (eight hours). Below that it writes progress out of 8h, and other modes change
 * nothing.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class TimeTrialAddict implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {

		if(logicManager.gameMode() == GameLogicManager.GameMode.TimeTrial){
			if(SaveGame.getInstance().timetrialOverallTime>=3600*8){
				ach.status = "Achieved";
				return true;
			}
			else{
				// There is no hours unit here, so 7200 seconds shows 120m/8h.
				if(SaveGame.getInstance().timetrialOverallTime>=60){
					int minutes = SaveGame.getInstance().timetrialOverallTime / 60;
					ach.status = minutes+"m"+"/8h";
				}else
					ach.status = SaveGame.getInstance().timetrialOverallTime+"s"+"/8h";
			}
		}
			return false;
		}
	}
