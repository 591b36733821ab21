/*
 * Mutable data class grouping one feed page's title, structure list, styling, posts and next-page
 * number.
 */
package com.dortavik.feedcore.domain.model

/**
 * Every property has a default, so PostDomain() builds an empty page with nextPage 0 and an empty
 * posts list.
 */
data class PostDomain(
    var title: String? = "",
    var structureTree: List<String> = emptyList(),
    var oferta: String? = "",
    var styledDomain: StyledDomain? = null,
    var nextPage: Int? = 0,
    var posts: MutableList<Post>? = mutableListOf(),
    var customName: String = ""
)
