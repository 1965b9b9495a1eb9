/*
 * Stand-in for the app store's rating page, which can't be reached from here: it opens nothing and
 * only reports the request in the log.
 */
package com.selmebex.whack.desktop;

import com.badlogic.gdx.Gdx;
import com.selmebex.whack.RateListener;

public class StoreRateListener implements RateListener {

    @Override
    public void rate() {
        Gdx.app.log("Rate", "the store's rating page can't be opened here");
    }
}
