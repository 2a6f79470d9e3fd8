/*
 * Collectable that, once fused, counts down by one on each act and then explodes. The explosion
 * removes every actor within range except Detonationsafe ones, and then removes the bomb itself.
 */
package org.evnovik.greenfoot.misc;

import greenfoot.Actor;

import java.util.List;

import org.evnovik.greenfoot.core.Collectable;

public class Bomb extends Collectable {
	private int range;
	private int acts;
	
	public Bomb(int range) {
		this.range = range;
		// -1 means unfused, so act leaves the counter alone.
		acts = -1;
	}
	
	public void fuse(int acts) {
		this.acts = acts;
	}
	
	public void act() {
		if(acts != -1) {
			acts--;
			if(acts == 0) {
				explode();
			}
		}
	}
	
	public void explode() {
		List l = getObjectsInRange(range, Actor.class);
		l.removeAll(getObjectsInRange(range, Detonationsafe.class));
		getWorld().removeObjects(l);
		getWorld().removeObject(this);
	}
}
