/*
 * Pairs a Post type with a nullable Result of recommended objects, both defaulting to null.
 */
package com.dortavik.feedcore.domain.model

data class PostRecommendedBaseDomain(
    override var type: String? = null,
    val postTrendsObjects: Result<List<PostRecommendedObjectDomain>>? = null
) : Post(type = type)
