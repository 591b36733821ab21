/*
 * Reports a screen view to the tag manager each time the observed lifecycle resumes. The screen
 * name, editorial path, custom dimensions group and extras bundle are fixed at construction and
 * passed unchanged on every report. A caller-supplied predicate can suppress individual reports.
 */
package com.selvoro.core.googletagmanager.lifecycletracking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag

class ScreenViewTracker constructor(
    screenNameTag: ScreenNameTag,
    private val pathEditoria: PathEditoriaTag = PathEditoriaTag.Empty(),
    private val customDimensionsType: CustomDimensionsGroupType =
        CustomDimensionsGroupType.NONE(),
    var trackingEnabledPredicate: () -> Boolean = { true },
    private val extras: Bundle = bundleOf()
) : TrackingLifecycleObserver(screenNameTag) {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun trackIfEnabled() {
        // The predicate is read on every ON_RESUME and is a var, so replacing it later changes
        // whether subsequent resumes are reported.
        if (trackingEnabledPredicate.invoke()) {
            tagManager.trackView(
                screenNameTag,
                pathEditoria,
                customDimensionsType,
                extras
            )
        }
    }
}
