/*
 * Builds the bundled Open Sans typefaces from files under the app's assets folder; each call goes
 * through Typeface.createFromAsset with the receiver's asset manager.
 */
package com.selvoro.audiopubplayer.util

import android.content.Context
import android.graphics.Typeface

internal fun Context?.openSansBold(): Typeface = Typeface.createFromAsset(
    this?.assets,
    "alroTorPlayerFonts/OpenSans-Bold.ttf"
)

internal fun Context?.openSansSemiBold(): Typeface = Typeface.createFromAsset(
    this?.assets,
    "alroTorPlayerFonts/OpenSans-SemiBold.ttf"
)

internal fun Context?.openSansRegular(): Typeface = Typeface.createFromAsset(
    this?.assets,
    "alroTorPlayerFonts/OpenSans-Regular.ttf"
)
