/*
 * Checks that a bomb fused for two acts removes nothing on its first act. On its second act it
 * removes itself and the operator one diagonal step away. An operator three cells off, a waypoint
 * at distance one and an unfused bomb all stay.
 */
package org.evnovik.greenfoot;

import static org.junit.jupiter.api.Assertions.*;

import org.evnovik.greenfoot.core.Operator;
import org.evnovik.greenfoot.misc.Bomb;
import org.evnovik.greenfoot.misc.Waypoint;
import org.junit.jupiter.api.Test;

class BombTest {
	@Test
	void fusedBombClearsItsRangeButDetonationsafeOnTheNthAct() {
		Field field = new Field(7, 7);
		Bomb bomb = new Bomb(2);
		Bomb unfused = new Bomb(2);
		Operator near = new Operator();
		Operator far = new Operator();
		Waypoint safe = new Waypoint();
		field.addObject(bomb, 3, 3);
		field.addObject(unfused, 6, 6);
		field.addObject(near, 4, 4);
		field.addObject(far, 3, 6);
		field.addObject(safe, 3, 2);
		bomb.fuse(2);
		bomb.act();
		unfused.act();
		// All five actors are still there after the first act.
		assertEquals(5, field.getObjects(Object.class).size());
		bomb.act();
		unfused.act();
		assertNull(bomb.getWorld());
		assertNull(near.getWorld());
		assertSame(field, far.getWorld());
		assertSame(field, safe.getWorld());
		assertSame(field, unfused.getWorld());
	}
}
