/*
 * Shows the whack count in the corner: a small icon plus a four-digit label. Each call to
 * increaseScore swaps the icon to the given region, fades it back in, adds one to the score and
 * rewrites the label. Both set and increaseScore read stage, so they apply only once the group is
 * on a stage.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;

public class WhackScore extends Group {

    protected int score=0;
    private final StringBuilder builder =new StringBuilder();
    protected Label label;
    protected Image image;
    TextureRegion region= Assets.whackAtlas.findRegion("lightbrown");

    public WhackScore(){
        super("Score");
        label=new Label("0000",createStyle());
        image=new Image(region);

        // The icon is drawn at 40% of its region's size, and the label starts 5 to its right.
        image.width *=0.4f;
        image.height *=0.4f;
        addActor(image);
        addActor(label);
        label.x=image.width+5;
    }
    private static Label.LabelStyle createStyle(){
        Label.LabelStyle style=new Label.LabelStyle();
        style.font=new BitmapFont(Gdx.files.internal("data/font/numbers.fnt"), Assets.whackAtlas.findRegion("numbers"),false);
        style.font.getData().setScale(1.2f);
        style.fontColor=new Color(Color.BLACK);
        return style;
    }
    public void set(){
        x=20;
        // Keeps the label's top 10 below the stage's top edge, 20 from the left.
        y= stage.height()-label.getTextBounds().height-10;
    }
    public void increaseScore(TextureRegion region){
        image.setRegion(region);
        score++;
        // Jumps the icon to transparent at once, then fades it to opaque over 0.5 seconds, so each
        // hit flashes the new icon.
        image.action(Sequence.$(FadeTo.$(0,0),FadeTo.$(1,0.5f)));
        convertToString();
        label.setText(builder.toString());
        // The height is taken from the new text's bounds.
        y= stage.height()-label.getTextBounds().height-10;
    }
    private void convertToString(){
        builder.setLength(0);
        // Pads to four digits, so 7 becomes "0007"; at five or more digits the count is negative,
        // the loop does nothing, and the full number is shown.
        int zeroesToAdd=4-String.valueOf(score).length();
        for(int i=0;i<zeroesToAdd;i++){
            builder.append('0');
        }
        builder.append(score);
    }
}
