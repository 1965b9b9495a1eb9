/*
 * Unlocks in Insane mode when one game's whacked enemies reach 200; status is not changed
 * otherwise.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;

public class InsaneWhacker1 implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement achievement, GameLogicManager gameLogicManager) {
		if(gameLogicManager.gameMode() == GameLogicManager.GameMode.Insane){
			if(gameLogicManager.whackedEnemys >= 200){
				achievement.status = "Achieved";
				return true; 
			}
		}
		return false;
	}

}
