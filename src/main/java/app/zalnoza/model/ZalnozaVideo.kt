package app.zalnoza.model

/**
 * toString is overridden so log output uses the prefix GloboZalnozaVideo instead of the class name;
 * every field, url included, is printed.
 */
data class ZalnozaVideo(
    val id: String,
    val title: String,
    val description: String,
    val url: String,
    val thumbURL: String,
    val durationMs: Long?
) {
    override fun toString(): String =
        "GloboZalnozaVideo(id=$id, title=$title, description=$description, url=$url, thumbURL=$thumbURL, durationMs=$durationMs)"
}
