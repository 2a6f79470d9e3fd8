/*
 * Grid actor that moves one cell at a time in the direction it faces. move and canMove only react
 * to the four axis rotations and leave the position unchanged for any other angle. canMove rejects
 * a target cell that is off the world or holds an Obstacle, and move checks it first. moveTo skips
 * that stepping and jumps straight to any free in-bounds cell after turning toward it.
 */
package org.evnovik.greenfoot.core;

import greenfoot.Actor;
import greenfoot.World;

import org.evnovik.greenfoot.world.Coordinate;

public class Operator extends Actor {
	/**
	 * Greenfoot rotation in degrees, turning clockwise from east, so south is 90 and north is 270.
	 */
	private static final int EAST	= 0;
	private static final int WEST	= 180;
	private static final int NORTH	= 270;
	private static final int SOUTH	= 90;
	
	public Actor getOneIntersectingObject(Class cls) {
		return super.getOneIntersectingObject(cls);
	}
	
	public void move() {
		if(!canMove()) return;
		switch(getRotation()) {
		case EAST:
			setLocation(getX() + 1, getY());
			break;
		case SOUTH:
			setLocation(getX(), getY() + 1);
			break;
		case WEST:
			setLocation(getX() - 1, getY());
			break;
		case NORTH:
			setLocation(getX(), getY() - 1);
			break;
		}
	}
	
	public boolean canMove() {
		World myWorld = getWorld();
		int x = getX();
		int y = getY();
		switch(getRotation()) {
		case EAST:
			x++;
			break;
		case SOUTH:
			y++;
			break;
		case WEST:
			x--;
			break;
		case NORTH:
			y--;
			break;
		}
		// The next cell is checked against the world's bounds before the obstacle lookup runs on
		// it.
		if(x >= myWorld.getWidth() || y >= myWorld.getHeight()) return false;
		if(x < 0 || y < 0) return false;
		if(getWorld().getObjectsAt(x, y, Obstacle.class).size() > 0) return false;
		return true;
	}
	
	public void turnLeft() {
		setRotation((getRotation() - 90) % 360);
	}
	
	public void turnRight() {
		setRotation((getRotation() + 90) % 360);
	}
	
	public void moveTo(Coordinate point) {
		if(point != null) {
			// A null point, an out-of-bounds point or an occupied point leaves the operator where
			// it is.
			if(	point.getX() < getWorld().getWidth() &&
				point.getX() >= 0 &&
				point.getY() < getWorld().getHeight() &&
				point.getY() >= 0){
				
				if(getWorld().getObjectsAt(point.getX(), point.getY(), Obstacle.class).size() == 0) {				
					turnTowards(point.getX(), point.getY());
					setLocation(point.getX(), point.getY());
				}
			}
		}
	}
}
