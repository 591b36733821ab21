package com.selvoro.hometeams.data.model

/**
 * Data class para configuração do feed.
 *
 * @property category Categoria do feed (padrão: vazio).
 * @property primaryColor Cor primária do feed (padrão: vazio).
 * @property teamUrl URL relacionada ao time (padrão: vazio).
 */
data class FeedConfig(
    val category: String? = "",
    val primaryColor: String? = "",
    val teamUrl: String? = "",
)
