/*
 * Holds one drawable resource id in a mutable static int field.
 */
package resources;

public abstract class DrawableIds {
    public static int icon = 2131231055;
}
