package com.dortavik.feedcore.data.entity.postwebstories

/**
 * The thumbnail size of a web story image: the mapper reads only its url.
 */
data class ThumbNailsImgDTO(
    var url: String? = null
)
