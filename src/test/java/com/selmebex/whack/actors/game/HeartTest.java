/*
 * Counts the full and half heart regions a Heart draws onto a mocked SpriteBatch as its life goes
 * down.
 */
package com.selmebex.whack.actors.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selmebex.whack.Assets;
import com.selmebex.whack.Headless;

import org.junit.jupiter.api.Test;

class HeartTest {
    private final SpriteBatch batch = mock(SpriteBatch.class);

    /**
     * Clears earlier calls so the counts cover this one draw; same() matches the atlas regions by
     * identity.
     */
    private void assertDrawn(Heart heart, int full, int half) {
        clearInvocations(batch);
        heart.draw(batch, 1);
        TextureRegion fullHeart = Assets.whackAtlas.findRegion("life");
        TextureRegion halfHeart = Assets.whackAtlas.findRegion("halflife");
        verify(batch, times(full)).draw(same(fullHeart), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        verify(batch, times(half)).draw(same(halfHeart), anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }

    @Test
    void eachHeartDrawsTwoLifePointsAndLifeStopsAtZero() {
        Headless.start();
        // Six life points draw as three full hearts; after one loss, five draw as two full hearts
        // and one half.
        Heart heart = new Heart(6);
        assertDrawn(heart, 3, 0);
        heart.decreaseLife();
        assertDrawn(heart, 2, 1);
        // Six more losses from five would pass zero, yet life stays at zero and nothing is drawn.
        for (int i = 0; i < 6; i++) {
            heart.decreaseLife();
        }
        assertEquals(0, heart.getLife());
        assertDrawn(heart, 0, 0);
    }
}
