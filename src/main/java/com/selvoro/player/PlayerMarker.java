/*
 * Empty abstract class, usable only as a common supertype because it declares no members.
 */
package com.selvoro.player;

public abstract class PlayerMarker {
}
