/*
 * Exercises a Collector on a 5 by 5 Field: stepping along its rotation, turning, jumping with
 * moveTo and picking up collectables on its own cell. JUnit makes a new instance per test by
 * default, so each test starts with an empty field and a new collector.
 */
package org.evnovik.greenfoot;

import static org.junit.jupiter.api.Assertions.*;

import org.evnovik.greenfoot.core.Collectable;
import org.evnovik.greenfoot.core.Collector;
import org.evnovik.greenfoot.world.Coordinate;
import org.junit.jupiter.api.Test;

class CoreTest {
	Field field = new Field(5, 5);
	Collector collector = new Collector();
	
	void assertAt(int x, int y) {
		// Compares "x,y" strings, so a failure shows both coordinates at once.
		assertEquals(x + "," + y, collector.getX() + "," + collector.getY());
	}
	
	@Test
	void moveFollowsRotationUntilEdgeOrObstacle() {
		field.addObject(collector, 0, 0);
		// Rotation 0 steps east (x+1); after turnRight, 90 steps south (y+1), since y grows
		// downward.
		collector.move();
		assertAt(1, 0);
		collector.turnRight();
		assertEquals(90, collector.getRotation());
		collector.move();
		assertAt(1, 1);
		field.addObject(new Field.Rock(), 1, 2);
		// The rock at (1,2) lies directly south of (1,1), so the collector cannot move.
		assertFalse(collector.canMove());
		collector.move();
		assertAt(1, 1);
		// Facing west at 180, the first move reaches (0,1) and the second is stopped by the left
		// edge.
		collector.turnRight();
		collector.move();
		collector.move();
		assertFalse(collector.canMove());
		assertAt(0, 1);
	}
	
	@Test
	void turnLeftFromEastFacesNorth() {
		field.addObject(collector, 2, 0);
		// Turning left from 0 gives 270, because setRotation wraps with floorMod; at y = 0 the top
		// edge blocks a move north.
		collector.turnLeft();
		assertEquals(270, collector.getRotation());
		assertFalse(collector.canMove());
		collector.turnRight();
		assertEquals(0, collector.getRotation());
	}
	
	@Test
	void moveToJumpsOnlyToFreeCellsInside() {
		field.addObject(collector, 0, 0);
		field.addObject(new Field.Rock(), 1, 1);
		collector.moveTo(new Coordinate(0, 3));
		assertAt(0, 3);
		// moveTo turns the collector toward the target: from (0,0) to (0,3), atan2(3, 0) gives 90.
		assertEquals(90, collector.getRotation());
		// A null target, x = 5 past width 5, y = -1 and the rock cell (1,1) are each ignored.
		collector.moveTo(null);
		collector.moveTo(new Coordinate(5, 3));
		collector.moveTo(new Coordinate(0, -1));
		collector.moveTo(new Coordinate(1, 1));
		assertAt(0, 3);
	}
	
	@Test
	void collectorTakesWhatLiesOnItsCell() {
		field.addObject(collector, 2, 2);
		assertFalse(collector.collectableOnField());
		field.addObject(new Field.Coin(), 2, 2);
		field.addObject(new Field.Coin(), 2, 2);
		field.addObject(new Collectable(), 2, 2);
		field.addObject(new Field.Coin(), 2, 3);
		assertTrue(collector.specificOnField(Field.Coin.class));
		// collectSpecific takes one of the two coins on (2,2), and collectAllSpecific takes the
		// other; the coin on (2,3) is never counted.
		assertEquals(1, collector.collectSpecific(Field.Coin.class));
		assertEquals(1, collector.collectAllSpecific(Field.Coin.class));
		assertEquals(0, collector.collectSpecific(Field.Coin.class));
		assertFalse(collector.specificOnField(Field.Coin.class));
		// The plain Collectable is not a Coin, so it is still there until collect() takes it.
		assertTrue(collector.collectableOnField());
		assertEquals(1, collector.collect());
		assertEquals(0, collector.collect());
		field.addObject(new Field.Coin(), 2, 2);
		field.addObject(new Field.Coin(), 2, 2);
		assertEquals(2, collector.collectAll());
		// collectAll took both new coins; only the coin on (2,3) remains.
		assertEquals(1, field.getObjects(Field.Coin.class).size());
	}
}
