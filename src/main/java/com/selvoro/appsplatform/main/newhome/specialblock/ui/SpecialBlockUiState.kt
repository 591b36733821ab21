/*
 * Screen state pairing a loading flag with the loaded highlight data, which is null until fetched.
 */
package com.selvoro.appsplatform.main.newhome.specialblock.ui

import com.selvoro.core.data.features.newhome.model.HighlightItemModel

data class SpecialBlockUiState(
    val isLoading: Boolean = false,
    val data: HighlightItemModel? = null
)
