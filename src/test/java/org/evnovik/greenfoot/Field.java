package org.evnovik.greenfoot;

import greenfoot.World;

import org.evnovik.greenfoot.core.Collectable;
import org.evnovik.greenfoot.core.Obstacle;

/**
 * A scenario's world for the tests, with a Collectable and an Obstacle of its own.
 */
public class Field extends World {
	public Field(int width, int height) {
		super(width, height, 1);
	}
	
	public static class Coin extends Collectable {
	}
	
	public static class Rock extends Obstacle {
	}
}
