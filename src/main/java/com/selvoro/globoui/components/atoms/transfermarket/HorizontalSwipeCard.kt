/*
 * Shows a deck of cards built from the given items, with ad cards mixed in, one card at a time
 * above offset background layers. A horizontal drag moves the top card through the Animatable
 * offsetX. On release, swipeToNext or swipeToPrevious slides the card off screen, changes the
 * shared currentIndex, snaps the offset back to zero and clears the impression flag, so the next
 * composition reports the new card through onCurrentItemCard. Landing on an AdCard sets
 * isSwipeAllowed to false, which freezes dragging until the ad countdown ends or the ad is
 * dismissed. A non-null goToCurrentTransaction jumps the deck to the first item that matches it.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.team.model.AdCard
import app.team.model.ItemCard
import app.team.model.RatingItem
import app.team.model.Transaction2
import ui.theme.paletteColorEleven
import ui.theme.paletteColorTen
import com.selvoro.globoui.components.organism.TransferCardAdItem
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The enabled flag only turns the ad countdown on or off. cardHeight is used only when the first
 * item is a Transaction2, AdCard or RatingItem; for any other first item the height is 575dp.
 */
@Composable
fun HorizontalSwipeCard(
    transactions: List<ItemCard>,
    adInsertIndex: Int = 2,
    stackDepth: Int = 2,
    enabled: Boolean,
    onCurrentItemCard: (ItemCard, Int) -> Unit,
    onSwipeAction: () -> Unit = {},
    goToCurrentTransaction: String? = null,
    cardHeight: Int = 575,
    adCardModifier: Modifier,
    header: (@Composable () -> Unit)? = null,
    content: @Composable (ItemCard, Boolean) -> Unit
) {

    // Indexes itemsWithAds, not transactions, so positions shift once ads are added: with items a,
    // b, c and adInsertIndex 2 the list is a, b, Ad, c, and index 3 is c.
    val currentIndex = remember { mutableIntStateOf(0) }
    // Only onHorizontalDrag checks this flag, so onDragEnd still acts on whatever offset the card
    // already has.
    val isSwipeAllowed = remember { mutableStateOf(true) }
    val density = LocalDensity.current
    // A release counts as a swipe only if the card has moved more than 80dp, in either direction.
    val dragThreshold = with(density) { 80.dp.toPx() }
    // Makes onCurrentItemCard fire once per card shown. Each code path that changes currentIndex
    // also resets it.
    val onImpressionWasTriggered = remember { mutableStateOf(false) }

    // The height for every card comes from the type of the first item alone.
    val itemCardHeight = when (transactions.firstOrNull()) {
        is Transaction2, is AdCard, is RatingItem -> cardHeight.dp
        else -> 575.dp
    }

    // An ad card follows every adInsertIndex items when a header is given
    val itemsWithAds = remember(transactions, adInsertIndex) {
        // The list is rebuilt only when transactions or adInsertIndex change, not when header
        // changes. With adInsertIndex 2, items a to e become a, b, Ad, c, d, Ad, e. A value of 0
        // or less never equals the counter, so no ads are added.
        buildList {
            var countSinceAd = 0
            transactions.forEach { item ->
                add(item)
                countSinceAd++
                if (countSinceAd == adInsertIndex && header != null) {
                    add(AdCard())
                    countSinceAd = 0
                }
            }
        }
    }

    // Number of cards stacked behind the current one
    val indexOfLastCard by remember(currentIndex.intValue, itemsWithAds, stackDepth) {
        // Evaluates to either 0 or stackDepth, never to the number of cards actually left.
        derivedStateOf {
            computeNextIndex(
                itemsWithAds,
                stackDepth,
                currentIndex.intValue
            )
        }
    }

    val offsetX = remember { Animatable(0f) }
    // The screen width in pixels serves both as the distance over which the card fades and as the
    // distance it travels when it flies off.
    val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // The card fades as it moves: an offset of -540px on a 1080px screen gives a target of 0.5,
    // and the change is smoothed over 300ms.
    val alpha by animateFloatAsState(
        targetValue = 1f - (abs(offsetX.value) / screenWidthPx).coerceIn(0f, 1f),
        animationSpec = tween(300)
    )
    val coroutineScope = rememberCoroutineScope()

    // Runs when the card is first composed and again whenever the key changes. It searches the
    // itemsWithAds captured at that moment. With a null key, a RatingItem whose player or name is
    // null still matches.
    LaunchedEffect(goToCurrentTransaction) {
        val targetIndex = itemsWithAds.indexOfFirst {
            when (it) {
                is Transaction2 -> it.id == goToCurrentTransaction
                is RatingItem -> it.player?.name == goToCurrentTransaction
                else -> false
            }
        }
        // A result of -1 means nothing matched. Skipping the current index avoids firing the
        // impression for the same card again.
        if (targetIndex != -1 && targetIndex != currentIndex.intValue) {
            currentIndex.intValue = targetIndex
            onImpressionWasTriggered.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Background layers are drawn from deepest to nearest, so nearer layers sit on top. Each
        // level shifts by 10dp: with stackDepth 2, the layers sit at 20dp and 10dp.
        for (i in indexOfLastCard downTo 1) {
            // The clamp keeps the colour parity tied to a valid index when fewer than stackDepth
            // cards remain.
            val stackedIndex = (currentIndex.intValue + i).coerceAtMost(itemsWithAds.lastIndex)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemCardHeight)
                    .offset(x = (i * 20).dp / 2, y = 0.dp)
                    .background(
                        color = if (stackedIndex % 2 == 0) Color.paletteColorEleven else Color.paletteColorTen,
                        shape = RoundedCornerShape(16.dp)
                    )
            )
        }

        // The pointerInput keys restart the gesture detector whenever the list, the callback, the
        // screen width or the threshold changes.
        val swipeModifier = Modifier
            .offset { computeSwipeOffset(offsetX) }
            .wrapContentSize()
            .alpha(alpha)
            .pointerInput(itemsWithAds, onSwipeAction, screenWidthPx, dragThreshold) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (abs(offsetX.value) > dragThreshold) {
                            if (offsetX.value < 0) {
                                swipeToNext(
                                    itemsWithAds,
                                    coroutineScope,
                                    currentIndex,
                                    offsetX,
                                    screenWidthPx,
                                    onSwipeAction,
                                    isSwipeAllowed,
                                    onImpressionWasTriggered
                                )
                            } else {
                                swipeToPrevious(
                                    coroutineScope,
                                    currentIndex,
                                    offsetX,
                                    screenWidthPx,
                                    itemsWithAds,
                                    onSwipeAction,
                                    isSwipeAllowed,
                                    onImpressionWasTriggered
                                )
                            }
                        } else {
                            coroutineScope.launch { offsetX.animateTo(0f, tween(300)) }
                        }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        if (isSwipeAllowed.value) {
                            // snapTo moves the card without animation so it follows the finger,
                            // and each drag event launches its own coroutine.
                            coroutineScope.launch { offsetX.snapTo(offsetX.value + dragAmount) }
                        }
                    }
                )
            }

        Card(
            modifier = swipeModifier,
            shape = RoundedCornerShape(16.dp),
            elevation = 8.dp
        ) {
            // Pulls the index back into range when the list shrinks. This writes state during
            // composition, which triggers a recomposition. For an empty list the index becomes 0,
            // getOrNull returns null and the card stays empty.
            if (currentIndex.intValue > itemsWithAds.lastIndex) {
                currentIndex.intValue = itemsWithAds.lastIndex.coerceAtLeast(0)
                onImpressionWasTriggered.value = false
            }
            val itemCard = itemsWithAds.getOrNull(currentIndex.intValue) ?: return@Card
            // Runs during composition. The index passed on is the position in itemsWithAds.
            if (!onImpressionWasTriggered.value) {
                onCurrentItemCard(itemCard, currentIndex.intValue)
                onImpressionWasTriggered.value = true
            }

            when (itemCard) {
                is AdCard -> {
                    header?.let {
                        // When header is null, an ad card shows nothing. Otherwise header is the
                        // ad content, and a finished countdown allows dragging again.
                        TransferCardAdItem(
                            modifier = adCardModifier,
                            showAd = true,
                            isCountdownEnabled = enabled,
                            onClickDismissAd = {
                                dismissAndSwipeToNext(
                                    isSwipeAllowed,
                                    itemsWithAds,
                                    coroutineScope,
                                    currentIndex,
                                    offsetX,
                                    screenWidthPx,
                                    onSwipeAction,
                                    onImpressionWasTriggered
                                )
                            },
                            onCountDownFinish = { allowSwipe(isSwipeAllowed) },
                            adContent = { it() }
                        )
                    }
                }

                is Transaction2 -> content(itemCard, true)
                is RatingItem -> content(itemCard, true)
            }
        }
    }
}

