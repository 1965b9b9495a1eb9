/*
 * A touchable character image that is clipped to a rectangle, so only the part inside that
 * rectangle shows. Touches go to a single CoogleEventListener. whacked halves the drawn height and
 * reset restores it, and the whacked flag records which of the two states applies. The pink type
 * is the only one that is not an enemy.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.utils.ScissorStack;
import com.selmebex.whack.Assets;
import com.selmebex.whack.actors.game.event.CoogleEventListener;

public class Coogle extends Image {
    private CoogleEventListener listener;
    private boolean enemy = true;
    private boolean whacked = false;
    /**
     * Shared by all coogles. The constructor writes it only while it is still zero, so it takes
     * the height of the first coogle built.
     */
    public static float coogleHeight = 0.0f;
    /**
     * Clip rectangle used by draw, 50 by 50 at the origin until setBounds changes it. It is
     * separate from the actor's own position and size.
     */
    public Rectangle bounds;
    public static enum CoogleType {
        lightBrown,
        green,
        dark,
        pink
    }
    protected Rectangle scissorBounds = new Rectangle();
    private Coogle(CoogleType type) {
        super(create(type));
        if (type == CoogleType.pink) {
            enemy = false;
        }
        if (coogleHeight == 0.0f) {
            coogleHeight = height;
        }
        bounds = new Rectangle(0, 0, 50, 50);
    }
    public boolean isEnemy(){
        return enemy;
    }
    public void setCoogleEventListener(CoogleEventListener listener) {
        this.listener = listener;
    }

    protected void fireTouchDown(float x, float y, int pointer) {
        if (listener != null) {
            listener.coogleTouchDown(this, x, y, pointer);
        }
    }

    public boolean isWhacked() {
        return whacked;
    }

    /**
     * Maps a type to its atlas region, so the atlas must be loaded before any coogle is created.
     */
    private static TextureRegion create(CoogleType type) {
        TextureRegion region = null;
        switch (type) {
            case lightBrown:
                region = Assets.whackAtlas.findRegion("lightbrown");
                break;
            case green:
                region = Assets.whackAtlas.findRegion("green");
                break;
            case dark:
                region = Assets.whackAtlas.findRegion("dark");
                break;
            case pink:
                region = Assets.whackAtlas.findRegion("pink");
                break;
        }
        return region;
    }

    public void reset() {
        // Restores the full preferred height after whacked halved it, and clears the flag so
        // isWhacked reports false again.
        height = getPrefHeight();
        invalidate();
        whacked = false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        fireTouchDown(x, y, pointer);
        // Returning true claims the touch for this actor.
        return true;
    }

    public void setBounds(float x, float y, float width, float height) {
        bounds.set(x, y, width, height);
    }

    public static Coogle createCoogle(CoogleType type) {
        return new Coogle(type);
    }

    /**
     * Index 1 gives lightBrown, 2 green, 3 pink and 4 dark. Any other value, such as 0 or 5, falls
     * back to lightBrown.
     */
    public static CoogleType convertToCoogleType(int index) {
        CoogleType type = CoogleType.lightBrown;
        switch (index) {
            case 1:
                type = CoogleType.lightBrown;
                break;
            case 2:
                type = CoogleType.green;
                break;
            case 3:
                type = CoogleType.pink;
                break;
            case 4:
                type = CoogleType.dark;
                break;
        }
        return type;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Skips drawing entirely once the top edge is below the clip rectangle's bottom. For
        // example, y = -60 with height 50 ends at -10, which is below bounds.y = 0.
        if (y + height < bounds.y) {
            return;
        }
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Clipping applies only when the actor is untransformed; a scaled or rotated coogle draws
        // unclipped.
        if (scaleX == 1 && scaleY == 1 && rotation == 0) {
            ScissorStack.calculateScissors(stage.getCamera(), batch.getTransformMatrix(), bounds, scissorBounds);
            ScissorStack.pushScissors(scissorBounds);
            super.draw(batch, parentAlpha);
            // Flushing before the pop makes the queued sprite render while the scissor is still
            // active.
            batch.flush();
            ScissorStack.popScissors();
        } else
            super.draw(batch, parentAlpha);
    }

    public void whacked() {
        // Halving the height, for example from 80 to 40, shows the character squashed until reset.
        height *= 0.5f;
        invalidate();
        whacked = true;
    }
}
