/*
 * Explosion-proof marker actor that serves as the base for path waypoints.
 */
package org.evnovik.greenfoot.misc;

import greenfoot.Actor;

public class Waypoint extends Actor implements Detonationsafe {
}
