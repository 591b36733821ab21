/*
 * Formats an optional map as one line of text, and returns null when the map is null.
 */
package app.analytics.bundle

internal abstract class MapFormatter {
    companion object {
        fun format(map: Map<out Any, Any?>?): String? = map?.joinEntries()
    }
}
