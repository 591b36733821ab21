/*
 * Runs a fragment transaction synchronously, falling back to an asynchronous commit, and does
 * nothing once the manager is destroyed.
 */
package com.selvoro.hometeams.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

internal inline fun FragmentManager.safeCommit(block: FragmentTransaction.() -> Unit) {
    if (isDestroyed) {
        return
    }
    try {
        // If this throws, block runs again on a fresh transaction.
        beginTransaction().apply(block).commitNowAllowingStateLoss()
    } catch (e: IllegalStateException) {
        // Retry with an asynchronous commit when the synchronous one fails
        if (!isDestroyed) {
            beginTransaction().apply(block).commitAllowingStateLoss()
        }
    }
}
