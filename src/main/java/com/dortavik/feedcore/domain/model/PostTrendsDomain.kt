/*
 * Single trend entry; of its overridden members, only type is passed to Post.
 */
package com.dortavik.feedcore.domain.model

data class PostTrendsDomain(
    var trendTitle: String?,
    override var url: String?,
    override var section: String?,
    override val regularItem: Boolean,
    override var type: String?,
) : Post(type = type)
