package com.selvoro.core.compose.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Most token names here match those in Light.
 */
public object Dark {
    public val backgroundSecondary: Color = Black

    /**
     * This has the same value as borderOnNeutralStrong in this palette, unlike in Light.
     */
    public val borderOnNeutralWeak: Color = Color(0xff4f5664)

    public val surfaceNeutralLighter: Color = Color(0xff22252b)

    public val surfaceNeutralMedium: Color = Color(0xff16181c)

    public val surfaceThemeWeaker: Color = Color(0xff04461e)

    /**
     * This has the same value as contentThemeStrongest but is a separate literal, so the two are
     * not tied.
     */
    public val surfaceThemeStrongest: Color = Color(0xff29ea77)

    public val borderOnNeutralStrong: Color = Color(0xff4f5664)

    /**
     * This has the same value as contrastOnNeutralMedium.
     */
    public val contentOnNeutralWeak: Color = Color(0xff7e8799)

    public val contentOnNeutralMedium: Color = Color(0xffa9afbc)

    public val contentOnNeutralStrong: Color = Color(0xffe2e4e9)

    public val contentOnNeutralStronger: Color = Color(0xfff8f9fa)

    public val contentOnNeutralStrongest: Color = White

    public val contentThemeWeakest: Color = Color(0xff01180a)

    public val contentThemeStrongest: Color = Color(0xff29ea77)

    public val surfaceContrastOnNeutralWeaker: Color = Color(0xff3d434f)

    public val surfaceContrastOnNeutralDarker: Color = Color(0xff0b0c0e)

    public val contrastOnNeutralMedium: Color = Color(0xff7e8799)

    public val redContentThemeStrong: Color = Color(0xffffa0a0)
}
