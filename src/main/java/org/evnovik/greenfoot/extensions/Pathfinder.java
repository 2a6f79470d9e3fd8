/*
 * Finds a grid path for an Operator by placing temporary waypoint actors into the world.
 * computePathTo seeds a waypoint on the target and grows the search outward through the shared
 * openList and closedList until a waypoint lands on the operator's cell. That waypoint's
 * predecessor chain fills a stack whose top is the operator's own cell, and step pops one
 * coordinate per call. The public methods delegate to the current mode, and init must run first
 * because it builds the lists and the stack.
 */
package org.evnovik.greenfoot.extensions;

import java.util.Comparator;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Stack;

import org.evnovik.greenfoot.core.Obstacle;
import org.evnovik.greenfoot.core.Operator;
import org.evnovik.greenfoot.pathfinding.AStarWaypoint;
import org.evnovik.greenfoot.pathfinding.PathfindingAlgorithm;
import org.evnovik.greenfoot.pathfinding.PathfindingWaypoint;
import org.evnovik.greenfoot.world.Coordinate;

public class Pathfinder extends Extension implements PathfindingAlgorithm {
	public PriorityQueue openList;
	public HashSet closedList;
	/**
	 * Lets the inner classes hand the outer Pathfinder to the waypoints they create.
	 */
	private Pathfinder instance = this;
	private Stack<Coordinate> way;
	
	private PathfindingAlgorithm mode;
	
	/**
	 * Only ASTAR is ever assigned to mode here.
	 */
	private PathfindingAlgorithm ASTAR;
	private PathfindingAlgorithm DSTAR;
	
	/**
	 * While true, the search loop is skipped, so a new search finds nothing until step has emptied
	 * the stack and returned null once.
	 */
	public boolean gotPath;
	
	public Pathfinder(Operator operator) {
		super(operator);
		ASTAR = new AStarAlgorithm();
		DSTAR = null;
		mode = ASTAR;
		gotPath = false;
	}

	/**
	 * Orders waypoints by probed distance, which is the steps from the target plus the Manhattan
	 * distance to the operator.
	 */
	public class FocussedComparator implements Comparator<AStarWaypoint> {
		@Override
		public int compare(AStarWaypoint o1, AStarWaypoint o2) {
			return o1.getProbedDistance() - o2.getProbedDistance();
		}
		@Override
		public boolean equals(Object o) {
			return super.equals(o);
		}
	}
	
	/**
	 * Orders waypoints only by steps from the target, which expands them in rings around it.
	 */
	public class UnfocussedComparator implements Comparator<PathfindingWaypoint> {
		@Override
		public int compare(PathfindingWaypoint o1, PathfindingWaypoint o2) {
			return o1.getTargetDistance() - o2.getTargetDistance();
		}
		@Override
		public boolean equals(Object o) {
			return super.equals(o);
		}
	}
	
	@Override
	public void init() {
		mode = ASTAR;
		mode.init();
	}
	
	@Override
	public boolean computePathTo(int x, int y) {
		return mode.computePathTo(x,y);
	}

	@Override
	public Coordinate step() {
		return mode.step();
	}

	@Override
	public void setFocussed(boolean focussed) {
		mode.setFocussed(focussed);
	}

	@Override
	public boolean getFocussed() {
		return mode.getFocussed();
	}
	
	public class AStarAlgorithm implements PathfindingAlgorithm {
		@Override
		public void init() {
			// init always reinstalls the focussed ordering, so setFocussed must be called after
			// init to take effect.
			openList = new PriorityQueue(11, new FocussedComparator());
			closedList = new HashSet();
			way = new Stack<Coordinate>();
			mode = ASTAR;
		}
		
		@Override
		public boolean computePathTo(int x, int y) {
			boolean result = false;
			// The target must be free of obstacles and inside the world; otherwise no waypoints
			// are placed and the method returns false.
			if( operator.getWorld().getObjectsAt(x, y, Obstacle.class).size() == 0 &&
				x < operator.getWorld().getWidth() &&
				x >= 0 &&
				y < operator.getWorld().getHeight() &&
				y >= 0) {
				
				AStarWaypoint starter = new AStarWaypoint(null, 0, instance);
				operator.getWorld().addObject(starter, x, y);
				
				openList.add(starter);
				// The search ends when a polled waypoint sits on the operator or when no reachable
				// cells are left.
				while(!gotPath && !openList.isEmpty()) {
					AStarWaypoint wpt = (AStarWaypoint)openList.poll();
					wpt.expand();
					if(wpt.isStart()) {
						result = true;
						way = wpt.getWayAsStack(way);
						gotPath = true;
					}
				}
				// Waypoints are real actors, so both lists are removed from the world and then
				// emptied; the path survives only as coordinates in way.
				operator.getWorld().removeObjects(openList);
				operator.getWorld().removeObjects(closedList);
				openList.clear();
				closedList.clear();
			}
			return result;
		}

		@Override
		public Coordinate step() {
			Coordinate next = null;
			if(!way.isEmpty()) {
				next = way.pop();
			} else {
				// Running out of steps resets gotPath, which allows the next search.
				gotPath = false;
			}
			return next;
		}
		
		@Override
		public void setFocussed(boolean focussed) {
			// A fresh queue is built, so anything queued in the old openList is dropped.
			if(focussed) {
				openList = new PriorityQueue(11, new FocussedComparator());
			} else {
				openList = new PriorityQueue(11, new UnfocussedComparator());
			}
		}
	
		@Override
		public boolean getFocussed() {
			return openList.comparator() instanceof FocussedComparator;
		}
	}
}
