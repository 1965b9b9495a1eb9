package com.selmebex.whack.actors.game.event;

import com.selmebex.whack.actors.game.Coogle;

/**
 * Event that will call when coogle weas touched.
 *
 */
public interface CoogleEventListener {
    /**
     * @param coogle
     * @param x
     * @param y
     * @param pointer
     */
    void coogleTouchDown(final Coogle coogle, final float x, final float y, final int pointer);
}
