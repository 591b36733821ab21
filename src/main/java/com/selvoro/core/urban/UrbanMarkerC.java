/*
 * Empty abstract class: no fields, methods or constructors are declared.
 */
package com.selvoro.core.urban;

public abstract class UrbanMarkerC {
}
