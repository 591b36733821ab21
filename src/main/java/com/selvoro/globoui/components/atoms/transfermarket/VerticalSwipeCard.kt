/*
 * Shows a vertical stack of cards in which the user drags the front card up to advance or down to
 * go back. The given items are first interleaved with ad placeholders, and a clamped position
 * picks the front card, with plain coloured boxes stacked behind it. One shared vertical offset
 * carries the drag, the fly-off animation and the fade. Landing on an ad blocks dragging until the
 * ad's callbacks unblock it. A flag makes sure each card shown is reported once through
 * onCurrentItemCard.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.team.model.AdCard
import app.team.model.ItemCard
import app.team.model.RatingItem
import app.team.model.Transaction2
import com.selvoro.globoui.components.organism.TransferCardAdItem
import com.selvoro.globoui.components.utils.TransferMarketSizes
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ui.theme.getPaletteColorEleven
import ui.theme.getPaletteColorTen

@Composable
fun VerticalSwipeCard(
    transactions: List<ItemCard>,
    adInterval: Int = 2,
    restartIndex: Int = 2,
    showAdContent: Boolean,
    onCurrentItemCard: (ItemCard, Int) -> Unit,
    onSwipeAction: () -> Unit = {},
    goToCurrentTransaction: String? = null,
    adCardHeightDp: Int = 575,
    adCardModifier: Modifier,
    adCardContent: @Composable (() -> Unit)? = null,
    content: @Composable (ItemCard, Boolean) -> Unit
) {
    // Position of the front card in itemsWithAds, not in transactions, so inserted ads shift the
    // indices.
    var currentIndex by remember { mutableIntStateOf(0) }
    // While false, drag deltas are ignored, so the card stays at rest and any drag end only
    // springs it back.
    var isSwipeAllowed by remember { mutableStateOf(true) }
    // Set once the front card has been reported. Every path that changes currentIndex clears it,
    // so the next composition reports the new card.
    var onImpressionWasTriggered by remember { mutableStateOf(false) }
    val maxVerticalMarginScreen = 80.dp
    val cardStackOffset = 20.dp
    val density = LocalDensity.current
    // Distance the card must be dragged before release counts as a swipe, for example 160 px at
    // density 2.
    val dragThreshold =
        with(density) { maxVerticalMarginScreen.toPx() }
    val resourcesConfiguration = LocalConfiguration.current
    val transferMarketSize = TransferMarketSizes.fromConfiguration(resourcesConfiguration)
    // Height of the boxes stacked behind the front card, chosen by the screen size class. Any
    // other class gives 0 dp.
    var heightCard = when (transferMarketSize) {
        TransferMarketSizes.Small ->  490.dp
        TransferMarketSizes.Medium ->  490.dp
        TransferMarketSizes.Large ->  630.dp
        else -> { 0.dp }
    }
    val firstItem = transactions.firstOrNull()
    // When the first item is a RatingItem that is neither a Transaction2 nor an AdCard, the
    // stacked boxes take the ad card height.
    if (firstItem !is Transaction2
            && (firstItem !is AdCard && firstItem is RatingItem)
            ) {
        heightCard = adCardHeightDp.dp
    }
    // Recomputed only when adInterval or transactions change. With adInterval 2 and items A B C D
    // E this gives A B Ad C D Ad E. The counter resets even when no ad is added, and an adInterval
    // of zero or less never matches, so no ads are inserted.
    val itemsWithAds = remember(adInterval, transactions) {
        buildList<ItemCard> {
            var count = 0
            for (transaction in transactions) {
                add(transaction)
                count++
                if (adInterval == count) {
                    if (adCardContent != null) add(AdCard())
                    count = 0
                }
            }
        }
    }
    // number of cards stacked behind the current one
    val nextCardIndex by remember(currentIndex, itemsWithAds, restartIndex) {
        derivedStateOf {
            val lastIndex = itemsWithAds.size - 1
            // An empty list stacks no cards. A trailing ad counts as the end, so from the item
            // just before it no cards are stacked behind.
            val isAdOnLast = itemsWithAds.lastOrNull() is AdCard
            // With [A, B, Ad], lastIndex is 2, so index 1 or 2 stacks no boxes and index 0 stacks
            // restartIndex boxes.
            if (currentIndex >= lastIndex
                || (currentIndex == lastIndex - 1 && isAdOnLast)) {
                0
            } else {
                restartIndex
            }
        }
    }

    // Vertical pixel offset of the front card. Negative values mean it was dragged up. The drag
    // handler, both swipe functions and the fade all read or write it.
    val offsetY = remember { Animatable(0f) }
    val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // An offset of half the screen height targets 0.5 opacity. The 300 ms tween makes the fade
    // trail the offset.
    val alpha by animateFloatAsState(
        targetValue = 1f - (abs(offsetY.value) / screenHeightPx).coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 300)
    )

    val coroutineScope = rememberCoroutineScope()

    // Returns the card to rest without advancing when the next card is a trailing ad or the front
    // card is already the last. Otherwise it moves to the next card.
    fun swipeToNext() {
        val lastIdx = itemsWithAds.size - 1
        val isAdOnLast = itemsWithAds.lastOrNull() is AdCard

        if (currentIndex == lastIdx - 1 && isAdOnLast) {
            coroutineScope.launch {
                offsetY.animateTo(0f, tween(durationMillis = 200))
            }
            return
        }

        if (currentIndex >= lastIdx) {
            coroutineScope.launch {
                offsetY.snapTo(0f)
            }
            return
        }

        // The index changes only after the card has fully left the top, so the old card is never
        // shown at the new position mid-flight.
        coroutineScope.launch {
            offsetY.animateTo(
                targetValue = -screenHeightPx,
                animationSpec = tween(durationMillis = 300)
            )
            currentIndex = (currentIndex + 1).coerceAtMost(lastIdx)
            // Landing on an ad blocks dragging until one of the ad item's callbacks sets
            // isSwipeAllowed back to true.
            if (itemsWithAds[currentIndex] is AdCard) isSwipeAllowed = false
            offsetY.snapTo(0f)
            onSwipeAction()
            onImpressionWasTriggered = false
        }
    }

    // At index 0 the card snaps back. Otherwise it animates down a full screen height, and the
    // per-frame block steps back once the offset reaches that height.
    fun swipeToPrevious() {
        if (currentIndex > 0) {
            coroutineScope.launch {
                offsetY.animateTo(
                    targetValue = screenHeightPx,
                    animationSpec = tween(durationMillis = 300),
                    block = {
                        if (offsetY.value >= screenHeightPx) {
                            coroutineScope.launch {
                                currentIndex = currentIndex - 1
                                if (itemsWithAds[currentIndex] is AdCard) isSwipeAllowed = false
                                offsetY.snapTo(0f)
                                onSwipeAction()
                                onImpressionWasTriggered = false
                            }
                        }
                    }
                )
            }
        }else{
            coroutineScope.launch {
                offsetY.snapTo(0f)
            }
        }
    }

    // Runs on first composition and whenever the target changes. RatingItem entries match by
    // player name and Transaction2 entries by id, and the first match wins. With no match, or a
    // null target that matches nothing, the position is left unchanged.
    LaunchedEffect(goToCurrentTransaction) {
        val index = itemsWithAds.indexOfFirst {
            when (it) {
                is RatingItem -> {
                    it.player?.name == goToCurrentTransaction
                }

                is Transaction2 -> {
                    it.id == goToCurrentTransaction
                }

                else -> {
                    false
                }
            }
        }
        if (index != -1) {
            // Jumping to the card already shown does not report it again.
            if (index != currentIndex) onImpressionWasTriggered = false
            currentIndex = index
        }
    }

    // Keeps the position in range when the list shrinks. An empty list clamps it to 0, and the
    // card body then renders nothing.
    LaunchedEffect(itemsWithAds) {
        if (currentIndex > itemsWithAds.lastIndex) {
            currentIndex = itemsWithAds.lastIndex.coerceAtLeast(0)
            onImpressionWasTriggered = false
        }
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // stacked cards behind the current one
        for (offset in nextCardIndex downTo 1) {
            // With currentIndex 3, offset 2 and five items this gives 4, because the value is
            // capped at the last index. Even and odd positions get different palette colours. The
            // loop runs from the farthest box down, so nearer boxes are drawn over farther ones.
            val absoluteIndex = (currentIndex + offset).coerceAtMost(itemsWithAds.size - 1)
            Box(
                modifier = Modifier
                    .width(430.dp)
                    .height(heightCard)
                    .offset(y = cardStackOffset * offset)
                    .background(
                        color = if (absoluteIndex % 2 == 0)
                            Color.getPaletteColorEleven()
                        else
                            Color.getPaletteColorTen(),
                        shape = RoundedCornerShape(16.dp)
                    )
            )
        }

        Card(
            modifier = Modifier
                .offset {
                    // The offset is rounded to whole pixels.
                    IntOffset(0, offsetY.value.roundToInt())
                }
                .width(420.dp)
                .wrapContentHeight()
                .alpha(alpha)
                .pointerInput(itemsWithAds, screenHeightPx, dragThreshold) {
                    detectVerticalDragGestures(
                        onDragEnd = {
                            val triggerSwipe =
                                abs(offsetY.value) > dragThreshold
                            if (triggerSwipe) {
                                // A negative offset means the card was dragged up, which advances.
                                // A positive offset goes back.
                                if (offsetY.value < 0) {
                                    swipeToNext()
                                } else {
                                    swipeToPrevious()
                                }
                            } else {
                                // A release short of the threshold springs the card back to rest.
                                coroutineScope.launch {
                                    offsetY.animateTo(
                                        targetValue = 0f,
                                        animationSpec = tween(
                                            durationMillis = 300
                                        )
                                    )
                                }
                            }
                        },
                        onVerticalDrag = { change, dragAmount ->
                            change.consume()
                            if(isSwipeAllowed) {
                                // The card follows the finger by adding each drag delta to the
                                // current offset.
                                coroutineScope.launch {
                                    offsetY.snapTo(offsetY.value + dragAmount)
                                }
                            }
                        })
                },
            shape = RoundedCornerShape(16.dp),
            elevation = 8.dp
        ) {
            // An index outside the list renders an empty card.
            val transaction = itemsWithAds.getOrNull(currentIndex) ?: return@Card
            // Reports the front card and its index once, and the flag stops later recompositions
            // from reporting it again.
            if(!onImpressionWasTriggered) {
                onCurrentItemCard(transaction,currentIndex)
                onImpressionWasTriggered = true
            }
            when (transaction) {
                is AdCard -> {
                    if (adCardContent != null) {
                        // The first callback re-enables dragging and advances through swipeToNext.
                        // The second callback only re-enables dragging.
                        TransferCardAdItem(
                            adCardModifier,
                            true,
                            showAdContent,
                            {
                                isSwipeAllowed = true
                                swipeToNext()
                            },
                            { isSwipeAllowed = true }
                        ) {
                            adCardContent()
                        }
                    }
                }

                is Transaction2 -> {
                    // Transaction2 and RatingItem both go to content with true. Any other item
                    // type renders nothing inside the card.
                    content(transaction,  true)
                }

                is RatingItem -> {
                    content(transaction, true)
                }
                else -> {}
            }
        }

    }
}
