package mn

/**
 * An audio or subtitle track of the media on the device.
 */
data class Language(val id: Int, val name: String, var selected: Boolean)
