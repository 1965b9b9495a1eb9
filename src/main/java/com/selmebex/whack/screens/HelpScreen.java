/*
 * Shows a help page with a background, a title, a scrolling table taken from the HelpDialog
 * instance, and an exit button. The exit click and the Back key both lead to hide(). hide()
 * disables input, slides the exit button away and then hands control back to a reset menu screen.
 * reset() brings the exit button back from the left and restores input.
 */
package com.selmebex.whack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGame;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.HelpDialog;
import com.selmebex.whack.actors.game.IconedImage;

public class HelpScreen extends WhackScreen {

    private Stage stage;
    private IconedImage exit;
    private Image background;

    public HelpScreen(WhackGame game) {
        super(game);
        stage = new Stage(WhackGameConst.WIDTH, WhackGameConst.HEIGHT, true) {

            @Override
            public boolean keyUp(int keycode) {
                if (keycode == Keys.BACK) {
                    HelpScreen.this.hide();
                }
                return super.keyUp(keycode);
            }

        };
        background = new Image(Assets.whackAtlas.findRegion("background"));

        stage.addActor(background);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = new BitmapFont(Gdx.files.internal("data/font/word.fnt"), Assets.whackAtlas.findRegion("word"),
              false);
        // The scale is set on the font before the label is built, so getPrefWidth() below reflects
        // the doubled size used for centering.
        style.font.getData().setScale(2);
        style.fontColor = new Color(Color.WHITE);

        Label title = new Label("Help!!!", style);
        title.x = (stage.centerX() - (title.getPrefWidth() / 2));
        title.y = (stage.height() * 0.84f);
        stage.addActor(title);

        // Overscroll is disabled, and the pane fills the full width and 60% of the height,
        // starting 200 units up.
        FlickScrollPane scroll = new FlickScrollPane(HelpDialog.getInstance().getTable());
        scroll.setOverscroll(false);
        scroll.width = stage.width();
        scroll.height = stage.height() * 0.6f;

        scroll.y = 200;

        stage.addActor(scroll);

        exit = new IconedImage(Assets.whackAtlas.findRegion("exit"), Assets.whackAtlas.findRegion("exittext"));
        stage.addActor(exit);
        // The exit button sits at y 120 and slides to the center with the same 0.5f argument that
        // reset() uses.
        exit.y = 120;
        exit.toCenterX(0.5f);
        exit.setClickListener(new ClickListener() {

            @Override
            public void click(Actor actor, float x, float y) {
                hide();
            }
        });

        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        stage.act(delta);

        stage.draw();
    }

    @Override
    public void reset() {
        // Parks the button just past the left edge so that toCenterX() animates it back in.
        exit.x = -exit.width;
        exit.toCenterX(0.5f);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
        // Input comes back with reset(), so a second press can't queue another exit.
        Gdx.input.setInputProcessor(null);
        Assets.playSound(Assets.clickSound);
        exit.toRight(0.1f, new OnActionCompleted() {

            @Override
            public void completed(Action action) {
                // The menu is reset before it is shown, so its buttons slide back in and it
                // regains input.
                game.menuScreen.reset();
                game.setScreen(game.menuScreen);

            }
        });
    }

}
