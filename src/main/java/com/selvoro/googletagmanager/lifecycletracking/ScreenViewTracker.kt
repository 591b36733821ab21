/*
 * Sends a screen-view hit to the tag manager each time the observed lifecycle resumes. The hit
 * carries the screen name tag, the PathEditoriaTag, the custom-dimensions group and the extras
 * bundle given at construction, and is sent only when the predicate allows it.
 */
package com.selvoro.googletagmanager.lifecycletracking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag

class ScreenViewTracker(
    screenNameTag: ScreenNameTag,
    private val pathEditoria: PathEditoriaTag = PathEditoriaTag.Empty(),
    private val customDimensionsType: CustomDimensionsGroupType = CustomDimensionsGroupType.NONE(),
    var trackingEnabledPredicate: () -> Boolean = { true },
    private val extras: Bundle = bundleOf()
) : TrackingLifecycleObserver(screenNameTag) {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun trackIfEnabled() {
        if (trackingEnabledPredicate()) {
            tagManager.trackView(
                screenNameTag,
                pathEditoria,
                customDimensionsType,
                extras
            )
        }
    }
}
