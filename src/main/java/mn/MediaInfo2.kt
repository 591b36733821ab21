package mn

/**
 * A media item sent to or reported by a cast device; times in milliseconds.
 */
data class MediaInfo2(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val token: String?,
    val position: Long?,
    val duration: Long?,
    val positionAdjustStart: Int?,
    val metadata: Map<String, Any?> = emptyMap(),
)
