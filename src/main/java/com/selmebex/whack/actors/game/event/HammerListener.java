package com.selmebex.whack.actors.game.event;

import com.selmebex.whack.actors.game.Hole;

/**
 * Hammer listener.
 *
 */
public interface HammerListener {
    /**
     * Listen if hammer was whacked.
     *
     * @param hole
     */
    void hammerWhacked(final Hole hole);
}
