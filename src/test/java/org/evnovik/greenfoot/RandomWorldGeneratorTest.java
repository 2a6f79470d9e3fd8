/*
 * Checks RandomWorldGenerator on a 10 by 10 field with 3 static coins and a 1:3 weight of coins to
 * rocks. generate() must clear the field and place exact counts, and placeRandomObject must fill
 * only free cells inside the field.
 */
package org.evnovik.greenfoot;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.evnovik.greenfoot.core.Operator;
import org.evnovik.greenfoot.world.Generatable;
import org.evnovik.greenfoot.world.RandomWorldGenerator;
import org.junit.jupiter.api.Test;

class RandomWorldGeneratorTest {
	Field field = new Field(10, 10);
	RandomWorldGenerator generator = new RandomWorldGenerator(new ArrayList<Generatable>(List.of(
			new Generatable(3, true, Field.Coin.class),
			new Generatable(1, false, Field.Coin.class),
			new Generatable(3, false, Field.Rock.class))));
	
	void assertCounts(int coins, int rocks) {
		assertEquals(coins, field.getObjects(Field.Coin.class).size());
		assertEquals(rocks, field.getObjects(Field.Rock.class).size());
		// Counting Object.class proves that nothing else, such as the old operator, is left.
		assertEquals(coins + rocks, field.getObjects(Object.class).size());
	}
	
	@Test
	void generateClearsThenPlacesStaticCountsAndWeightedShares() {
		Operator old = new Operator();
		field.addObject(old, 0, 0);
		generator.generate(field, 0.2f, false, true);
		assertNull(old.getWorld());
		// The counts match 0.2 of 100 cells = 20, less the 3 static coins = 17, split 1:3 and
		// rounded up to 5 and 13, plus the 3 static coins.
		assertCounts(8, 13);
		generator.generate(field, 0.2f, false, false);
		assertCounts(5, 13);
		generator.generate(field, 11, true, true);
		// With true, 11 works as a count: 11 - 3 = 8 gives 2 coins and 6 rocks, plus 3 static
		// coins = 5.
		assertCounts(5, 6);
		// Rounded-up shares ask for 101 objects on 100 cells: generation stops once the world is full.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> generator.generate(field, 1f, false, true));
		assertCounts(28, 72);
	}
	
	@Test
	void placeRandomObjectTakesOnlyFreeCellsInside() {
		generator.placeRandomObject(field, 2, 3);
		assertEquals(1, field.getObjectsAt(2, 3, Object.class).size());
		// Occupied (2,3), x = 10 past width 10 and y = -1 each add nothing.
		generator.placeRandomObject(field, 2, 3);
		generator.placeRandomObject(field, 10, 3);
		generator.placeRandomObject(field, 2, -1);
		assertEquals(1, field.getObjects(Object.class).size());
	}
}
