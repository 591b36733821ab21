/*
 * Keeps named colour slots as int values in static fields that are neither final nor private, so
 * any code can reassign one and every later reader sees the new value.
 */
package com.selvoro.architecture;

public abstract class ColorResources {
    public static int colorAccent = 2131099709;
    public static int colorBackground = 2131099710;
    public static int colorDivider = 2131099711;
    public static int colorOnPrimary = 2131099714;
    public static int colorOnSurface = 2131100091;
    public static int colorPrimary = 2131100092;
    public static int colorPrimaryVariant = 2131101023;
    public static int colorSecondary = 2131101056;
    public static int colorSurface = 2131101329;
    public static int colorText = 2131101375;
}
