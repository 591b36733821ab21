/*
 * Signals for the video list: a reset marker, or an update carrying the position-keyed video map.
 */
package com.dortavik.multicontent.domain.usecase

import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo

sealed class VideoStatus {
    object ClearState : VideoStatus()

    class UpdateState(
        val videoItemListState: HashMap<Int, BackstageVideo> = hashMapOf()
    ) : VideoStatus()
}
