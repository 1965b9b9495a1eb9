/*
 * In Insane mode, when this game's whacks beat the saved Insane high score, status shows the new
 * count. It never unlocks and does not change the saved score.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class InsaneHighScore implements Achievement.Achieve{

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		if(gameLogicManager.gameMode() == GameLogicManager.GameMode.Insane){
			if(gameLogicManager.whackedEnemys > SaveGame.getInstance().insaneHighScore){
				achievement.status = ""+gameLogicManager.whackedEnemys;
			}
		}
		return false;
	}

}
