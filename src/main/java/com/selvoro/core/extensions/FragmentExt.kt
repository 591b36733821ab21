/*
 * Provides Fragment view lookups that resolve lazily through a lifecycle-aware Lazy built from the
 * fragment's lifecycle.
 */
package com.selvoro.core.extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.selvoro.core.utils.LifecycleAwareLazyImpl

/**
 * Lazily obtains a view from the containing Fragment.
 */
fun <T : View> Fragment.bind(@IdRes id: Int): Lazy<T> {
    return lifecycleAwareLazy(lifecycle) {
        // Throws IllegalStateException when the fragment has no view yet or the id is not found,
        // naming the id's resource entry.
        view?.findViewById<T>(id)
            ?: throw IllegalStateException("Could not find view by id ${resources.getResourceEntryName(id)}")
    }
}

fun <T> lifecycleAwareLazy(lifecycle: Lifecycle, initializer: () -> T): Lazy<T> =
    LifecycleAwareLazyImpl(lifecycle, initializer)
