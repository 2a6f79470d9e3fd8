// Stand-in for the Greenfoot engine, which no registry serves: a grid of cells holding actors,
// with no images, rendering, sound or input; only what the project calls.
package greenfoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class World {
	private int width;
	private int height;
	private List<Actor> actors = new ArrayList<Actor>();
	
	public World(int worldWidth, int worldHeight, int cellSize) {
		this.width = worldWidth;
		this.height = worldHeight;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void addObject(Actor object, int x, int y) {
		actors.add(object);
		object.world = this;
		object.setLocation(x, y);
		object.addedToWorld(this);
	}
	
	public void removeObject(Actor object) {
		actors.remove(object);
		object.world = null;
	}
	
	public void removeObjects(Collection<? extends Actor> objects) {
		for(Actor a : new ArrayList<Actor>(objects)) {
			removeObject(a);
		}
	}
	
	public <A> List<A> getObjects(Class<A> cls) {
		List<A> found = new ArrayList<A>();
		for(Actor a : actors) {
			if(cls.isInstance(a)) found.add(cls.cast(a));
		}
		return found;
	}
	
	public <A> List<A> getObjectsAt(int x, int y, Class<A> cls) {
		List<A> found = getObjects(cls);
		found.removeIf(a -> ((Actor)a).getX() != x || ((Actor)a).getY() != y);
		return found;
	}
}
