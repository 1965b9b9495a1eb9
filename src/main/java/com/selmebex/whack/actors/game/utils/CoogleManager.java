/*
 * Keeps three static lists of Coogle actors (in use, free for reuse, and dead) and lets game code
 * move actors between them by index or by instance. A Coogle taken from the free list stays in
 * that list until removeFromFree is called. addToFree hides an actor as it goes back into the
 * pool.
 */
package com.selmebex.whack.actors.game.utils;

import com.badlogic.gdx.utils.Array;
import com.selmebex.whack.actors.game.Coogle;

public class CoogleManager {
	private static Array<Coogle> usedCoogles;
	private static Array<Coogle> freeCoogles = new Array<Coogle>();
	private static Array<Coogle> deadCoogles;
	public static boolean debug = false;
	public static boolean loaded = false;

	static {
		// Runs reload when the class loads, so all three lists exist before any other static
		// method is used; this also replaces the free list created at its declaration.
		if (!loaded)
			reload();
	}

	public static void reload() {
		usedCoogles = new Array<Coogle>();
		deadCoogles = new Array<Coogle>();
		freeCoogles = new Array<Coogle>();
		loaded = true;
	}

	private CoogleManager() {
	}

	public synchronized static int getFreeSize() {
		return freeCoogles.size;
	}

	public static int getUsedSize() {
		return usedCoogles.size;
	}

	public static int getDeadSize() {
		return deadCoogles.size;
	}

	/**
	 * Makes the Coogle at index visible and resets it, then returns it without removing it from
	 * the free list; a null slot comes back as null.
	 */
	public synchronized static Coogle getFromFree(int index) {
		Coogle coogle = freeCoogles.get(index);
		if (coogle != null) {
			coogle.visible = true;
			coogle.reset();
		}
		return freeCoogles.get(index);
	}

	public static void removeFromFree(int index) {
		freeCoogles.removeIndex(index);
	}

	public static void removeFromFree(Coogle coogle) {
		// With false, removeValue matches by equals rather than identity and removes only the
		// first match.
		freeCoogles.removeValue(coogle, false);
	}

	public synchronized static void addToFree(Coogle coogle) {
		coogle.visible = false;
		freeCoogles.add(coogle);
	}

	public static void addToUsed(Coogle coogle) {
		usedCoogles.add(coogle);
	}

	public static void removeFromUsed(int index) {
		usedCoogles.removeIndex(index);
	}

	public static void removeFromUsed(Coogle coogle) {
		usedCoogles.removeValue(coogle, false);
	}

	public static void addToDeadCoogles(Coogle coogle) {
		deadCoogles.add(coogle);
	}

	public static Coogle reviveCoogle(int index) {
		// Returns the dead Coogle at index but leaves it in the dead list.
		return deadCoogles.get(index);
	}
}
