package com.dortavik.feedcore.domain.model.postagrupador

import com.dortavik.feedcore.domain.model.CommercialDomain
import com.dortavik.feedcore.domain.model.Post

/**
 * Post gets type = null rather than the type parameter, and section goes up as section.
 * videoId is kept only in this class.
 */
class PostAgrupadorItem(
    override var chapeu: String?,
    override var title: String?,
    override var species: String? = null,
    var videoId: String? = null,
    override var url: String? = null,
    override var imageUrl: String?,
    override val commercialDomain: CommercialDomain?,
    override var type: String? = null,
    override val section: String? = null
) : Post(
    chapeu = chapeu,
    title = title,
    species = species,
    url = url,
    type = null,
    section = section,
    imageUrl = imageUrl,
)
