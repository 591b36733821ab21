/*
 * Empty abstract class that gives subclasses a shared supertype and nothing else.
 */
package com.selvoro.player;

public abstract class PlayerBase {
}
