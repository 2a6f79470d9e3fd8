/*
 * The constructor builds a 5 by 5 field from MAP, with a rock for each '#' and the operator at
 * 'O'. The tests then ask Pathfinder for routes. Both settings of setFocussed must give the same
 * shortest route and leave no Waypoint behind, obstacle and outside cells must have no route, and
 * two finders must each route only their own operator.
 */
package org.evnovik.greenfoot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.evnovik.greenfoot.core.Operator;
import org.evnovik.greenfoot.extensions.Pathfinder;
import org.evnovik.greenfoot.misc.Waypoint;
import org.evnovik.greenfoot.world.Coordinate;
import org.junit.jupiter.api.Test;

class PathfinderTest {
	/** '#' an Obstacle, 'O' the operator; rows from the top. */
	static final String[] MAP = {
		"O..#.",
		".###.",
		".#...",
		".....",
		"...#." };
	
	Field field = new Field(5, 5);
	Operator operator = new Operator();
	
	PathfinderTest() {
		for(int y = 0; y < MAP.length; y++) {
			for(int x = 0; x < MAP[y].length(); x++) {
				if(MAP[y].charAt(x) == '#') field.addObject(new Field.Rock(), x, y);
				if(MAP[y].charAt(x) == 'O') field.addObject(operator, x, y);
			}
		}
	}
	
	static String route(Pathfinder finder) {
		List<String> cells = new ArrayList<String>();
		Coordinate c;
		while((c = finder.step()) != null) cells.add("(" + c.getX() + "," + c.getY() + ")");
		return String.join("", cells);
	}
	
	@Test
	void bothOrdersFindTheShortestRouteAndLeaveNoWaypoint() {
		for(boolean focussed : new boolean[] {true, false}) {
			Pathfinder finder = new Pathfinder(operator);
			finder.init();
			finder.setFocussed(focussed);
			assertTrue(finder.computePathTo(4, 4));
			// The route starts on the operator's own cell. Rocks at (3,0) and row 1 force the left
			// column, and the rock at (3,4) forces row 3, giving 8 moves over 9 cells.
			assertEquals("(0,0)(0,1)(0,2)(0,3)(1,3)(2,3)(3,3)(4,3)(4,4)", route(finder));
			assertEquals(0, field.getObjects(Waypoint.class).size());
		}
	}
	
	@Test
	void obstacleOrOutsideCellHasNoRoute() {
		Pathfinder finder = new Pathfinder(operator);
		finder.init();
		// (3,0) is a rock, x = 5 lies past width 5, and y = -1 lies above the top.
		assertFalse(finder.computePathTo(3, 0));
		assertFalse(finder.computePathTo(5, 0));
		assertFalse(finder.computePathTo(0, -1));
		// After only failed computations, step() has no route to give.
		assertNull(finder.step());
	}
	
	@Test
	void eachPathfinderRoutesItsOwnOperator() {
		Operator other = new Operator();
		field.addObject(other, 4, 0);
		Pathfinder finder = new Pathfinder(operator);
		Pathfinder otherFinder = new Pathfinder(other);
		finder.init();
		otherFinder.init();
		// The other finder computes first, yet each route still starts at its own operator.
		assertTrue(otherFinder.computePathTo(4, 2));
		assertTrue(finder.computePathTo(0, 2));
		assertEquals("(0,0)(0,1)(0,2)", route(finder));
		assertEquals("(4,0)(4,1)(4,2)", route(otherFinder));
	}
}
