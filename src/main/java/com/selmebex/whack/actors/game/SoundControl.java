/*
 * Provides a single shared sound toggle that shows either a "sound on" or a "sound off" button,
 * chosen from the saved setting. Clicking the visible button flips SaveGame's isSoundOn and swaps
 * which button is a child. Both button styles read Assets.whackAtlas while the single instance is
 * created, which happens when the class first initialises.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.selmebex.whack.Assets;
import com.selmebex.whack.actors.game.savegame.SaveGame;

public class SoundControl extends Group {

    /**
     * Created eagerly during class initialisation, so the atlas and SaveGame must be ready before
     * SoundControl is first touched.
     */
    private static SoundControl soundControl=new SoundControl();

    private ClickListener clickImpl=new ClickImpl();

    /**
     * Both buttons exist for the whole life of the instance; only one is a child at a time.
     */
    private ImageButton soundOn=new ImageButton(createOn());
    private ImageButton soundOff =new ImageButton(createOff());

    public static SoundControl getInstance(){
        return soundControl;
    }

    private SoundControl(){

        soundOn.setClickListener(clickImpl);
        soundOff.setClickListener(clickImpl);


        // The group is sized to the "off" button's up patch.
        width= soundOff.getStyle().patchUp.getTotalWidth();
        height=soundOff.getStyle().patchUp.getTotalHeight();

        if(SaveGame.getInstance().isSoundOn){
            addActor(soundOn);
        }
        else{
            addActor(soundOff);
        }

        // Default position; toRecommendedLocation restores these same values.
        x=20;
        y=110;
    }

    public void toRecommendedLocation(){
        x=20;
        y=110;
    }

    public void setLocation(float x,float y){
        this.x=x;
        this.y=y;
    }

    /**
     * Adds the button for the current setting and removes the other, so exactly one is shown after
     * each toggle.
     */
    private void reset(){
        if(SaveGame.getInstance().isSoundOn){
            addActor(soundOn);
            removeActor(soundOff);
        }
        else{
            addActor(soundOff);
            removeActor(soundOn);
        }
    }

    private ImageButton.ImageButtonStyle createOn(){
        ImageButton.ImageButtonStyle style=new ImageButton.ImageButtonStyle();

        style.patchUp=new NinePatch(Assets.whackAtlas.findRegion("soundonup"));

        style.patchDown=new NinePatch(Assets.whackAtlas.findRegion("soundondown"));

        return style;
    }

    private ImageButton.ImageButtonStyle createOff(){
        ImageButton.ImageButtonStyle style=new ImageButton.ImageButtonStyle();

        style.patchUp=new NinePatch(Assets.whackAtlas.findRegion("soundoffup"));

        style.patchDown=new NinePatch(Assets.whackAtlas.findRegion("soundoffdown"));

        return style;

    }

    private class ClickImpl implements ClickListener{
        @Override
        public void click(Actor actor, float x, float y) {
            // Clicking the "off" button turns sound on, and clicking the "on" button turns it off,
            // then the visible button is swapped.
            if(actor.equals(soundOff)){
                SaveGame.getInstance().isSoundOn=true;
                reset();
            }
            else if(actor.equals(soundOn)){
                SaveGame.getInstance().isSoundOn=false;
                reset();
            }

        }
    }
}
