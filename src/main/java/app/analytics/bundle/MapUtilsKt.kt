/*
 * Joins map entries as "key: value" separated by commas, so mapOf("a" to 1, "b" to null) gives "a:
 * 1, b: null".
 */
package app.analytics.bundle

internal fun Map<*, *>.joinEntries(): String {
    return entries.map { "${it.key}: ${it.value}" }.joinToString()
}
