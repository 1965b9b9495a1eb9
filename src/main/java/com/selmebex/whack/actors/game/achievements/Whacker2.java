/*
 * Unlocks the achievement once the current WhackEmAll game reaches 1000 whacked enemies. In other
 * modes, or below 1000, the status is left unchanged.
 */
package com.selmebex.whack.actors.game.achievements;

import com.selmebex.whack.actors.game.modes.GameLogicManager;

public class Whacker2 implements Achievement.Achieve {

	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		
		if(logicManager.gameMode()==GameLogicManager.GameMode.WhackEmAll && logicManager.whackedEnemys>=1000){
			ach.status="Achieved";
			return true;
		}
		return false;
	}

}
