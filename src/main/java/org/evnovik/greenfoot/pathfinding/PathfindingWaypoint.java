/*
 * Abstract search node that can expand and report its steps from the target.
 */
package org.evnovik.greenfoot.pathfinding;

import org.evnovik.greenfoot.misc.Waypoint;

public abstract class PathfindingWaypoint extends Waypoint {
	public abstract void expand();
	public abstract int getTargetDistance();
}
