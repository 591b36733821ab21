/*
 * Feed post model that holds only a type, which it forwards to Post.
 */
package com.dortavik.feedcore.domain.model

data class PostStickyBanner(
    override var type: String?
): Post(type = type)
