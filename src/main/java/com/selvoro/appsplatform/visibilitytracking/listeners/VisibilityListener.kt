/*
 * Callbacks that receive the observer and the element whose visibility changed, which is an item
 * position for RecyclerVisibilityObserver and a View for ViewVisibilityObserver.
 */
package com.selvoro.appsplatform.visibilitytracking.listeners

import com.selvoro.appsplatform.visibilitytracking.observers.VisibilityObserver

interface VisibilityListener<O : VisibilityObserver<O, E>, E : Any> {
    fun onBecameVisible(
        observer: O,
        element: E,
    )

    fun onBecameHidden(
        observer: O,
        element: E,
    )
}
