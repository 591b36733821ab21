/*
 * Pairs recommended content with its experiment properties; only type is passed to Post.
 */
package com.dortavik.feedcore.domain.model

data class PostRecommendedObjectDomain(
    override var type: String?,
    val experimentProperties: ExperimentProperties,
    val content: PostRecommendedContent
) : Post(type = type)
