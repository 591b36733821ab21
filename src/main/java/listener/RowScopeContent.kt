package listener

/**
 * A tap on a video block: the video's id, its url for consumption and whether it is vertical.
 */
typealias RowScopeContent = (id: Long, url: String, isVertical: Boolean) -> Unit