/**
 * Returns how many background layers to draw: 0 on the last item, 0 on the second-to-last item
 * when the last item is an AdCard, and stackDepth otherwise. For a, b, Ad, c, d, Ad, the result at
 * index 4 is 0.
 */
private fun computeNextIndex(itemsWithAds: List<ItemCard>, stackDepth: Int, currentIndex: Int): Int {
    val lastIndex = itemsWithAds.lastIndex
    val isPenultimateAndLastIsAd = itemsWithAds.lastOrNull() is AdCard
    return when {
        currentIndex >= lastIndex -> 0
        currentIndex == lastIndex - 1 && isPenultimateAndLastIsAd -> 0
        else -> stackDepth
    }
}

/**
 * The state is read inside the offset lambda, so drags move the card during layout without
 * recomposing; the value is rounded to whole pixels.
 */
private fun computeSwipeOffset(offsetX: Animatable<Float, AnimationVector1D>): IntOffset {
    return IntOffset(offsetX.value.roundToInt(), 0)
}

/**
 * Allows dragging again before advancing, because swipeToNext itself never reads the flag.
 */
private fun dismissAndSwipeToNext(
    isSwipeAllowed: MutableState<Boolean>,
    itemsWithAds: List<ItemCard>,
    coroutineScope: CoroutineScope,
    currentIndex: MutableIntState,
    offsetX: Animatable<Float, AnimationVector1D>,
    screenWidthPx: Float,
    onSwipeAction: () -> Unit,
    onImpressionWasTriggered: MutableState<Boolean>,
) {
    isSwipeAllowed.value = true
    swipeToNext(
        itemsWithAds,
        coroutineScope,
        currentIndex,
        offsetX,
        screenWidthPx,
        onSwipeAction,
        isSwipeAllowed,
        onImpressionWasTriggered
    )
}

