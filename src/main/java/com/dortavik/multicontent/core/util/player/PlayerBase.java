/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dortavik.multicontent.core.util.player;

public abstract class PlayerBase {
}
