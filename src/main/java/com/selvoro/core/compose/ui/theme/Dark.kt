package com.selvoro.core.compose.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Most token names here match those in Light.
 */
public object Dark {
    public val BackgroundSecondary: Color = Black

    /**
     * This has the same value as BorderOnNeutralStrong in this palette, unlike in Light.
     */
    public val BorderOnNeutralWeak: Color = Color(0xff4f5664)

    public val SurfaceNeutralLighter: Color = Color(0xff22252b)

    public val SurfaceNeutralMedium: Color = Color(0xff16181c)

    public val SurfaceThemeWeaker: Color = Color(0xff04461e)

    /**
     * This has the same value as ContentThemeStrongest but is a separate literal, so the two are
     * not tied.
     */
    public val SurfaceThemeStrongest: Color = Color(0xff29ea77)

    public val BorderOnNeutralStrong: Color = Color(0xff4f5664)

    /**
     * This has the same value as ContrastOnNeutralMedium.
     */
    public val ContentOnNeutralWeak: Color = Color(0xff7e8799)

    public val ContentOnNeutralMedium: Color = Color(0xffa9afbc)

    public val ContentOnNeutralStrong: Color = Color(0xffe2e4e9)

    public val ContentOnNeutralStronger: Color = Color(0xfff8f9fa)

    public val ContentOnNeutralStrongest: Color = White

    public val ContentThemeWeakest: Color = Color(0xff01180a)

    public val ContentThemeStrongest: Color = Color(0xff29ea77)

    public val SurfaceContrastOnNeutralWeaker: Color = Color(0xff3d434f)

    public val SurfaceContrastOnNeutralDarker: Color = Color(0xff0b0c0e)

    public val ContrastOnNeutralMedium: Color = Color(0xff7e8799)

    public val RedContentThemeStrong: Color = Color(0xffffa0a0)
}
