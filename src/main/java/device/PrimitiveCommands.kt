package device

import android.content.Context

/**
 * Facts about the device the ad targeting reads.
 */
object PrimitiveCommands {
    /** A tablet is a device whose smallest screen width is at least 600dp. */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600
}
