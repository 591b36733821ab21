package com.selvoro.baseviews.extensions

import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.selvoro.core.utils.LifecycleAwareLazyImpl

fun <T> lifecycleAwareLazy(lifecycle: Lifecycle, initializer: () -> T): Lazy<T> {
    return LifecycleAwareLazyImpl(lifecycle, initializer)
}

/**
 * This method is suitable to bind views on fragments layout on this example:
 *
 * ```
 *     class DemoFragment : Fragment() {
 *
 *          private val toolbar: Toolbar by bind(R.id.toolbar)
 *          ...
 *```
 */
inline fun <reified T : View> Fragment.bind(@IdRes id: Int): Lazy<T> {
    return lifecycleAwareLazy(lifecycle) {
        // Resolved on first access; throws if the fragment has no view yet or the id is not in its
        // layout.
        view?.findViewById<T>(id)
            ?: throw IllegalStateException("Could not find view by id ${resources.getResourceEntryName(id)}")
    }
}
