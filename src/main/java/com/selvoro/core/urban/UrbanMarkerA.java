/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.selvoro.core.urban;

public abstract class UrbanMarkerA {
}
