package com.selmebex.whack.actors.game.event;

import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.Hole;

/**
 * Listener that will notify coogle from hole when hit by hammer.
 *
 */
public interface CoogleWhackedListener {
    /**
     * Reports a coogle in the given hole that the hammer hit.
     */
    void whacked(final Hole hole, final Coogle coogle);
}
