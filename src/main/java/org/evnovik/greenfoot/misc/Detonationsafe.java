/*
 * Marker type for actors that a Bomb's explosion leaves in place.
 */
package org.evnovik.greenfoot.misc;

public interface Detonationsafe {

}
