package org.evnovik.greenfoot.world;

/**
 * A cell of the world, as handed out by Pathfinder and RandomWorldGenerator.
 */
public class Coordinate {
	private int x;
	private int y;
	
	public Coordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
}
