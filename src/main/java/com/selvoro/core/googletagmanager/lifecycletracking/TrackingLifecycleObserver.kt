/*
 * Shared base for lifecycle trackers, holding the screen name and a tag manager resolved through
 * Koin.
 */
package com.selvoro.core.googletagmanager.lifecycletracking

import androidx.lifecycle.LifecycleObserver
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.ScreenNameTag
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent

abstract class TrackingLifecycleObserver constructor(
    protected val screenNameTag: ScreenNameTag
) : LifecycleObserver, KoinComponent {

    /**
     * Resolved on first access rather than at construction, with no locking, so first access must
     * come from one thread at a time.
     */
    protected val tagManager: GoogleTagManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

}
