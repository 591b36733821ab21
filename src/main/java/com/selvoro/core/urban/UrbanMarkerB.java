/*
 * Abstract class with no members; it declares nothing beyond its type.
 */
package com.selvoro.core.urban;

public abstract class UrbanMarkerB {
}
