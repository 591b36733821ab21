package com.selvoro.hometeams.data.model

/**
 * Data class para informações de imagem.
 *
 * @property width Largura da imagem (padrão: null).
 * @property height Altura da imagem (padrão: null).
 * @property url URL da imagem (padrão: vazio).
 */
data class ImageInfo(
    val width: Int? = null,
    val height: Int? = null,
    val url: String? = "",
)
