/*
 * Posts the given video status to the model's video item list LiveData.
 */
package com.dortavik.multicontent.presentation.viewmodel

import com.dortavik.multicontent.domain.usecase.VideoStatus

fun MultiContentViewModelGetCurrentVideoStatus11(
    model: MultiContentViewModel,
    status: VideoStatus
) {
    model.videoItemListMutableLiveData.postValue(status)
}
