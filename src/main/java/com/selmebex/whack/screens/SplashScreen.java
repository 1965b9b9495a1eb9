/*
 * Shows a logo centred on a black screen, then fades it out and switches the game to its menu
 * screen. The constructor builds the stage and places the image, reset routes input to that stage,
 * and render advances the clock, draws the stage and starts the fade exactly once.
 */
package com.selmebex.whack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.WhackGameConst;

public class SplashScreen extends WhackScreen {


    private float stateTime = 0.0f;
    private Stage stage;
    private Image image;


    public SplashScreen(WhackGame game){
        super(game);
        stage = new Stage(WhackGameConst.WIDTH, WhackGameConst.HEIGHT, true);
        image = new Image(Assets.whackAtlas.findRegion("logo"));
        stage.addActor(image);
        // Subtracting half the image's size puts the logo's centre, rather than its lower-left
        // corner, on the stage centre.
        image.x = stage.centerX() - image.width / 2;
        image.y = stage.centerY() - image.height / 2;
    }


    @Override
    public void reset() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // stateTime is never reset, so the fade check fires only once: with stateTime 6.01 and
        // delta 0.02 the previous total 5.99 is under six, but the next frame's previous total is
        // 6.01.
        stateTime += delta;
        Gdx.gl.glClearColor( 0, 0, 0, 0 );
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
        // Acting before drawing lets the fade's alpha change show in the same frame.
        stage.act(delta);
        stage.draw();


        // In the frame that passes six seconds of accumulated frame time, the logo starts to fade
        // to transparent over one second and the menu screen is then shown.
        if(stateTime >= 6.0f && stateTime - delta < 6.0f) {
            FadeTo fadeTo = FadeTo.$(0.0f, 1.0f);
            image.action(fadeTo);
            fadeTo.setCompletionListener(new OnActionCompleted() {
                @Override
                public void completed(Action action) {
                    game.setScreen( game.menuScreen );
                }
            });
        }

    }
}
