package com.dortavik.feedcore.domain.model

/**
 * Representa um Post agregado
 */
data class PostAgregado(
    override var title: String?,
    override var url: String?,
    ): Post(
    title = title,
    url = url,
    type = null,
    section = null,
)
