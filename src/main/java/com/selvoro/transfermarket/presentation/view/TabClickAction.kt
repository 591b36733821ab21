/*
 * Handles a tab click. For the "Live" tab it takes the live video id from a Success state, and for
 * other tabs it uses null. It passes the item, index and id to the callback and then marks the tab
 * as selected.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.selvoro.transfermarket.presentation.viewmodel.State.Success

internal class TabClickAction(
    private val item: String,
    private val onTabClick: (String, Int, Int?) -> Unit,
    private val index: Int,
    private val stateDelegate: State<com.selvoro.transfermarket.presentation.viewmodel.State>,
    private val selectedIndexDelegate: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val liveId =
            (
                when (item) {
                    "Live" -> (stateDelegate.value as? Success)?.transferMarketData?.liveVideoId
                    else -> null
                }
            )
        onTabClick(item, index, liveId)
        // The selection is updated after the callback runs, so the callback still sees the
        // previous index.
        selectedIndexDelegate.intValue = index
    }
}
