package com.dortavik.feedcore.domain.model.postagrupador

import com.dortavik.feedcore.domain.model.Post

/**
 * Post gets section = null. showAllPosts starts false unless passed.
 */
data class PostAgrupador(
    override val id: String?,
    var headerTitle: String?,
    var footerTitle: String?,
    var footerUrl: String?,
    var posts: ArrayList<PostAgrupadorItem>,
    var showAllPosts: Boolean = false,
    override var type: String? = null
) : Post(id = id, type = type, section = null)
