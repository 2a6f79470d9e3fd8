// Stand-in for the Greenfoot engine, which no registry serves: an actor on a cell of a World,
// with no images, rendering, sound or input; only what the project calls.
package greenfoot;

import java.util.List;

public abstract class Actor {
	World world;
	private int x;
	private int y;
	private int rotation;
	
	/** The engine calls this on every actor each round. */
	public void act() {
	}
	
	protected void addedToWorld(World world) {
	}
	
	public World getWorld() {
		return world;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getRotation() {
		return rotation;
	}
	
	public void setRotation(int rotation) {
		this.rotation = Math.floorMod(rotation, 360);
	}
	
	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	/** Degrees clockwise from east, y growing downward. */
	public void turnTowards(int x, int y) {
		setRotation((int)Math.round(Math.toDegrees(Math.atan2(y - this.y, x - this.x))));
	}
	
	protected <A> List<A> getIntersectingObjects(Class<A> cls) {
		return othersWithin(0, 0, cls);
	}
	
	protected Actor getOneIntersectingObject(Class<?> cls) {
		List<?> found = getIntersectingObjects(cls);
		return found.isEmpty() ? null : (Actor)found.get(0);
	}
	
	/** Within distance steps in the four main directions, or also diagonally. */
	protected <A> List<A> getNeighbours(int distance, boolean diagonal, Class<A> cls) {
		return othersWithin(distance, diagonal ? 2 : 1, cls);
	}
	
	/** Those whose cell lies within radius cells, measured straight. */
	protected <A> List<A> getObjectsInRange(int radius, Class<A> cls) {
		return othersWithin(radius, 0, cls);
	}
	
	/** Other actors at most reach away: 0 counts cells straight, 1 in steps, 2 in king's moves. */
	private <A> List<A> othersWithin(int reach, int measure, Class<A> cls) {
		List<A> found = world.getObjects(cls);
		found.removeIf(a -> {
			int dx = Math.abs(((Actor)a).x - x);
			int dy = Math.abs(((Actor)a).y - y);
			int d = measure == 0 ? dx * dx + dy * dy : measure == 1 ? dx + dy : Math.max(dx, dy);
			return a == this || d > (measure == 0 ? reach * reach : reach);
		});
		return found;
	}
}
