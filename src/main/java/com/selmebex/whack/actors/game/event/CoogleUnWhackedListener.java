package com.selmebex.whack.actors.game.event;

import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.Hole;

/**
 * Listener that will notify coogle from hole when not hit by hammer.
 *
 */
public interface CoogleUnWhackedListener {
    /**
     * Reports a coogle that left its hole without being hit.
     */
    void unwhacked(final Hole hole, final Coogle coogle);
}
