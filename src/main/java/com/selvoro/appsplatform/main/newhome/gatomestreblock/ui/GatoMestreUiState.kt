/*
 * Models the block's three screen states; only Success carries data, a single HighlightItemModel.
 */
package com.selvoro.appsplatform.main.newhome.gatomestreblock.ui

import com.selvoro.core.data.features.newhome.model.HighlightItemModel

sealed interface GatoMestreUiState {
    data object Loading : GatoMestreUiState
    data object Error : GatoMestreUiState
    data class Success(val data: HighlightItemModel) : GatoMestreUiState
}
