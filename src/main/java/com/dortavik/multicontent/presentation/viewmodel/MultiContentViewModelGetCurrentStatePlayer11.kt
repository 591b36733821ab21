/*
 * Posts the given player event to the model's current player state LiveData.
 */
package com.dortavik.multicontent.presentation.viewmodel

import com.dortavik.multicontent.core.util.player.PlayerEventActions

fun MultiContentViewModelGetCurrentStatePlayer11(
    model: MultiContentViewModel,
    current: PlayerEventActions
) {
    model.currentPlayerStateMutableLiveData.postValue(current)
}
