/*
 * Declares an empty abstract base class with no members.
 */
package com.galrerel.compass.core.ping;

public abstract class b_2 {
}
