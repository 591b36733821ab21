/*
 * Mutable data class; only videoUrl must be passed, others default to null.
 */
package com.dortavik.feedcore.domain.model

data class Video(
    var duration: Long? = null,
    var id: Int? = null,
    var trademarkRaster: String? = null,
    var videoUrl: String?
)
