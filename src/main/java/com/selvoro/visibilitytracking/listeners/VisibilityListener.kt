package com.selvoro.visibilitytracking.listeners

import com.selvoro.visibilitytracking.observers.VisibilityObserver

/**
 * O is the concrete observer type, so callbacks get it without a cast.
 */
interface VisibilityListener<O : VisibilityObserver<O, E>, E> {

    /**
     * Called when [element] observed by [observer] becomes visible
     */
    fun onBecameVisible(
        observer: O,
        element: E
    )

    /**
     * Called when [element] observed by [observer] becomes hidden
     */
    fun onBecameHidden(
        observer: O,
        element: E
    )
}
