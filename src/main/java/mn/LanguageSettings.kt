package mn

/**
 * The audio and subtitle tracks of the media on the device.
 */
data class LanguageSettings(val audio: List<Language>, val subtitle: List<Language>)
