// Stand-in for the Bitmovin player's source types, which no registry serves: what to play and from
// where to start.
package com.bitmovin.player.api.source

enum class SourceType { Progressive }

enum class TimelineReferencePoint { Start, End }

class SourceOptions(
    val startOffset: Double = 0.0,
    val startOffsetTimelineReferencePoint: TimelineReferencePoint? = null,
)

class SourceConfig(
    val url: String,
    val type: SourceType,
    val options: SourceOptions = SourceOptions(),
) {
    var posterSource: String? = null
}

class Source(val config: SourceConfig) {
    var isAttachedToPlayer: Boolean = false
        internal set
}
