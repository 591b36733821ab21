/*
 * Reads the orientation from a Configuration, so both flags are false for ORIENTATION_UNDEFINED.
 */
package com.selvoro.confront.extensions

import android.content.res.Configuration

val Configuration.isLandscape: Boolean
    get() = orientation == Configuration.ORIENTATION_LANDSCAPE

val Configuration.isPortrait: Boolean
    get() = orientation == Configuration.ORIENTATION_PORTRAIT
