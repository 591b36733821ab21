package com.selvoro.appsplatform.visibilitytracking.observers

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.appsplatform.visibilitytracking.Constants.MAX_PERCENTAGE
import com.selvoro.appsplatform.visibilitytracking.Constants.MIN_PERCENTAGE
import com.selvoro.appsplatform.visibilitytracking.extensions.isItemVisibleAtLeast
import java.lang.ref.WeakReference

/**
 * Utility class that detects if the given [recyclerView] changes the amount
 * of the visible items.
 *
 * @param recyclerView The RecyclerView that this tracker will observe. The
 * RecyclerView must be backed by LinearLayoutManager orientations supported by
 * it.
 * @param visibilityPercentage Optional - Minimum visibility percentage required to consider the item as Visible
 * @param checkVisibilityOnRegister Optional - True if the tracking should be done during the registration of the
 * observer.
 * @param resetOnUnregister Optional - True if the all the visibility internal state should be cleared during
 * unregister.
 */
class RecyclerVisibilityObserver(
    recyclerView: RecyclerView,
    visibilityPercentage: Double = 0.0,
    checkVisibilityOnRegister: Boolean = true,
    resetOnUnregister: Boolean = true,
) : VisibilityObserver<RecyclerVisibilityObserver, Int>(checkVisibilityOnRegister, resetOnUnregister) {

    /**
     * A weak reference never keeps the RecyclerView alive; once it is collected, checks do
     * nothing.
     */
    private val recyclerViewRef = WeakReference<RecyclerView>(recyclerView)

    private val visibilityPercentage = visibilityPercentage.coerceIn(
        minimumValue = MIN_PERCENTAGE,
        maximumValue = MAX_PERCENTAGE,
    )

    /**
     * Positions currently counted as visible, in ascending order as built by checkVisibility.
     */
    private val _visibleItems = mutableListOf<Int>()
    val visibleItems: List<Int> get() = _visibleItems

    private suspend fun processNewVisibleItems(newVisibleItems: List<Int>) {
        // An identical list means nothing changed, so no callbacks fire.
        if (_visibleItems == newVisibleItems) return

        val hiddenItems = _visibleItems.subtract(newVisibleItems)
        val visibleItems = newVisibleItems.subtract(_visibleItems)

        // State is replaced before notifying, so listeners reading visibleItems already see the
        // new positions.
        _visibleItems.clear()
        _visibleItems.addAll(newVisibleItems)

        // Hidden items are always reported before newly visible ones.
        if (hiddenItems.isNotEmpty()) batchNotifyBecameHidden(hiddenItems)
        if (visibleItems.isNotEmpty()) batchNotifyBecameVisible(visibleItems)
    }

    override suspend fun checkVisibility() {
        recyclerViewRef.get()?.let {
            // The layout manager is checked on every call because it can be swapped after
            // construction; any other type throws.
            if (it.layoutManager !is LinearLayoutManager) {
                throw IllegalArgumentException("${it::class.java.simpleName} only works with " +
                        "RecyclerView backed by LinearLayoutManager")
            }

            val layoutManager = it.layoutManager as LinearLayoutManager

            var firstVisibleItemPosition = -1
            var lastVisibleItemPosition = -1

            // A detached list keeps the range -1..-1, which the filter drops, so every tracked
            // item becomes hidden.
            if (it.isAttachedToWindow) {
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }

            // The found positions can be -1 or beyond itemCount; those are filtered out.
            val currentVisibleItems = (firstVisibleItemPosition..lastVisibleItemPosition)
                    .filter { position ->
                        position >= 0 && layoutManager.isItemVisibleAtLeast(position, visibilityPercentage)
                                && position < layoutManager.itemCount
                    }

            processNewVisibleItems(currentVisibleItems)
        }
    }

    override suspend fun reset() {
        // Reports every tracked position as hidden and leaves the list empty.
        processNewVisibleItems(emptyList())
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun setVisibleItems(visibleItems: Collection<Int>) {
        this._visibleItems.clear()
        this._visibleItems.addAll(visibleItems)
    }
}