/**
 * Called when the ad countdown finishes, so drags move the card once more.
 */
private fun allowSwipe(isSwipeAllowed: MutableState<Boolean>) {
    isSwipeAllowed.value = true
}

private fun swipeToNext(
    itemsWithAds: List<ItemCard>,
    coroutineScope: CoroutineScope,
    currentIndex: MutableIntState,
    offsetX: Animatable<Float, AnimationVector1D>,
    screenWidthPx: Float,
    onSwipeAction: () -> Unit,
    isSwipeAllowed: MutableState<Boolean>,
    onImpressionWasTriggered: MutableState<Boolean>
) {
    val lastIdx = itemsWithAds.lastIndex
    val isPenultimateAndLastIsAd = itemsWithAds.lastOrNull() is AdCard
    // A trailing ad is never reached by swiping: from the card before it, the top card only
    // bounces back over 200ms.
    if (currentIndex.intValue == lastIdx - 1 && isPenultimateAndLastIsAd) {
        coroutineScope.launch { offsetX.animateTo(0f, tween(200)) }
    } else if (currentIndex.intValue >= lastIdx) {
        // On the last card, a left swipe just snaps the card back to the centre.
        coroutineScope.launch { offsetX.snapTo(0f) }
    } else {
        coroutineScope.launch {
            // animateTo suspends until the card is fully off screen to the left. The index changes
            // only after that, and the offset snaps back afterwards, so the new card appears in
            // place rather than the old one flashing back at the centre.
            offsetX.animateTo(-screenWidthPx, tween(300))
            currentIndex.intValue = (currentIndex.intValue + 1).coerceAtMost(lastIdx)
            val newItem = itemsWithAds[currentIndex.intValue]
            // Arriving on an ad locks dragging until the countdown ends or the ad is dismissed.
            if (newItem is AdCard) isSwipeAllowed.value = false
            offsetX.snapTo(0f)
            // The callback runs after the index has changed and the offset is back at zero.
            onSwipeAction()
            onImpressionWasTriggered.value = false
        }
    }
}

private fun swipeToPrevious(
    coroutineScope: CoroutineScope,
    currentIndex: MutableIntState,
    offsetX: Animatable<Float, AnimationVector1D>,
    screenWidthPx: Float,
    itemsWithAds: List<ItemCard>,
    onSwipeAction: () -> Unit,
    isSwipeAllowed: MutableState<Boolean>,
    onImpressionWasTriggered: MutableState<Boolean>,
) {
    // On the first card, a right swipe only snaps the card back.
    if (currentIndex.intValue > 0) {
        coroutineScope.launch {
            offsetX.animateTo(screenWidthPx, tween(300))
            currentIndex.intValue = (currentIndex.intValue - 1).coerceAtLeast(0)
            val prevItem = itemsWithAds[currentIndex.intValue]
            // Moving back onto an ad locks dragging, just as moving forward onto one does.
            if (prevItem is AdCard) isSwipeAllowed.value = false
            offsetX.snapTo(0f)
            onSwipeAction()
            onImpressionWasTriggered.value = false
        }
    } else {
        coroutineScope.launch { offsetX.snapTo(0f) }
    }
}
