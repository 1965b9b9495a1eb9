/*
 * Callback that the game-over dialog's rate button invokes through Assets.rateListener.
 */
package com.selmebex.whack;

public interface RateListener {
    void rate();
}
