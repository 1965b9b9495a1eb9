/*
 * A pool of Missed with a starting capacity and a limit on free objects; subclasses supply
 * newObject.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.utils.Pool;

public abstract class MissedPool extends Pool<Missed> {
	
	public MissedPool(int initialCapacity, int max) {
		super(initialCapacity, max);
		
	}

}
