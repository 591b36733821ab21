/*
 * Maps a post's data-layer JSON object onto typed properties, pairing each snake_case key with a
 * Kotlin property name through kotlinx.serialization.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if structure_tree, page_name, tipo_pagina or cor_pagina is absent; every other
 * key falls back to its default when missing, giving "" for the strings and null for components,
 * while editoria_path alone can also hold an explicit JSON null.
 */
@Serializable
data class ApiRawPostDataLayer(
    @SerialName("structure_tree") val structureTree: String,
    @SerialName("page_name") val pageName: String,
    @SerialName("tipo_pagina") val tipoPagina: String,
    @SerialName("cor_pagina") val corPagina: String,
    @SerialName("editoria_path") val editoriaPath: String? = "",
    @SerialName("extras") val extras: String = "",
    @SerialName("data_publicacao") val dataPublicacao: String = "",
    @SerialName("data_atualizacao") val dataAtualizacao: String = "",
    @SerialName("dia_publicacao") val diaPublicacao: String = "",
    @SerialName("content_type") val contentType: String = "",
    @SerialName("word_count_range") val wordCountRange: String = "",
    @SerialName("editoria") val editoria: String = "",
    @SerialName("has_top_video") val hasTopVideo: String = "",
    @SerialName("has_top_photo") val hasTopPhoto: String = "",
    val components: ApiRawDataLayerComponent? = null
)
