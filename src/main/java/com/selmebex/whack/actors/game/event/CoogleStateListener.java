package com.selmebex.whack.actors.game.event;

import com.selmebex.whack.actors.game.Coogle;
import com.selmebex.whack.actors.game.Hole;

/**
 * Listener that will notify coogle from hole.
 *
 */
public interface CoogleStateListener {
    /**
     * Game modes return the hole to their empty-hole pool here.
     */
    void coogleFree(final Hole hole, final Coogle coogle);

    void coogleUsed(final Hole hole, final Coogle coogle);
}
