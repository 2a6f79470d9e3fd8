/*
 * Marker actor type that collectors find and remove from the world.
 */
package org.evnovik.greenfoot.core;

import greenfoot.Actor;

public class Collectable extends Actor {
}
