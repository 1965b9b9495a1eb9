/*
 * A group that clips all its children to a set of rectangles while it draws. Each added bound gets
 * its own scratch scissor rectangle at the same index. The children are drawn between the scissor
 * pushes and the matching pops, and each push is combined with the scissors already on the stack.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;

public class CoogleGroup extends Group {
    private Array<Rectangle> scissors = new Array<Rectangle>();
    private Array<Rectangle> bounds = new Array<Rectangle>();

    public CoogleGroup(String name) {
        super(name);
    }

    public void addBound(Rectangle bound) {
        scissors.add(new Rectangle());
        bounds.add(bound);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        int count = 0;
        for (int i = 0; i < bounds.size; i++) {
            Rectangle scissor = scissors.get(i);
            ScissorStack.calculateScissors(stage.getCamera(), batchTransform, bounds.get(i), scissor);
            // A push that would give an empty area is not stacked, so only successful pushes are
            // counted and later popped.
            if (ScissorStack.pushScissors(scissor)) {
                count++;
            }
        }

        super.draw(batch, parentAlpha);

        // Flushing draws the batched children before the scissors are removed.
        batch.flush();

        for (int i = 0; i < count; i++)
            try {
                ScissorStack.popScissors();
            } catch (Exception e) {
                break;
            }

    }

}
