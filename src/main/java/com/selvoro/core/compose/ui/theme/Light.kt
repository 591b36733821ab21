/*
 * Defines the light palette as named Colors, and every member name here also appears in Dark,
 * which adds only surfaceContrastOnNeutralWeaker. Members that alias Color.kt values change with
 * them, while hex literals stand alone.
 */
package com.selvoro.core.compose.ui.theme

import androidx.compose.ui.graphics.Color

public object Light {
    public val backgroundSecondary: Color = White

    /**
     * This has the same value as Dark.borderOnNeutralStrong.
     */
    public val borderOnNeutralStrong: Color = Color(0xff4f5664)

    public val borderOnNeutralWeak: Color = Color(0xffe2e4e9)

    /**
     * This is White, like backgroundSecondary and surfaceContrastOnNeutralDarker.
     */
    public val surfaceNeutralLighter: Color = White

    public val surfaceNeutralMedium: Color = Color(0xfff8f9fa)

    public val surfaceThemeWeaker: Color = Color(0xffc5ffdc)

    public val surfaceContrastOnNeutralDarker: Color = White

    /**
     * This aliases Green100, as contentThemeStrongest does, so both follow it.
     */
    public val surfaceThemeStrongest: Color = Green100

    public val contentOnNeutralWeak: Color = Color(0xffa9afbc)

    public val contentOnNeutralMedium: Color = Color(0xff4f5664)

    /**
     * This is the same literal as Dark.surfaceNeutralLighter. Likewise contentOnNeutralStronger
     * and contentOnNeutralStrongest below match Dark.surfaceNeutralMedium and
     * Dark.surfaceContrastOnNeutralDarker, each as a separate literal, so changing one palette
     * does not move the other.
     */
    public val contentOnNeutralStrong: Color = Color(0xff22252b)

    public val contentOnNeutralStronger: Color = Color(0xff16181c)

    public val contentOnNeutralStrongest: Color = Color(0xff0b0c0e)

    public val contentThemeWeakest: Color = Color(0xffe3f7eb)

    public val contentThemeStrongest: Color = Green100

    public val contrastOnNeutralMedium: Color = Color(0xffa9afbc)

    public val redContentThemeStrong: Color = Color(0xffa80000)
}
