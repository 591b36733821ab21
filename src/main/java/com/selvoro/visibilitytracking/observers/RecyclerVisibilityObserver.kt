/*
 * Tracks which adapter positions of a RecyclerView are visible past a threshold. checkVisibility
 * reads the layout manager's visible range, filters it, and hands it to processNewVisibleItems,
 * which compares it with the stored list and sends batch notifications for the changes. reset
 * passes an empty list, so every stored item is reported hidden. setVisibleItems overwrites the
 * stored list without notifying.
 */
package com.selvoro.visibilitytracking.observers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.visibilitytracking.Constants
import com.selvoro.visibilitytracking.extensions.isItemVisibleAtLeast
import java.lang.ref.WeakReference

class RecyclerVisibilityObserver(
    recyclerView: RecyclerView,
    visibilityPercentage: Double = Constants.MIN_PERCENTAGE,
    checkVisibilityOnRegister: Boolean = true,
    resetOnUnregister: Boolean = true
) : VisibilityObserver<RecyclerVisibilityObserver, Int>(
    checkVisibilityOnRegister = checkVisibilityOnRegister,
    resetOnUnregister = resetOnUnregister
) {

    /**
     * Held weakly so the observer does not keep the view alive; once the view is collected,
     * checkVisibility does nothing.
     */
    private val recyclerViewRef = WeakReference<RecyclerView>(recyclerView)
    private val visibilityPercentage = visibilityPercentage.coerceIn(
        Constants.MIN_PERCENTAGE,
        Constants.MAX_PERCENTAGE
    )

    private val _visibleItems: MutableList<Int> = mutableListOf()
    val visibleItems: List<Int>
        get() = _visibleItems

    override suspend fun checkVisibility() {
        recyclerViewRef.get()?.let { recyclerView ->
            if (recyclerView.layoutManager !is LinearLayoutManager) {
                // Thrown on each check, not at construction, whenever the layout manager is null
                // or not a LinearLayoutManager.
                throw IllegalArgumentException(
                    "${recyclerView.javaClass.simpleName} only works with RecyclerView backed by LinearLayoutManager"
                )
            }
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition: Int
            val lastVisibleItemPosition: Int
            // A detached list gives the range -1..-1, which the >= 0 filter empties, so all stored
            // items become hidden.
            if (!recyclerView.isAttachedToWindow) {
                firstVisibleItemPosition = -1
                lastVisibleItemPosition = -1
            } else {
                firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            }
            (firstVisibleItemPosition..lastVisibleItemPosition)
                .filter { it >= 0 }
                .filter { linearLayoutManager.isItemVisibleAtLeast(it, visibilityPercentage) }
                .filter { it < linearLayoutManager.itemCount }
                .let { newVisibleItems ->
                    processNewVisibleItems(newVisibleItems)
                }
        }
    }

    override suspend fun reset() {
        processNewVisibleItems(listOf())
    }

    private suspend fun processNewVisibleItems(newVisibleItems: List<Int>) {
        // Only an equal list in the same order returns early; a reordered list with the same items
        // goes on but produces empty diffs.
        if (_visibleItems == newVisibleItems) return

        // Example: stored [2, 3, 4] and new [3, 4, 5] give hidden {2} and visible {5}.
        val itemsBecomeHidden = _visibleItems subtract newVisibleItems
        val itemsBecomeVisible = newVisibleItems subtract _visibleItems

        // The stored list is replaced before notifying, so listeners reading visibleItems see the
        // new state.
        _visibleItems.clear()
        _visibleItems.addAll(newVisibleItems)

        // Hidden notifications are sent before visible ones.
        if (itemsBecomeHidden.isNotEmpty()) {
            batchNotifyBecameHidden(itemsBecomeHidden)
        }
        if (itemsBecomeVisible.isNotEmpty()) {
            batchNotifyBecameVisible(itemsBecomeVisible)
        }
    }

    /**
     * Replaces the visible items without notifying listeners
     *
     * @suppress
     */
    internal fun setVisibleItems(visibleItems: Collection<Int>) {
        _visibleItems.clear()
        _visibleItems.addAll(visibleItems)
    }
}
