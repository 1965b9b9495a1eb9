/*
 * Builds the end-of-game results panel: high score and player score labels, a "New Achievement/s"
 * heading, and a horizontally scrolling strip of achievement panels below them. The constructor
 * lays out the labels for a full-screen group that starts one screen width to the left. toCenter
 * slides it into view. set fills in the numbers and achievements and re-centres the labels for the
 * real text widths.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.interpolators.OvershootInterpolator;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGameConst;
import com.selmebex.whack.actors.game.achievements.Achievement;
import com.selmebex.whack.actors.game.achievements.AchievementPanel;

/**
 * In-Game scoreboard. This gets displayed at the end of the game.
 */
public class Scoreboard extends Group {
    private Label highscoreText,hiscore,yourscore,yourscoreText, achievementText;
    /**
     * Inner strip that holds the achievement panels side by side; the scroller wraps it.
     */
    private AchievementsGroup achievements;
    private FlickScrollPane scroller;

    public Scoreboard(){
        achievements=new AchievementsGroup();
        // addLabels runs first because it sets this group's width, which the scroller copies on
        // the next lines.
        addLabels();
        scroller=new FlickScrollPane(achievements);
        scroller.width =width;
        scroller.height =100;
        scroller.y=120;
        // Scrolling is disabled on y only, so the strip can be flicked sideways but not up or
        // down.
        scroller.setScrollingDisabled(false,true);
        addActor(scroller);
    }

    private void addLabels(){
        width=WhackGameConst.WIDTH;
        height =WhackGameConst.HEIGHT;
        Label.LabelStyle style=new Label.LabelStyle();
        // The label font is scaled to twice its size.
        style.font=new BitmapFont(Gdx.files.internal("data/font/word.fnt"), Assets.whackAtlas.findRegion("word"),false);
        style.font.getData().setScale(2f);

        Label.LabelStyle style2=new Label.LabelStyle();
        style2.fontColor=new Color(Color.GREEN);
        style2.font=new BitmapFont(Gdx.files.internal("data/font/numbers.fnt"), Assets.whackAtlas.findRegion("numbers"),false);
        highscoreText=new Label("Highscore:",style);
        hiscore=new Label("0000",style2);

        GlyphLayout hiscoreBounds=hiscore.getTextBounds();
        GlyphLayout hiscoreTextBounds=highscoreText.getTextBounds();

        // The label and its number are centred as one pair: x = W/2 - (label + number)/2. With W =
        // 480, a 200-wide label and an 80-wide number, the label starts at 100 and the number at
        // 300.
        highscoreText.x= WhackGameConst.WIDTH/2 - (hiscoreBounds.width+hiscoreTextBounds.width)/2;
        highscoreText.y= height *0.4f;

        hiscore.x=highscoreText.x+hiscoreTextBounds.width;
        // The number sits right after the label and is shifted so its vertical middle lines up
        // with the label's, raised by 10.
        hiscore.y=highscoreText.y+10+hiscoreTextBounds.height/2-hiscore.getTextBounds().height/2;

        yourscoreText=new Label("Your Score:",style);
        yourscore=new Label("0000",style2);

        GlyphLayout yourscoreBounds=yourscoreText.getTextBounds();
        GlyphLayout scoreBounds=yourscore.getTextBounds();

        yourscoreText.x= WhackGameConst.WIDTH/2 - (yourscoreBounds.width+scoreBounds.width)/2;
        // The score row is placed one label height plus 10 below the high-score row.
        yourscoreText.y=highscoreText.y-highscoreText.getTextBounds().height-10;

        // Vertical alignment reuses the heights measured for the high-score pair rather than this
        // row's own.
        yourscore.y=yourscoreText.y+10+hiscoreTextBounds.height/2-hiscoreBounds.height/2;
        yourscore.x=yourscoreText.x+yourscoreBounds.width;

        achievementText=new Label("New Achievement/s",style);
        achievementText.x= WhackGameConst.WIDTH/2 - achievementText.getTextBounds().width/2;
        achievementText.y=yourscoreText.y-achievementText.getTextBounds().height-25;


        addActor(highscoreText);
        addActor(hiscore);
        addActor(yourscoreText);
        addActor(achievementText);
        addActor(yourscore);
        // Starts one full width to the left, off screen, until toCenter moves it.
        x=-width;
    }

