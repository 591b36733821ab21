package com.selvoro.audiopubplayer.util

import android.content.Context
import android.graphics.Typeface

/**
 * Each call builds a new Typeface from the bundled asset path; nothing is cached here.
 */
internal fun openSansBold(context: Context?): Typeface = Typeface.createFromAsset(
    context?.assets,
    "alroTorPlayerFonts/OpenSans-Bold.ttf"
)

internal fun openSansSemiBold(context: Context?): Typeface = Typeface.createFromAsset(
    context?.assets,
    "alroTorPlayerFonts/OpenSans-SemiBold.ttf"
)

internal fun openSansRegular(context: Context?): Typeface = Typeface.createFromAsset(
    context?.assets,
    "alroTorPlayerFonts/OpenSans-Regular.ttf"
)
