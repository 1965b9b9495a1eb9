/*
 * Unlocks the achievement once the saved overall play time reaches 86400 seconds (one day), in any
 * game mode. Otherwise it writes progress out of 24h to the status.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class Whackaholic implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		final int fullTime = 24*3600;
		if(SaveGame.getInstance().overallTime>=fullTime){
			ach.status = "Achieved";
			return true;
		}
		// Units round down, so 4000 seconds shows 1h/24h and 59 seconds shows 59s/24h.
		if(SaveGame.getInstance().overallTime>=3600){
			int hours = SaveGame.getInstance().overallTime / 3600;
			ach.status = hours+"h/24h";
		}
		else{
			if(SaveGame.getInstance().overallTime>=60){
				int minutes = SaveGame.getInstance().overallTime / 60;
				ach.status = minutes+"m/24h";
			}
			else
				ach.status = SaveGame.getInstance().overallTime+"s/24h";
		}
		return false;
	}

}
