/*
 * Operator that picks up collectable actors overlapping its own cell. Each collect method removes
 * what it finds from the world and returns how many actors it took.
 */
package org.evnovik.greenfoot.core;

public class Collector extends Operator {
	public boolean collectableOnField() {
		return specificOnField(Collectable.class);
	}
	
	public <A extends Collectable> boolean specificOnField(Class<A> collectable) {
		return getIntersectingObjects(collectable).size() > 0;
	}
	
	public <A extends Collectable> int collectSpecific(Class<A> collectable) {
		A c = null;
		// Only one overlapping actor is removed per call, so the result is 1 or 0.
		if((c = (A) getOneIntersectingObject(collectable)) != null) {
			getWorld().removeObject(c);
			return 1;
		} else {
			return 0;
		}
	}
	
	public int collect() {
		return collectSpecific(Collectable.class);
	}
	
	public int collectAll() {
		return collectAllSpecific(Collectable.class);
	}
	
	public <A extends Collectable> int collectAllSpecific(Class<A> collectable) {
		// Counted before removal, since the actors are gone from the world afterwards.
		int collected = getIntersectingObjects(collectable).size();
		getWorld().removeObjects(getIntersectingObjects(collectable));
		return collected;
	}
}
