/*
 * Keeps one placeholder drawable value in a mutable public static int field.
 */
package com.selvoro.architecture;

public abstract class DrawableResources {
    public static int placeholderDrawable = 2131231281;
}
