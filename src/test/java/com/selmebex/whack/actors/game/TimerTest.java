/*
 * A 61-second Timer shows 01:01, stands still until started and fires its listener once at zero.
 */
package com.selmebex.whack.actors.game;

import static com.selmebex.whack.Headless.text;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selmebex.whack.Headless;

import org.junit.jupiter.api.Test;

class TimerTest {

    @Test
    void countsDownOnlyOnceStartedBorrowsMinutesAndCompletesOnceAtZero() {
        Headless.start();
        Timer timer = new Timer(61);
        // An array cell lets the lambda count completions.
        int[] completed = {0};
        timer.setTimerListener(done -> completed[0]++);
        assertEquals("01:01", text(timer));
        timer.act(1);
        assertEquals("01:01", text(timer), "not started");

        timer.start();
        // Two 0.6 s steps pass one whole second, turning 01:00; the next second borrows a minute
        // for 00:59.
        timer.act(0.6f);
        timer.act(0.6f);
        assertEquals("01:00", text(timer));
        timer.act(1);
        assertEquals("00:59", text(timer));
        for (int second = 0; second < 58; second++) {
            timer.act(1);
        }
        assertEquals("00:01", text(timer));
        assertEquals(0, completed[0]);
        timer.act(1);
        assertEquals("00:00", text(timer));
        assertEquals(1, completed[0]);
        // A further second stays at 00:00 without completing again.
        timer.act(1);
        assertEquals("00:00", text(timer));
        assertEquals(1, completed[0]);
    }
}
