package com.selvoro.core.compose.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * This is the light-palette counterpart of Dark, and most members share names with it.
 */
public object Light {
    public val BackgroundSecondary: Color = White

    /**
     * This has the same value as Dark.BorderOnNeutralStrong.
     */
    public val BorderOnNeutralStrong: Color = Color(0xff4f5664)

    public val BorderOnNeutralWeak: Color = Color(0xffe2e4e9)

    /**
     * This is White, like BackgroundSecondary and SurfaceContrastOnNeutralDarker.
     */
    public val SurfaceNeutralLighter: Color = White

    public val SurfaceNeutralMedium: Color = Color(0xfff8f9fa)

    public val SurfaceThemeWeaker: Color = Color(0xffc5ffdc)

    public val SurfaceContrastOnNeutralDarker: Color = White

    /**
     * This aliases Green100, as ContentThemeStrongest does, so both follow it.
     */
    public val SurfaceThemeStrongest: Color = Green100

    public val ContentOnNeutralWeak: Color = Color(0xffa9afbc)

    public val ContentOnNeutralMedium: Color = Color(0xff4f5664)

    public val ContentOnNeutralStrong: Color = Color(0xff22252b)

    public val ContentOnNeutralStronger: Color = Color(0xff16181c)

    public val ContentOnNeutralStrongest: Color = Color(0xff0b0c0e)

    public val ContentThemeWeakest: Color = Color(0xffe3f7eb)

    public val ContentThemeStrongest: Color = Green100

    public val ContrastOnNeutralMedium: Color = Color(0xffa9afbc)

    public val RedContentThemeStrong: Color = Color(0xffa80000)
}
