/*
 * Runs a game mode in which coogles are put into empty holes on a timer whose period cycles
 * through slow, medium and fast phases, and play ends when the hearts run out. act() advances the
 * phase clock and calls process() each time processStateTime reaches processTime. process() moves
 * a random free coogle from CoogleManager into the next empty hole. missed(), unwhacked() and
 * whackAFriend() cost hearts and call gameOver() at zero or below, which sets end. act() then
 * waits half a second before calling screen.gameOver() once.
 */
package com.selmebex.whack.actors.game.modes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selmebex.whack.Assets;
import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.GameModeIcon;
import com.selmebex.whack.actors.game.GameOverDialog;
import com.selmebex.whack.actors.game.Heart;
import com.selmebex.whack.actors.game.Hole;
import com.selmebex.whack.actors.game.Scoreboard;
import com.selmebex.whack.actors.game.addons.Bee;
import com.selmebex.whack.actors.game.savegame.SaveGame;
import com.selmebex.whack.actors.game.utils.CoogleManager;
import com.selmebex.whack.screens.GameScreen;

public class WhackEmAll extends GameLogicManager {
	/**
	 * Set by gameOver(); it switches act() from play to the end countdown.
	 */
	boolean end;
	private boolean isGameOver;
	protected float stateTime = 0f;
	float endStateTime = 0f;
	/**
	 * Keeps screen.gameOver() from being called more than once, since act() keeps running after
	 * the countdown.
	 */
	boolean ended = false;
	float delay = 2f;
	int limitCountForDelay = 7;

	int index = 0;

	float nextDelayCounter = 0;
	float nextDelay = 12;
	/**
	 * Seconds each phase lasts before act() moves on; fastDuration grows after every fast phase.
	 */
	private float slowDuration = 15, mediumDuration = 10, fastDuration = 5;
	private final int typeSlow = 1, typeMedium = 2, typeFast = 3;
	private int type = typeSlow;
	int numToProcess = 1;

	/**
	 * Seconds between process() calls in each phase; processTime holds the one in use.
	 */
	private float slow = 2f;
	private float medium = 1f;
	private float fast = .5f;
	private float processTime = slow;
	private float processStateTime;

	private Heart hearts;

	private GameOverDialog gameOverDialog;

	private GameModeIcon gameModeIcon;

	private Group bees;

	protected Scoreboard scoreboard;

	@Override
	public GameMode gameMode() {
		return GameMode.WhackEmAll;
	}

	/**
	 * Tries to fill one hole at construction, before any act() tick; the five bees are grouped so
	 * appendAddOns() and releaseAddOns() handle them with one call.
	 */
	public WhackEmAll(GameScreen screen) {
		super(screen);
		process();
		hearts = new Heart(6);
		gameOverDialog = new GameOverDialog(
				Assets.whackAtlas.findRegion("whackemall"), screen.getGame());
		gameOverDialog.setPlayAgainListener(new GameOverDialog.PlayAgainListener() {

			@Override
			public void playAgain() {
				// The new screen is stored on the game first so the new WhackEmAll is built around
				// it, and only then is it shown.
				WhackEmAll.this.screen.getGame().gameScreen = new GameScreen(WhackEmAll.this.screen.getGame());
				WhackEmAll.this.screen.getGame().gameScreen
						.setGameLogicManager(new WhackEmAll(WhackEmAll.this.screen.getGame().gameScreen));
				WhackEmAll.this.screen.getGame().setScreen(WhackEmAll.this.screen.getGame().gameScreen);
			}
		});
		gameModeIcon = new GameModeIcon(
				Assets.whackAtlas.findRegion("whackemall"));

		bees = new Group();
		bees.addActor(new Bee());
		bees.addActor(new Bee());
		bees.addActor(new Bee());
		bees.addActor(new Bee());
		bees.addActor(new Bee());
		
		scoreboard = new Scoreboard();
	}

