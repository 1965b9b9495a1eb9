package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selmebex.whack.Assets;
import com.selmebex.whack.actors.game.utils.EffectManager;

/**
 * This will be the effects splashed onto the screen when A mole has been clicked.
 */
public class SplashEffect extends Actor {

    public ParticleEmitter splash;
    boolean complete;

    public SplashEffect() {
        splash=Assets.createEffect("smashed");
        // Lets the emitter finish its cycle instead of looping, so isComplete() can become true.
        splash.allowCompletion();
    }
    public void start(){
        complete=false;
        splash.start();
    }
    @Override
    public void act(float delta) {
        if(splash.isComplete()){
            // The flag makes the effect go back to the manager once a start, even if act runs again.
            if(!complete){
                EffectManager.freeEffect(this);
                complete=true;
                remove();
            }
        }
        else {
            // Updates by the real frame time rather than the passed delta.
            splash.update(Gdx.graphics.getDeltaTime());
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        splash.draw(batch);
    }

    @Override
    public Actor hit(float x, float y) {
        // Never hit, so touches pass through to the moles below.
        return null;
    }

    public void setLocation(float x,float y){
        this.x=x;
        this.y=y;
        // The emitter draws at its own position, so it is moved together with the actor.
        splash.setPosition(x,y);
    }

}
