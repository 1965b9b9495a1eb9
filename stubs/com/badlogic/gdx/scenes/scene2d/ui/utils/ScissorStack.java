/*
 * Stand-in for the old (0.9-era) libGDX scene2d API that this game is written against and that no
 * registry serves any more; written from the game's own calls. The work is libGDX 1.12.1's
 * ScissorStack.
 */
package com.badlogic.gdx.scenes.scene2d.ui.utils;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;

/** Clips drawing to nested screen rectangles. */
public class ScissorStack {
	private ScissorStack() {
	}

	/** Turns an area under the batch transform into the screen rectangle it covers. */
	public static void calculateScissors(Camera camera, Matrix4 batchTransform, Rectangle area, Rectangle scissor) {
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(camera, batchTransform, area, scissor);
	}

	/** Clips to the rectangle within the current clip; false, with nothing pushed, when they don't overlap. */
	public static boolean pushScissors(Rectangle scissor) {
		return com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(scissor);
	}

	public static void popScissors() {
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
	}
}
