/*
 * A decorative bee actor that loops a two-frame animation and flies from one random point to the
 * next without end, since each move's completion listener starts the next move. It takes a new
 * random tint each time it leaves the screen, is drawn only while its position is on screen, and
 * never takes touch input.
 */
package com.selmebex.whack.actors.game.addons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGameConst;

public class Bee extends Actor{
	private float stateTime;
	
	private boolean colorChanged=false;
	
	//travel time per pixel, in seconds
	float speed = 5.0f/WhackGameConst.WIDTH;
	/**
	 * The move duration is a random seconds-per-pixel value between speed and speed2, so a path as
	 * long as the screen width takes 5 to 10 seconds.
	 */
	float speed2 = 10.0f/WhackGameConst.WIDTH;

	private Animation<TextureRegion> anim;
	private final Vector2 target = new Vector2();

	public Bee() {
		anim = new Animation<TextureRegion>(0.02f, 
				Assets.whackAtlas.findRegion("bee1"),
				Assets.whackAtlas.findRegion("bee2"));
		anim.setPlayMode(Animation.PlayMode.LOOP);
		width = anim.getKeyFrame(0).getRegionWidth();
		height = anim.getKeyFrame(0).getRegionHeight();
		originX = width / 2;
		originY = height / 2;
		
		color.set(MathUtils.random(1f), MathUtils.random(1f), MathUtils.random(1f), 1);
		// Starts 20 pixels beyond the left or right edge, so the bee flies in from off screen.
		x = MathUtils.randomBoolean()?-20f: WhackGameConst.WIDTH+20f;
		y = MathUtils.random(0f,WhackGameConst.HEIGHT);
		createAction();
	}

	private void createAction() {
		// The destination may lie up to 100 pixels past any edge, which lets the bee leave the
		// screen and get recolored.
		float x = MathUtils.random(-100f, WhackGameConst.WIDTH+100f);
		float y = MathUtils.random(-100f, WhackGameConst.HEIGHT+100f);
		
		target.set(x, y);
		
		// sub changes target into the offset from the current position, so len is the
		// travel distance.
		rotation = target.sub(this.x, this.y).angle()-90;
		
		float len = target.len();
		// The duration scales with the distance, so a path half the screen width long takes 2.5 to
		// 5 seconds.
		float duration = len * MathUtils.random(speed, speed2);		
		
		// Moves to the local x, y, because target now holds the offset.
		MoveTo moveTo = MoveTo.$(x, y, duration);
		action(moveTo);
		moveTo.setCompletionListener(new OnActionCompleted() {

			@Override
			public void completed(Action action) {
				createAction();
			}
		});
	}
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(x<0||x>WhackGameConst.WIDTH||y<0||y>WhackGameConst.HEIGHT){
			// off screen: pick a new color once and skip drawing
			if(!colorChanged){
				colorChanged=true;
				color.set(MathUtils.random(1f), MathUtils.random(1f), MathUtils.random(1f), 1);
			}
		}else{
			colorChanged=false;
		
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

			// The simpler overload is used only when origin, scale and rotation would have no
			// effect.
			if (scaleX == 1 && scaleY == 1 && rotation == 0) {
				batch.draw(getRegion(), x, y, width, height);
			} else {

				batch.draw(getRegion(), x, y, originX, originY, width, height, scaleX, scaleY, rotation);
			}
		}
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
	
	
	@Override
	public void act(float delta) {
		// The delta passed in is ignored; the frame delta from Gdx.graphics drives both the
		// animation clock and the move actions.
		float deltaTime = Gdx.graphics.getDeltaTime();
		stateTime += deltaTime;
		super.act(deltaTime);
	}
	
	protected TextureRegion getRegion(){
		if(stateTime<0)
			stateTime=0;
		return anim.getKeyFrame(stateTime);
	}


}
