/*
 * In WhackEmAll, shows the current whack count in the status while it beats the saved WhackEmAll
 * high score, and logs each step through libGDX. It always returns false.
 */
package com.selmebex.whack.actors.game.achievements;

import com.badlogic.gdx.Gdx;
import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class WhackemallHighScore implements Achievement.Achieve {
	
	@Override
	public boolean achieve(Achievement ach, GameLogicManager logicManager) {
		Gdx.app.log("performing highscore", "");
		if(logicManager.gameMode()==GameLogicManager.GameMode.WhackEmAll){
			Gdx.app.log("performing highscore Game mode", "");
			if(logicManager.whackedEnemys>SaveGame.getInstance().whackemallHighScore){
				ach.status = logicManager.whackedEnemys+"";
			}else{
				// When the record is not beaten, the status is left as it was and the two scores
				// are logged as current:saved.
				Gdx.app.log("Ennk", logicManager.whackedEnemys+":"+SaveGame.getInstance().whackemallHighScore);
			}
		}
		return false;
	}

}
