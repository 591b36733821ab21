/*
 * Sealed states for loading rating data: not yet loaded, loaded model, or the failure's cause.
 */
package com.selvoro.ge.ratetheplayers.presentation.ui.viewmodel

import com.selvoro.ge.ratetheplayers.data.GiveYourRatingModel

sealed class State {
    data object Idle : State()
    data class Success(val giveYourRatingData: GiveYourRatingModel) : State()
    data class Failure(val error: Throwable) : State()
}
