/*
 * Aggregate post that bundles a list of trend entries; only commercialDomain and type reach Post.
 */
package com.dortavik.feedcore.domain.model

data class PostTrendAggregate(
    override val commercialDomain: CommercialDomain?,
    override var type: String?,
    val postTrendsDomain: List<PostTrendsDomain>
) : Post(commercialDomain = commercialDomain, type =  type)
