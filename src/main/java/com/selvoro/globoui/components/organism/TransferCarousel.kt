/*
 * Renders transfer events as a horizontally scrolling row of TouchPoint items, 16 dp apart with 12
 * dp padding at both ends. TransferCarousel builds the LazyRow and passes its inputs to
 * buildItems, which emits one item per event and turns a click into an onTransactionClick call.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.atoms.transfermarket.TouchPoint
import com.selvoro.globoui.components.atoms.transfermarket.TransferEvent

@Composable
fun TransferCarousel(
    touchPoints: List<TransferEvent>,
    onLiveClick: () -> Unit,
    onTransactionClick: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
    color: Color? = null,
    enabled: Boolean = false
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        buildItems(
            touchPoints = touchPoints,
            enabled = enabled,
            color = color,
            onLiveClick = onLiveClick,
            onTransactionClick = onTransactionClick
        )
    }
}

private fun LazyListScope.buildItems(
    touchPoints: List<TransferEvent>,
    color: Color?,
    enabled: Boolean,
    onLiveClick: () -> Unit,
    onTransactionClick: (Int, String) -> Unit
) {
    // Items are made by position without keys, so index is the event's place in touchPoints;
    // Negotiation and Resigned both pass it with their own transactionId.
    items(touchPoints.size) { index ->
        val touchPoint = touchPoints[index]
        // Every item gets the same color, and enabled as isSelected; other TransferEvent subtypes
        // make no call on click.
        TouchPoint(
            state = touchPoint,
            onClick = {
                when (touchPoint) {
                    is TransferEvent.Negotiation -> onTransactionClick(index, touchPoint.transactionId)
                    is TransferEvent.Resigned -> onTransactionClick(index, touchPoint.transactionId)
                }
            },
            colorType = color,
            isSelected = enabled
        )
    }
}
