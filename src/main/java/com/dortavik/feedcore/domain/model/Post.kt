/*
 * Base model whose subclasses override properties as needed; every field defaults to null except
 * type, which has no default, and regularItem, which defaults to false.
 */
package com.dortavik.feedcore.domain.model

abstract class Post(
    open val id: String? = null,
    open val metadata: String? = null,
    open val chapeu: String? = null,
    open var title: String? = null,
    open var description: String? = null,
    open var imageUrl: String? = null,
    open var species: String? = null,
    open val url: String? = null,
    open val video: Video? = null,
    open val aggregatedPosts: List<PostAgregado>? = null,
    open val commercialDomain: CommercialDomain? = null,
    open var type: String?,
    open val section: String? = null,
    open val regularItem: Boolean = false
)
