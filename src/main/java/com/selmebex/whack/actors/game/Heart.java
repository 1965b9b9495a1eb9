/*
 * A life counter kept between zero and an even maximum, drawn as a row of full and half heart
 * images.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selmebex.whack.Assets;

public class Heart extends Actor {
    private int maxLife;
    private int currentLife;
    private TextureRegion fullheart, halfheart;

    public Heart(int life) {
        // An odd starting life is rounded up to an even maximum, so 5 gives 6, while the current
        // life keeps the given value.
        if (life % 2 == 1) {
            maxLife = life + 1;
        } else {
            maxLife = life;
        }
        currentLife = life;
        fullheart = Assets.whackAtlas.findRegion("life");
        halfheart = Assets.whackAtlas.findRegion("halflife");
        width = fullheart.getRegionWidth();
        height = fullheart.getRegionHeight();
    }

    public int getLife() {
        return currentLife;
    }

    public void increaseLife() {
        if (currentLife < maxLife) {
            currentLife++;
        }
    }

    public void decreaseLife() {
        if (currentLife > 0) {
            currentLife--;
        }

    }

    public int getMaxLife() {
        return maxLife;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        float tempX = x;
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // each heart stands for two life points
        for (int i = maxLife; i >= 1; i--) {
            // A slot above the current life draws a half heart only when exactly one point is
            // missing. A slot that is fully lost draws nothing but still advances tempX, so with a
            // maximum of 6 and life 2 the single full heart lands at x + 2 * width.
            if (i > currentLife) {
                if (i - currentLife == 1) {
                    // draw halfheart
                    batch.draw(halfheart, tempX, y, width, height);
                }
            } else {
                // draw fullheart
                batch.draw(fullheart, tempX, y, width, height);
            }
            tempX += width;
            i--;
        }

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
