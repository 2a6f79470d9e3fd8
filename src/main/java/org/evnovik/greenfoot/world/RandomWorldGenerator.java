package org.evnovik.greenfoot.world;

import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.World;

import java.util.ArrayList;

public class RandomWorldGenerator {
	protected ArrayList <Generatable> generatorObjects;
	
	public RandomWorldGenerator(ArrayList <Generatable> classes){
		this.generatorObjects = classes;
	}
	
	/** 
	 * Generates the world randomly. All objects already in the world are deleted first.
	 * Static objects are placed first, then the non-static objects are distributed
	 * according to their probabilities.
	 * 
	 * @param world the world to fill
	 * @param surfacePercentage the fraction of the world's cells to cover with objects,
	 * or the number of objects if surfacePercentageAsObjectNumber is set
	 * @param surfacePercentageAsObjectNumber true if surfacePercentage is an object count
	 * @param staticCounts selects whether the non-static counts ignore the objects already in the world
	 */
	public void generate(World world, float surfacePercentage, boolean surfacePercentageAsObjectNumber, boolean staticCounts){
		// Remove all of the objects already in the world
		world.removeObjects(new ArrayList<Actor>(world.getObjects(Actor.class)));
		
		// Calculate the number of objects to generate
		float objectNumber = 0;
		if(surfacePercentageAsObjectNumber){
			objectNumber = surfacePercentage;
		}
		else{
			// Fraction of cells: a 10x10 world at 0.2 gives 20 objects.
			objectNumber = world.getWidth() * world.getHeight() * surfacePercentage;
		}
		
		// First generate all static objects.
		float allProb = 0;
		for (Generatable g : this.generatorObjects) {
			if(!g.isStatic){
				allProb += g.probability;
			}
			else{
				// The probability is used as a count here; 2.5 gives three placements because i is
				// compared to a float.
				for(int i=0; i < g.probability; i++){
					// Stop once every cell is taken, as no retry could find a free one
					if(world.getObjects(Actor.class).size() >= world.getWidth() * world.getHeight()) break;
					int rndX = 0, rndY = 0;
					do{
						Coordinate rndCo = generateRandomCoordinate(world);
						rndX = rndCo.getX();
						rndY = rndCo.getY();
					} while(!maySpawn(world, g, rndX, rndY));
					try {
						// Each static object reduces the budget, so 3 static objects out of 20
						// leave 17 for the weighted entries.
						world.addObject(g.generatable.newInstance(), rndX, rndY);
						// Decrease the counter
						--objectNumber;
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
		
		// Then generate the non-static objects
		for(Generatable g : this.generatorObjects){
			if(!g.isStatic){ // <- Do not place static objects
				int alreadyInWorld = world.getObjects(g.generatable).size();
				
				// Share of the remaining budget: 17 objects at weight 1 of 4 gives 4.25, so five
				// placements. Without staticCounts, instances of this class already present, such
				// as static ones, are subtracted.
				for(int i = 0; i< ((staticCounts) ? (int)objectNumber * (g.probability / allProb) : (int)objectNumber * (g.probability / allProb)-alreadyInWorld); i++){
					// Stop once every cell is taken, as no retry could find a free one
					if(world.getObjects(Actor.class).size() >= world.getWidth() * world.getHeight()) break;
					int rndX = 0, rndY = 0;
					do{
						Coordinate rndCo = generateRandomCoordinate(world);
						rndX = rndCo.getX();
						rndY = rndCo.getY();
					} while(!maySpawn(world, g, rndX, rndY));
					try {
						world.addObject(g.generatable.newInstance(), rndX, rndY);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Places a random object in the passed world at the passed coordinate.
	 */
	public void placeRandomObject(World world, int x, int y){
		int rndIndex = Greenfoot.getRandomNumber(this.generatorObjects.size());
		Actor g = null;
		try {
			g = this.generatorObjects.toArray(new Generatable[1])[rndIndex].generatable.newInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Coordinates outside the world are ignored and nothing is added.
		if(x < world.getWidth() && x >= 0 && y < world.getHeight() && y >= 0)
			if(g != null && maySpawn(world, this.generatorObjects.toArray(new Generatable[1])[rndIndex],x,y)){
				world.addObject(g, x, y);
			}
	}
	
	/**
	 * Returns random coordinates
	 * @return the coordinates
	 */
	public Coordinate generateRandomCoordinate(World world){
		return new Coordinate(Greenfoot.getRandomNumber(world.getWidth()),Greenfoot.getRandomNumber(world.getHeight()));
	}
	
	public boolean maySpawn(World world, Generatable g, int x, int y){
		return world.getObjectsAt(x, y, Actor.class).size() == 0;
	}
}
