package com.selvoro.hometeams.data.model

/**
 * Data class para informações de paginação.
 *
 * @property hasNextPage Indica se há uma próxima página.
 * @property endCursor Cursor para navegação.
 */
data class PageInfo(
    val hasNextPage: Boolean = false,
    val endCursor: String? = "",
)
