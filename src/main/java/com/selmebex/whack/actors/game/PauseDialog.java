/*
 * Builds the in-game pause panel: a dimmed full-screen backdrop plus a panel with resume, exit and
 * restart buttons that slides down from above the screen. The constructor parks the group just
 * past the top edge, show attaches it to a stage and animates it down, and hide animates it back
 * up before resuming the screen and detaching itself. One shared click listener routes each
 * button: resume calls hide, exit switches to the menu screen at once, and restart slides the
 * panel away first and only then rebuilds a fresh game screen in the same mode.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.interpolators.AnticipateInterpolator;
import com.badlogic.gdx.scenes.scene2d.interpolators.OvershootInterpolator;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.modes.GameLogicManager;
import com.selmebex.whack.actors.game.modes.Insane;
import com.selmebex.whack.actors.game.modes.TimeTrial;
import com.selmebex.whack.actors.game.modes.WhackEmAll;
import com.selmebex.whack.screens.GameScreen;

/**
 * In Game pauser.
 */
public class PauseDialog extends Group {
    private GameScreen screen;
    private ClickListener listener;
    /**
     * backCopy is the dimming layer drawn behind the panel; pauseBack supplies the panel art and
     * its size.
     */
    private Image backCopy,pauseBack;
    private ImageButton play,exit,replay;


    public PauseDialog(GameScreen screen){
        // The group name is set to an empty string.
        super("");

        this.screen=screen;

        listener=new ClickListenerImpl();

        backCopy=new Image(Assets.whackAtlas.findRegion("background"));
        // Tinting the background region black at 0.5 alpha darkens whatever is behind the dialog
        // instead of showing the background art.
        backCopy.color.set(0,0,0,0.5f);

        pauseBack=new Image(Assets.whackAtlas.findRegion("pausedBack"));
        play=new ImageButton(createStyle(Assets.whackAtlas.findRegion("play")));
        exit=new ImageButton(createStyle(Assets.whackAtlas.findRegion("exit")));
        replay=new ImageButton(createStyle(Assets.whackAtlas.findRegion("restart")));

        // The group takes the panel image's size, so the button positions below are relative to
        // the panel art.
        width=pauseBack.width;
        height =pauseBack.height;

        // Play is centred horizontally, exit sits at the left and replay at the right, all 10
        // units above the bottom. For a 300-wide panel and a 60-wide button, play.x = 150 - 30 =
        // 120.
        play.x=width/2-play.width/2;
        play.y=10;

        exit.x=10;
        exit.y=10;

        replay.x=width-replay.width-10;
        replay.y=10;

        addActor(pauseBack);
        addActor(play);
        addActor(exit);
        addActor(replay);

        play.setClickListener(listener);
        exit.setClickListener(listener);
        replay.setClickListener(listener);

        // Centred horizontally, with the bottom edge at the screen height, so the dialog starts
        // fully off the top until show moves it.
        x= WhackGameConst.WIDTH/2-width/2;
        y= WhackGameConst.HEIGHT;

    }
    public void show(Stage stage) {
        // Slides to the current x and half the stage height over 0.5 seconds; the overshoot
        // interpolator makes it pass the target slightly and settle back.
        MoveTo moveTo=MoveTo.$(x,stage.height()*0.5f,0.5f);
        moveTo.setInterpolator(OvershootInterpolator.$(2));
        action(moveTo);
        // The action is queued before the group joins the stage, so the slide begins with the
        // group's first act call there.
        stage.addActor(this);
    }

    @Override
    public void act(float delta) {
        // The delta passed in is ignored in favour of the frame time from Gdx.graphics, so actions
        // run on real frame time.
        super.act(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // backCopy is not a child, so it is drawn by hand here, before the panel and buttons,
        // which keeps it underneath them.
        backCopy.draw(batch,parentAlpha);
        super.draw(batch, parentAlpha);
    }

    private ImageButton.ImageButtonStyle createStyle(TextureRegion region){
        ImageButton.ImageButtonStyle style=new ImageButton.ImageButtonStyle();
        style.patchUp=new NinePatch(region);
        // The pressed state reuses the same region tinted dark gray, so a button looks darker
        // while held.
        style.patchDown=new NinePatch(region, Color.DARK_GRAY);
        return style;
    }
    public void hide(){
        // Reverses show: the anticipate interpolator pulls back slightly, then moves up to the
        // screen height over 0.5 seconds.
        MoveTo moveTo=MoveTo.$(x, WhackGameConst.HEIGHT,0.5f);
        moveTo.setInterpolator(AnticipateInterpolator.$(2));
        action(moveTo);
        // Unpausing and removing wait for the slide to finish, so the game stays paused while the
        // panel is still visible.
        moveTo.setCompletionListener(new OnActionCompleted() {
            @Override
            public void completed(Action action) {
                screen.unPause();
                remove();
            }
        });
    }
    private void replay(){
        // The mode is read from the old screen before a new GameScreen replaces it on the game
        // object.
        GameLogicManager.GameMode mode= screen.getGameMode();
        screen.getGame().gameScreen=new GameScreen(screen.getGame());
        GameLogicManager logicManager=null;
        // Each mode gets a matching logic manager bound to the new screen, and that manager is
        // installed before the screen is shown.
        switch (mode){
            case WhackEmAll: logicManager=new WhackEmAll(screen.getGame().gameScreen);
                break;
            case TimeTrial : logicManager=new TimeTrial(screen.getGame().gameScreen);
                break;
            case Insane : logicManager=new Insane(screen.getGame().gameScreen);
                break;
        }
        screen.getGame().gameScreen.setGameLogicManager(logicManager);
        screen.getGame().setScreen(screen.getGame().gameScreen);
    }

    private class ClickListenerImpl implements ClickListener{
        @Override
        public void click(Actor actor, float x, float y) {
            // Buttons are told apart by identity against the three fields.
            if(actor.equals(play)){
                hide();
            }
            else if(actor.equals(exit)){
                // The menu is reset before it is shown.
                screen.getGame().menuScreen.reset();
                screen.setScreen(screen.getGame().menuScreen);
            }
            else if(actor.equals(replay)){
                // Uses the same upward slide as hide but without unpausing; the new game is built
                // only once the panel has left the screen.
                MoveTo moveTo=MoveTo.$(PauseDialog.this.x,WhackGameConst.HEIGHT,0.5f);
                moveTo.setInterpolator(AnticipateInterpolator.$(2));
                moveTo.setCompletionListener(new OnActionCompleted() {
                    @Override
                    public void completed(Action action) {
                        replay();
                    }
                });
                action(moveTo);
            }
            // The click sound plays on every click this listener receives, after the branch for
            // that button has run.
            Assets.playSound(Assets.clickSound);
        }
    }
}
