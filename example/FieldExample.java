/*
 * Builds a 12 by 8 world, fills it at random with obstacles and collectables, and puts a collector
 * on a cell no actor holds. It then walks the collector to each collectable a fresh Pathfinder
 * finds a route to, and collects there. Afterwards the collector turns to a side it can move to
 * and takes one step. A fused bomb is placed on its cell, and every actor still in the world acts
 * round after round until the bomb has left the world. The grid is printed before and after, with
 * the two counts.
 */
import greenfoot.Actor;
import greenfoot.World;

import java.util.ArrayList;
import java.util.List;

import org.evnovik.greenfoot.core.Collectable;
import org.evnovik.greenfoot.core.Collector;
import org.evnovik.greenfoot.core.Obstacle;
import org.evnovik.greenfoot.extensions.Pathfinder;
import org.evnovik.greenfoot.misc.Bomb;
import org.evnovik.greenfoot.world.Coordinate;
import org.evnovik.greenfoot.world.Generatable;
import org.evnovik.greenfoot.world.RandomWorldGenerator;

/**
 * Plays the Greenfoot engine's part and a scenario's: fills a world, sends a collector to every
 * collectable, then lets a bomb go off while every actor acts each round.
 */
public class FieldExample {
	static class Field extends World {
		Field() {
			// World stores only width 12 and height 8; the cell size of 1 is not kept.
			super(12, 8, 1);
		}
	}
	
	public static void main(String[] args) {
		Field world = new Field();
		ArrayList<Generatable> classes = new ArrayList<Generatable>();
		classes.add(new Generatable(6, true, Obstacle.class));
		classes.add(new Generatable(2, false, Obstacle.class));
		classes.add(new Generatable(1, false, Collectable.class));
		RandomWorldGenerator generator = new RandomWorldGenerator(classes);
		generator.generate(world, 0.3f, false, true);
		
		Collector collector = new Collector();
		Coordinate free;
		// Draws cells until one holds no actor, so the collector never shares a cell with an
		// obstacle or collectable; the loop ends only once such a cell comes up.
		do {
			free = generator.generateRandomCoordinate(world);
		} while(!world.getObjectsAt(free.getX(), free.getY(), Actor.class).isEmpty());
		world.addObject(collector, free.getX(), free.getY());
		print(world);
		
		int collected = 0;
		// getObjects builds a new list, so collectables removed by collect() do not disturb this
		// iteration.
		for(Collectable c : world.getObjects(Collectable.class)) {
			// A new finder per target, with init() before computePathTo(), the same order the
			// tests use.
			Pathfinder finder = new Pathfinder(collector);
			finder.init();
			// Unreachable collectables are skipped and stay in the world.
			if(!finder.computePathTo(c.getX(), c.getY())) continue;
			Coordinate step;
			while((step = finder.step()) != null) collector.moveTo(step);
			collected += collector.collect();
		}
		
		// Turning left and then up to three times right tries left, ahead, right and back in that
		// order. If none is free, the loop ends after three turns, and move() leaves the collector
		// where it is.
		collector.turnLeft();
		for(int turns = 0; turns < 3 && !collector.canMove(); turns++) {
			collector.turnRight();
		}
		collector.move();
		
		Bomb bomb = new Bomb(2);
		world.addObject(bomb, collector.getX(), collector.getY());
		// As BombTest shows, fuse(n) makes the bomb go off on its nth act, here the third round.
		bomb.fuse(3);
		// This count includes the bomb, which leaves with its own detonation; the last line
		// subtracts it.
		int before = world.getObjects(Actor.class).size();
		while(bomb.getWorld() != null) {
			for(Actor a : world.getObjects(Actor.class)) {
				// Skips actors an earlier act in the same round has already removed from the
				// world.
				if(a.getWorld() != null) a.act();
			}
		}
		print(world);
		System.out.println("collected: " + collected);
		System.out.println("removed by the bomb: " + (before - 1 - world.getObjects(Actor.class).size()));
	}
	
	/** '#' obstacle, 'C' collector, '*' collectable, '.' empty. */
	static void print(World world) {
		for(int y = 0; y < world.getHeight(); y++) {
			StringBuilder row = new StringBuilder();
			for(int x = 0; x < world.getWidth(); x++) {
				char cell = '.';
				if(!world.getObjectsAt(x, y, Collectable.class).isEmpty()) cell = '*';
				if(!world.getObjectsAt(x, y, Collector.class).isEmpty()) cell = 'C';
				// The checks overwrite one another, so '#' wins over 'C', and 'C' wins over '*' on
				// a shared cell.
				if(!world.getObjectsAt(x, y, Obstacle.class).isEmpty()) cell = '#';
				row.append(cell);
			}
			System.out.println(row);
		}
	}
}
