package timeutil

/**
 * The wall-clock time in milliseconds since the epoch.
 */
fun currentTimeMs(): Long = System.currentTimeMillis()
