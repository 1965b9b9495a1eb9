/*
 * Unlocks the achievement after 2000 saved misses, counted over all modes. Below that the status
 * shows progress such as 150/2000.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class WhatAMess implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		if(SaveGame.getInstance().totalMisses>=2000){
			ach.status="Achieved";
			return true;
		}
		ach.status = SaveGame.getInstance().totalMisses+"/2000";
		return false;
	}

}
