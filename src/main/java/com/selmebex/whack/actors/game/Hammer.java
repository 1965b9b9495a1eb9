/*
 * A hammer sprite that swings onto a hole and tells its HammerListener once the strike has landed.
 * hammerAt queues a move-and-rotate sequence for that hole. When the sequence completes, a short
 * follow-up rotation starts and hammerWhacked fires, so listeners react at the end of the swing
 * rather than when it starts.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.RotateTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.selmebex.whack.Assets;
import com.selmebex.whack.actors.game.event.HammerListener;

public class Hammer extends Actor {
    protected HammerListener hammerListener;
    protected TextureRegion region;
    protected OnActionCompleted moveComplete;

    public Hammer() {
        region = Assets.whackAtlas.findRegion("hammer");
        this.width = region.getRegionWidth();
        this.height = region.getRegionHeight();
        // Putting the origin on the right edge makes every rotation pivot around that side.
        originX = width;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // An untransformed hammer uses the simpler draw call that takes no origin, scale or
        // rotation.
        if (scaleX == 1 && scaleY == 1 && rotation == 0)
            batch.draw(region, x, y, width, height);
        else
            batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);

    }

    public void hammerAt(Hole hole) {
        // The move takes 0.1 s and the tilt to -45 degrees takes 0.15 s. Run in parallel, the pair
        // ends at 0.15 s, and the return to 0 brings the whole strike to 0.2 s.
        MoveTo move = MoveTo.$(hole.x, hole.y - 10.0f, 0.1f);
        RotateTo rotate = RotateTo.$(-45, 0.15f);
        Parallel parallel = Parallel.$(move, rotate);
        Sequence sequentialAction = Sequence.$(parallel, RotateTo.$(0, 0.05f));
        sequentialAction.setCompletionListener(new OnActionCompletedImpl(hole));
        action(sequentialAction);
    }

    public void setHammerListener(HammerListener hammerListener) {
        this.hammerListener = hammerListener;
    }

    protected void fireHammerWhacked(Hole hole) {
        if (hammerListener != null) {
            hammerListener.hammerWhacked(hole);
        }
    }

    @Override
    public Actor hit(float x, float y) {
        // Returning null keeps the hammer from taking touches meant for the holes beneath it.
        return null;
    }

    private class OnActionCompletedImpl implements OnActionCompleted {
        private Hole hole;

        public OnActionCompletedImpl(Hole hole) {
            this.hole = hole;
        }

        @Override
        public void completed(Action action) {
            action(RotateTo.$(-20f, 0.2f));
            fireHammerWhacked(hole);

        }

    }

}
