package org.evnovik.greenfoot.world;

import greenfoot.Actor;

public class Generatable {
	/**
	 * For non-static entries this is a weight relative to the sum of all non-static probabilities,
	 * not a 0..1 chance.
	 */
	public float probability;
	public boolean isStatic;
	public Class <? extends Actor> generatable;
	
	/**
	 * @param probability is the probability this Object will be generated. If the isStatic flag is 
	 * set to true, the probability has double meaning. It will be the number of spawned objects.
	 * @param isStatic true if this object should not be placed dynamically
	 * @param cls the class to be placed during generation
	 */
	public Generatable(float probability, boolean isStatic, Class <? extends Actor> cls){
		this.probability = probability;
		this.isStatic = isStatic;
		this.generatable = cls;
	}
}
