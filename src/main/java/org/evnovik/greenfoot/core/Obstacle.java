/*
 * Actor that blocks Operator movement; it republishes two protected Greenfoot queries so other
 * classes can call them.
 */
package org.evnovik.greenfoot.core;

import greenfoot.Actor;

import java.util.List;

public class Obstacle extends Actor {
	public Actor getOneIntersectingObject(Class cls) {
		return super.getOneIntersectingObject(cls);
	}
	
	public List getNeighbours(int dist, boolean diagonal, Class cls) {
		return super.getNeighbours(dist, diagonal, cls);
	}
}
