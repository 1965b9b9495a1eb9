package com.selmebex.whack.actors.game.event;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Event that will call when an actor was touched.
 *
 */
public interface TouchListener {
    /**
     * Receives the touched actor, touch coordinates and pointer index.
     */
    boolean touchdown(final Actor actor, final float x, final float y, final int pointer);
}
