/*
 * Contract for a path search: compute a path to a cell, then read it one coordinate at a time.
 */
package org.evnovik.greenfoot.pathfinding;

import org.evnovik.greenfoot.world.Coordinate;

public interface PathfindingAlgorithm {
	public boolean computePathTo(int x, int y);
	public Coordinate step();
	public void setFocussed(boolean focussed);
	public boolean getFocussed();
	public void init();
}
