/*
 * Exposes platform-level checks as properties that compare Build.VERSION.SDK_INT on each read, for
 * guarding API calls by version.
 */
package com.selvoro.audiopubplayer.util

import android.os.Build

object BuildVersionUtil {

    // Android 8.0 and above
    val isOAndAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    // Android 5.1 and above
    val isLollipopMr1AndAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
}
