/*
 * Base for lifecycle observers that report to the tag manager. It holds the screen name tag and
 * resolves GoogleTagManager lazily through Koin injection.
 */
package com.selvoro.googletagmanager.lifecycletracking

import androidx.lifecycle.LifecycleObserver
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.ScreenNameTag
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class TrackingLifecycleObserver(
    protected val screenNameTag: ScreenNameTag
) : LifecycleObserver, KoinComponent {
    protected val tagManager: GoogleTagManager by inject()
}