    @Override
    public void act(float delta) {
        // Uses Gdx.graphics frame time instead of the passed delta, so the slide runs at real
        // frame time.
        super.act(Gdx.graphics.getDeltaTime());
    }

    public void toCenter(float delay){
        // After the given delay, slides to (0,0) over 0.5 seconds with an overshoot of 2.5.
        MoveTo moveTo=MoveTo.$(0,0,0.5f);
        moveTo.setInterpolator(OvershootInterpolator.$(2.5f));
        action(Delay.$(moveTo,delay));
    }

    public void set(int hiscore, int score, Achievement... achievements){
        setScores(hiscore,score);
        setAchievements(achievements);
    }

    private void setScores(int hiscore,int score){
        // Only a strictly higher score counts as a new high score; an equal score takes the else
        // branch.
        if(score>hiscore){
            highscoreText.setText("New High Score!!!");
            highscoreText.x= WhackGameConst.WIDTH/2-highscoreText.getTextBounds().width/2;
            yourscore.setText(""+score);
            yourscore.x= WhackGameConst.WIDTH/2-yourscore.getTextBounds().width/2;
            // The score is shown alone and centred, 20 lower, and the high-score number and "Your
            // Score:" label are taken off the group.
            yourscore.y-=20;
            this.hiscore.remove();
            yourscoreText.remove();
        }
        else{
            // The numbers change the text widths, so both label–number pairs are re-centred with
            // the same pair formula as in addLabels.
            this.hiscore.setText(""+hiscore);
            yourscore.setText(""+score);
            GlyphLayout hiscoreBounds=this.hiscore.getTextBounds();
            GlyphLayout hiscoreTextBounds=highscoreText.getTextBounds();

            highscoreText.x= WhackGameConst.WIDTH/2 - (hiscoreBounds.width+hiscoreTextBounds.width)/2;

            this.hiscore.x=highscoreText.x+hiscoreTextBounds.width;

            GlyphLayout yourscoreBounds=yourscoreText.getTextBounds();
            GlyphLayout scoreBounds=yourscore.getTextBounds();

            yourscoreText.x= WhackGameConst.WIDTH/2 - (yourscoreBounds.width+scoreBounds.width)/2;

            yourscore.x=yourscoreText.x+yourscoreBounds.width;
        }
    }

    private void setAchievements(Achievement[] achievements){
        // if no new achievement is unlocked, just remove this message from the screen.
        if(achievements.length!=0) {
            // Panels are appended to the strip, so calling set again adds to the panels already
            // there.
            for (int i = 0; i < achievements.length; i++) {
                this.achievements.addAchievement(new AchievementPanel(achievements[i]));
            }
            // With exactly one panel, the scroller shrinks to the panel plus 10, is centred, and
            // scrolling is turned off in both directions.
            if(achievements.length==1){
                AchievementPanel panel= (AchievementPanel) this.achievements.getActors().get(0);
                scroller.width=panel.width+10;
                scroller.height=panel.height+10;
                scroller.x=width/2-scroller.width/2;
                scroller.setScrollingDisabled(true,true);
            }
        }
        else{
            achievementText.remove();
        }
    }

    private class AchievementsGroup extends Group{
        /**
         * Left edge where the next panel goes; it equals the strip's current width.
         */
        private float lastX;
        public AchievementsGroup(){

            width =0;
            height =90;
            // Computed while width is still 0, so the strip's x is half the screen width.
            x=WhackGameConst.WIDTH/2-width/2;

            lastX=width/2;

        }

        /**
         * Each panel is placed at lastX and centred in the 90-high strip, then the strip grows by
         * the panel width plus a 10 gap. For two 100-wide panels, the first sits at 0 and width
         * becomes 110, and the second sits at 110 and width becomes 220.
         */
        public void addAchievement(AchievementPanel achievementPanel) {
            addActor(achievementPanel);
            achievementPanel.x=lastX;
            achievementPanel.y=height/2-achievementPanel.height/2;
            width += achievementPanel.width+10;
            lastX=width;
        }
    }
}