	@Override
	public void act(float delta) {
		if (end) {
			endStateTime += delta;
			if (endStateTime >= 0.5f && !ended) {
				ended = true;
				screen.gameOver();
			}

		} else {
			stateTime += delta;
			overallTime += delta;
			processStateTime += delta;
			// Phase cycle at the start: slow lasts 15 s with a process every 2 s, then medium 10 s
			// at 1 s, then fast 5 s at 0.5 s, then back to slow.
			switch (type) {
			case typeSlow:
				if (stateTime >= slowDuration) {
					processTime = medium;
					type = typeMedium;
					stateTime = 0;
					Gdx.app.log("End of slow", "");
				}
				break;
			case typeMedium:
				if (stateTime >= mediumDuration) {
					processTime = fast;
					type = typeFast;
					stateTime = 0;
					Gdx.app.log("End of medium", "");
				}
				break;
			case typeFast:

				if (stateTime >= fastDuration) {
					processTime = slow;
					type = typeSlow;
					stateTime = 0;
					// Each completed fast phase makes the next one 10% longer: 5 s, then 5.5 s,
					// then 6.05 s.
					fastDuration += (fastDuration * 0.1f);
					Gdx.app.log("End of fast", "");

					// The fast interval drops by 0.02 s per cycle (0.5, 0.48, ...) and stops
					// shrinking once it is no longer above 0.2.
					if (fast > 0.2f) {
						fast -= 0.02f;
					}
				}

				break;
			}

			// processStateTime is reset to zero rather than reduced, so any overshoot past
			// processTime is dropped.
			if (processStateTime >= processTime) {
				processStateTime = 0;
				process();
			}
		}
	}

	@Override
	public void appendAddOns() {
		hearts.y = 95;
		hearts.x = screen.getStage().centerX() - 60;
		screen.getStage().addActor(hearts);

		screen.getStage().addActor(gameModeIcon);
		
		screen.getStage().addActor(bees);
	}

	public void process() {

		if (emptyHoles.size == 0) {

		} else {

			// index walks the empty-hole list round-robin.
			Hole hole = emptyHoles.get(index); // get the next empty hole

			if (hole != null) {

				// MathUtils.random(int, int) includes both bounds, so any entry in the free list
				// can be picked.
				Coogle coogle = CoogleManager.getFromFree(MathUtils.random(0,
						CoogleManager.getFreeSize() - 1));
				if (coogle != null) {
					hole.setCoogle(coogle); // set it to a random free coogle
					hole.start();
					// The hole and the coogle each leave their free lists so neither is picked
					// again until returned.
					emptyHoles.removeValue(hole, false); // remove from empty
															// list
					CoogleManager.removeFromFree(coogle); // Remove it from the
															// free list
				}
			}
			index++;
			// Wrap against the current size, which has just shrunk if a hole was filled.
			if (index >= emptyHoles.size) {
				index = 0;
			}
		}
	}

	private void gameOver() {
		if (!isGameOver) {
			isGameOver = true;
			end = true;
			screen.getStage().addActor(gameOverDialog);
			screen.getStage().addActor(scoreboard);
			scoreboard.toCenter(1f);

			// Read before any update so the scoreboard shows the best score that stood before this
			// game.
			int hiscore = SaveGame.getInstance().whackemallHighScore;
			boolean enableRate = save();

			// A new high score also turns on the rate option, whatever save() returned.
			if (whackedEnemys>hiscore) {
				SaveGame.getInstance().whackemallHighScore = whackedEnemys;
				enableRate = true;
			}
			SaveGame.save();

			gameOverDialog.setRateVisible(enableRate);
			
			scoreboard.set(hiscore, whackedEnemys, achievements);
		}

	}

	@Override
	public void missed() {
		missed++;
		hearts.decreaseLife();
		if (hearts.getLife() <= 0) {
			gameOver();
		}
	}

	@Override
	public void unwhacked(Coogle coogle) {
		unWhackedEnemies++;
		// A coogle left unwhacked costs two hearts, twice a miss or a friend hit.
		hearts.decreaseLife();
		hearts.decreaseLife();
		if (hearts.getLife() <= 0) {
			gameOver();
		}
	}

	@Override
	public void whackAFriend(Coogle coogle) {
		whackedFriends++;
		hearts.decreaseLife();
		if (hearts.getLife() <= 0) {
			gameOver();
		}
	}

	@Override
	public void whacked(Coogle coogle) {
		screen.increaseScore(coogle);
		whackedEnemys++;
	}

	@Override
	public void releaseAddOns() {
		hearts.remove();
		gameOverDialog.remove();
		gameModeIcon.remove();
		
		bees.remove();
	}

	@Override
	public void addCoogles(Group coogles) {
		// Creates four coogles of each of the types 1 to 4 (16 in all) and registers each as free
		// so process() can draw it.
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				Coogle coogle = Coogle.createCoogle(Coogle
						.convertToCoogleType(i + 1));
				coogles.addActor(coogle);
				CoogleManager.addToFree(coogle);
			}
		}
	}
}
