/*
 * Only in Insane mode: unlocks once the overall Insane time reaches 28800 seconds (8 hours), and
 * otherwise updates the progress status.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class InsaneAddict implements Achievement.Achieve{

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		if(gameLogicManager.gameMode() == GameLogicManager.GameMode.Insane){
			if(SaveGame.getInstance().insaneOverallTime >= (8*60*60)){
				achievement.status = "Achieved";
				return true;
			}else if(SaveGame.getInstance().insaneOverallTime >= 60){
				// Integer division, so 150 seconds shows "2m/8h"; below 60 seconds the status is
				// in seconds, for example "45s/8h".
				int minutes = SaveGame.getInstance().insaneOverallTime / 60;
				achievement.status = ""+minutes+"m/8h";
			}else{
				achievement.status = ""+SaveGame.getInstance().insaneOverallTime+"s/8h";
			}
		}
		return false;
	}
}
