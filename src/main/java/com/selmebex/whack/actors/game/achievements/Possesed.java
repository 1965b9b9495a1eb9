/*
 * Unlocks the achievement once the saved overall play time reaches 172800 seconds (two days), in
 * any game mode. Otherwise it writes progress out of 48h to the status.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class Possesed implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		final int fullTime = 2*24*3600;
		if(SaveGame.getInstance().overallTime>=fullTime){
			ach.status = "Achieved";
			return true;
		}
		// Units round down, so 5400 seconds shows 1h/48h and 90 seconds shows 1m/48h.
		if(SaveGame.getInstance().overallTime>=3600){
			int hours = SaveGame.getInstance().overallTime / 3600;
			ach.status = hours+"h/48h";
		}
		else{
			if(SaveGame.getInstance().overallTime>=60){
				int minutes = SaveGame.getInstance().overallTime / 60;
				ach.status = minutes+"m/48h";
			}
			else
				ach.status = SaveGame.getInstance().overallTime+"s/48h";
		}
		return false;
	}

}
