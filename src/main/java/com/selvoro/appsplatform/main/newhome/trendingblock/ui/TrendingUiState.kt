/*
 * Holds the trending block's loading flag and its optional highlight data; the defaults mean not
 * loading and nothing loaded.
 */
package com.selvoro.appsplatform.main.newhome.trendingblock.ui

import com.selvoro.core.data.features.newhome.model.HighlightItemModel

data class TrendingUiState(
    val isLoading: Boolean = false,
    val data: HighlightItemModel? = null,
)
