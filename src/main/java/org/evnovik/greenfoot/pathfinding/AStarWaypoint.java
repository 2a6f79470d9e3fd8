/*
 * Search node placed as an actor on one grid cell. Each node stores targetDist, its step count
 * back to the target, and a predecessor one step closer to the target. probedDist adds the
 * Manhattan distance to the finder's operator and is what the focussed ordering uses. expand
 * improves routes for neighbouring nodes, spawns nodes on free empty cells, queues them in the
 * finder's openList and then closes itself.
 */
package org.evnovik.greenfoot.pathfinding;

import greenfoot.World;

import java.util.Stack;

import org.evnovik.greenfoot.core.Obstacle;
import org.evnovik.greenfoot.extensions.Pathfinder;
import org.evnovik.greenfoot.world.Coordinate;

public class AStarWaypoint extends PathfindingWaypoint {
	private Pathfinder finder;
	private int targetDist;
	private int probedDist;
	private AStarWaypoint predecessor;
	
	public AStarWaypoint(AStarWaypoint predecessor, int targetDist, Pathfinder pathfinder) {
		this.predecessor = predecessor;
		this.targetDist = targetDist;
		this.finder = pathfinder;
	}
	
	/**
	 * Greenfoot calls this when the node is added, the first point at which its coordinates exist.
	 */
	public void addedToWorld(World w) {
		// Multiplying a value by its signum gives its absolute value; for example, a node at (5,2)
		// with the operator at (1,4) and targetDist 3 gets 4+2+3=9.
		probedDist = (int)(	(getX() - finder.getOperator().getX()) * Math.signum(getX() - finder.getOperator().getX()) +
							 	(getY() - finder.getOperator().getY()) * Math.signum(getY() - finder.getOperator().getY()) +
								targetDist);
	}
	
	@Override
	public void expand() {
		for(Object obj : getNeighbours(1, false, AStarWaypoint.class)) {
			AStarWaypoint wpt = (AStarWaypoint)obj;
			// Gives an open neighbour the shorter route through this node.
			if(wpt.getTargetDistance() > targetDist +  1 && !finder.closedList.contains(wpt)) { 
				wpt.update(this, targetDist +  1);
			}
		}
		
		for(int i = 0; i< 4; i++) {
			// i from 0 to 3 yields the offsets (0,1), (1,0), (0,-1) and (-1,0) after truncation,
			// which are the four axis neighbours.
			int x = getX() + (int)Math.sin(Math.toRadians(i*90));
			int y = getY() + (int)Math.sin(Math.toRadians((i+1)*90));
			// A cell that already holds a waypoint is skipped, so each cell gets at most one node.
			if(	getWorld().getObjectsAt(x, y, Obstacle.class).size() == 0 &&
				x < getWorld().getWidth() &&
				x >= 0 &&
				y < getWorld().getHeight() &&
				y >= 0 && 
				getWorld().getObjectsAt(x, y, AStarWaypoint.class).size() == 0) {
				
				AStarWaypoint newWaypoint = new AStarWaypoint(this, targetDist + 1, finder);
				getWorld().addObject(newWaypoint, x, y);
				finder.openList.add(newWaypoint);
			}
		}
		finder.closedList.add(this);
	}
	
	public boolean isStart() {
		return (getX() == finder.getOperator().getX()) && (getY() == finder.getOperator().getY());
	}
	
	public Stack<Coordinate> getWayAsStack(Stack<Coordinate> stack) {
		// Recursing first pushes the target end first, so this node ends up on top of the stack.
		if(predecessor != null) predecessor.getWayAsStack(stack);
		stack.add(new Coordinate(getX(), getY()));
		return stack;
	}
	
	public int getTargetDistance() {
		return targetDist;
	}
	
	public void update(AStarWaypoint newPredecessor, int newDist) {
		this.predecessor = newPredecessor;
		this.targetDist = newDist;
		// Same formula as addedToWorld, now using the new targetDist.
		probedDist = (int)(	(getX() - finder.getOperator().getX()) * Math.signum(getX() - finder.getOperator().getX()) +
				 				(getY() - finder.getOperator().getY()) * Math.signum(getY() - finder.getOperator().getY()) +
				 				targetDist);
	}
	
	public int getProbedDistance() {
		return probedDist;
	}
}
