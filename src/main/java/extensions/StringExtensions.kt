package extensions

/**
 * The string read as a Long, or [default] when it is no number.
 */
fun String.toLongOrDefault(default: Long): Long = toLongOrNull() ?: default
