/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. Drawing is handed to libGDX 1.12.1.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Told when a press on an actor is released over that actor. */
public interface ClickListener {
	void click(Actor actor, float x, float y);
}
