/*
 * Drives a countdown label that shows mm:ss. The constructor splits a total in seconds into
 * minutes and seconds. While started, act takes one second off per second of accumulated time,
 * borrows from minutes when seconds go below zero, and calls the listener once the time reaches
 * 00:00, stopping itself.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;

/**
 * In Game timer.
 */
public class Timer extends Label{
    /**
     * Reused for each mm:ss string and cleared after each use.
     */
    private final StringBuilder text = new StringBuilder();
    private int minutes,seconds;
    private boolean isStarted;
    /**
     * Time accumulated since the last one-second tick.
     */
    private float stateTime;
    protected TimerListener listener;

    public Timer(int seconds){
        super("",createStyle());
        // For example, 125 gives 2 minutes and 5 seconds, shown as "02:05".
        if(seconds>=60){
            minutes=seconds/60;
            seconds%=60;
        }
        this.seconds =seconds;
        setText();
    }

    public int getTimeInSeconds(){
        // Recombines the current remaining time; 1:30 gives 90.
        return minutes*60+seconds;
    }

    private void fireTimerCompleted(){
        if(listener!=null){
            listener.timerCompleted(this);
        }
    }

    public void setToDefaultLocation(Stage stage){
        // Centres the label on the stage horizontally for its current text width, 150 up from the
        // bottom.
        x=stage.centerX()-getTextBounds().width/2;
        y=150;
    }

    private static Label.LabelStyle createStyle(){
        Label.LabelStyle style=new Label.LabelStyle();
        style.font=new BitmapFont(Gdx.files.internal("data/font/time.fnt"), Assets.whackAtlas.findRegion("time"),false);
        return style;
    }
    public void start(){
        isStarted=true;
    }
    public void stop(){
        isStarted=false;
    }
    @Override
    public void act(float delta) {
        // The superclass gets Gdx frame time while stateTime uses the passed delta.
        super.act(Gdx.graphics.getDeltaTime());
        if(isStarted){
            stateTime+=delta;
            if(stateTime>=1){
                seconds--;
                // Subtracting 1 instead of zeroing keeps the leftover fraction; at most one second
                // is taken per act call.
                stateTime-=1;
                // Going below zero borrows a minute, so 01:00 becomes 00:59; at 00:00 it clamps to
                // 0, fires and stops.
                if(seconds<0){
                    if(minutes==0){
                        seconds=0;
                        fireTimerCompleted();
                        isStarted=false;
                    }
                    else{
                        minutes--;
                        seconds=59;
                    }
                }
                else{
                    // The normal end: reaching 00:00 fires the listener and stops further ticks.
                    if(seconds==0 && minutes==0){
                        seconds=0;
                        fireTimerCompleted();
                        isStarted=false;
                    }
                }
                // The display is refreshed only on a tick, not on every frame.
                setText();
            }
        }

    }
    public void setTimerListener(TimerListener listener){
        this.listener=listener;
    }

    private void setText(){
        // builds the mm:ss display in a reused builder
        if(minutes<10)
            text.append('0');

        text.append(minutes);
        text.append(':');
        
        if(seconds <10)
            text.append('0');
        
        text.append(seconds);
        setText(text.toString());
        text.setLength(0);
    }
    public interface TimerListener{
        public void timerCompleted(Timer timer);
    }
}
