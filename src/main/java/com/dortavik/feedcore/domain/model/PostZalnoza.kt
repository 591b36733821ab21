/*
 * Ad-related post model that carries offer, ad unit and account identifiers.
 */
package com.dortavik.feedcore.domain.model

import com.selvoro.rentenex.ui.rail.RecirculationCard

/**
 * Only id and type reach Post; recirculationCard is null when it is omitted.
 */
data class PostZalnoza(
    override val id: String?,
    override var type: String?,
    override var title: String?,
    val offerID: String?,
    val adUnit: String?,
    val adAccount: String?,
    val showVideosTitle: Boolean?,
    val recirculationCard: RecirculationCard? = null,
) : Post(id, type = type)
