/*
 * Renders the transfer-market screen: a top app bar with a back button, a 100 dp slot for a top
 * ad, a row for tabs, and then either a swipeable stack of transfer cards or a loading spinner.
 * TransferMarketRoute starts the fetch on a file-level TransferMarketViewModel and collects its
 * state. When that state is State.Success, TransferMarket picks a horizontal or vertical swipe
 * component by orientation and hands each transaction to TranferCardHero, which maps it onto the
 * TransferCardHero component. User actions are passed up through callback parameters, and the
 * insets, title font and back icon size scale with the screen size class.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.utils.toColor
import com.selvoro.globoui.components.atoms.tags.NegotiationStatus
import com.selvoro.globoui.components.atoms.transfermarket.HorizontalSwipeCard
import com.selvoro.globoui.components.atoms.transfermarket.VerticalSwipeCard
import com.selvoro.globoui.components.molecule.compoundcomponents.PollState
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import com.selvoro.globoui.components.organism.TransferCardHero
import com.selvoro.globoui.components.utils.ImageSource
import com.selvoro.globoui.components.utils.AnnotatedLabel
import com.selvoro.globoui.components.utils.TransferMarketSizes
import com.selvoro.transfermarket.extension.toNegotiationStatus
import com.selvoro.transfermarket.presentation.viewmodel.State
import com.selvoro.transfermarket.presentation.viewmodel.TransferMarketViewModel

import app.team.model.ItemCard
import app.team.model.Transaction2

import app.zenvira.VoteState

import ui.theme.FontFamilies.primaryFontFamily

import org.koin.java.KoinJavaComponent

// Black text on light backgrounds, white on dark ones; black when the color is missing or invalid.
private fun luminanceValidation(
    backgroundColor: String?,
): Color {
    // A null color string skips parsing and falls through to the black default at the end.
    if (backgroundColor != null) {
        // toColor can return null, and that case also ends at the black default.
        val color = backgroundColor.toColor()
        if (color != null) {
            // Luminance runs from 0 to 1, with 0.5 as the split. White (1.0) gives Black, and pure
            // red (about 0.21) gives White. A value of exactly 0.5 counts as dark.
            return if (color.luminance() > 0.5f) Color.Black else Color.White
        }
    }
    return Color.Black
}


/**
 * Adapts one Transaction2 to the TransferCardHero component. Absent fields become empty strings or
 * fixed fallbacks, and each callback is wrapped so that it receives the transaction's url, videoId
 * or poll url. The caller supplies the poll state, focus and activated thumb, and nothing here
 * keeps state between recompositions.
 */
@Composable
private fun TranferCardHero(
    transaction: Transaction2,
    onVideoClick: (Int?) -> Unit,
    onKnowMoreClick: (String) -> Unit,
    onThumbClick: (Thumb, String) -> Unit,
    onShareClick: (String) -> Unit,
    onReadNewsClick: (String) -> Unit,
    voteState: VoteState = VoteState.Idle,
    enabled: Boolean,
    thumb: Thumb,
    onClickContentExtra: (@Composable () -> Unit)?,
) {
    // The destination team's badge fills both badgeImageFormatter and secondTeamImageTransfer, and
    // the origin team's badge fills firstTeamImageTransfer. The destination's primary color tints
    // the transfer icon, with gray as the fallback, but the card background is only ever black or
    // white. A primary with luminance above 0.5, or a missing or unparseable one, gives a black
    // background with white text; a darker one gives a white background with black text. Inside
    // thumbButtonClickEvent, thumb is the clicked value, not the thumb parameter. The video
    // content is shown only when videoId is non-null.
    TransferCardHero(
        playerName = transaction.entityPlayer?.name.orEmpty(),
        playerPosition = transaction.entityPlayer?.position.orEmpty(),
        playerInfo = transaction.transferValue.orEmpty(),
        badgeImageFormatter = ImageSource(
            transaction.goingTo?.badgeUrl.orEmpty(),
            ""
        ),
        iconTransferColor = transaction.goingTo?.colors?.primary?.toColor() ?: Color.Gray,
        playerImageFormatter = ImageSource(
            transaction.entityPlayer?.photoUrl.orEmpty(),
            ""
        ),
        firstTeamImageTransfer = ImageSource(
            transaction.comingFrom?.badgeUrl.orEmpty(),
            ""
        ),
        secondTeamImageTransfer = ImageSource(
            transaction.goingTo?.badgeUrl.orEmpty(),
            ""
        ),
        backgroundColor = luminanceValidation(
            transaction.goingTo?.colors?.primary
        ),
        isSingleTransfer = false,
        // The text contrasts with the card's background, which luminanceValidation gives.
        textColor = luminanceValidation(
            transaction.goingTo?.colors?.primary
        ).let { if (it == Color.Black) Color.White else Color.Black },
        readNewsOnClickEvent = {
            onReadNewsClick(
                transaction.url.orEmpty()
            )
        },
        transferStatus = transaction.status?.toNegotiationStatus() ?: NegotiationStatus.NEGOTIATING,
        playVideoClickEvent = {
            onVideoClick(transaction.videoId)
        },
        newsText = AnnotatedLabel(
            text = transaction.relatedContent?.title.orEmpty()
        ),
        knowMoreClickEvent = {
            onKnowMoreClick(transaction.url.orEmpty())
        },
        statePoll = when (voteState) {
            // VoteState maps one to one onto PollState. Result passes its thumbs-down count first
            // and its thumbs-up count second.
            VoteState.Idle -> PollState.Default
            VoteState.Loading -> PollState.Loading
            is VoteState.Result -> PollState.Result(voteState.thumbsDownResult, voteState.thumbsUpResult)
        },
        thumbButtonClickEvent = { thumb ->
            onThumbClick(
                thumb,
                transaction.poll?.url.orEmpty()
            )
        },
        shareButtonClickEvent = {
            onShareClick(transaction.url.orEmpty())
        },
        isInFocus = enabled,
        pollActivatedThumb = thumb,
        playerViewContent = if (transaction.videoId != null) onClickContentExtra else null,
    )
}

/**
 * Draws nothing unless state is State.Success with a non-null transactions list. The same inputs
 * reach the two swipe components under different names: visibleItems becomes stackDepth or
 * restartIndex, itemsPerPage becomes adInsertIndex or adInterval, and enabled becomes enabled or
 * showAdContent.
 */
@Composable
private fun TransferMarket(
    state: State?,
    orientation: SwipeOrientation,
    visibleItems: Int,
    itemsPerPage: Int,
    enabled: Boolean,
    contentTag: String?,
    onVideoClick: (Int?) -> Unit,
    onKnowMoreClick: (String) -> Unit,
    onThumbClick: (Thumb, String) -> Unit,
    onShareClick: (String) -> Unit,
    onReadNewsClick: (String) -> Unit,
    onItemSwiped: (ItemCard, Int) -> Unit,
    onRetryClick: () -> Unit,
    voteState: VoteState = VoteState.Idle,
    thumb: Thumb,
    boxAdContent: @Composable () -> Unit,
    onClickContentExtra: (@Composable () -> Unit)?,
) {
    if (state is State.Success) {
        val transactions = state.transferMarketData.transactions
        if (transactions != null) {
            when (orientation) {
                SwipeOrientation.HORIZONTAL -> {
                    // Here boxAdContent fills the header slot, whereas the vertical variant uses
                    // it as ad card content. The enabled value given to the content lambda comes
                    // from the swipe component and shadows the outer enabled. That per-card value
                    // is what TranferCardHero forwards as isInFocus.
                    HorizontalSwipeCard(
                        transactions = transactions,
                        stackDepth = visibleItems,
                        adInsertIndex = itemsPerPage,
                        enabled = enabled,
                        onCurrentItemCard = onItemSwiped,
                        goToCurrentTransaction = contentTag,
                        adCardModifier = Modifier,
                        header = boxAdContent,
                        content = { transaction,
                                    enabled ->
                            TranferCardHero(
                                transaction = transaction as Transaction2,
                                onVideoClick = onVideoClick,
                                onKnowMoreClick = onKnowMoreClick,
                                onThumbClick = onThumbClick,
                                onShareClick = onShareClick,
                                onReadNewsClick = onReadNewsClick,
                                voteState = voteState,
                                enabled = enabled,
                                thumb = thumb,
                                onClickContentExtra = onClickContentExtra
                            )
                        }
                    )
                }

                SwipeOrientation.VERTICAL -> {
                    // Each item is cast to Transaction2 before rendering, so the list is expected
                    // to hold only that type; any other ItemCard would throw a ClassCastException.
                    VerticalSwipeCard(
                        transactions = transactions,
                        restartIndex = visibleItems,
                        adInterval = itemsPerPage,
                        showAdContent = enabled,
                        onCurrentItemCard = onItemSwiped,
                        goToCurrentTransaction = contentTag,
                        adCardModifier = Modifier,
                        adCardContent = boxAdContent,
                        content = { transaction,
                                    enabled ->
                            TranferCardHero(
                                transaction = transaction as Transaction2,
                                onVideoClick = onVideoClick,
                                onKnowMoreClick = onKnowMoreClick,
                                onThumbClick = onThumbClick,
                                onShareClick = onShareClick,
                                onReadNewsClick = onReadNewsClick,
                                voteState = voteState,
                                enabled = enabled,
                                thumb = thumb,
                                onClickContentExtra = onClickContentExtra
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Resolved from Koin once, when this file's top-level properties are first initialized. It is then
 * shared by every TransferMarketRoute call, so all instances of the screen read and drive the same
 * view model state.
 */
private val viewModel = KoinJavaComponent.getKoin().get<TransferMarketViewModel>()


/**
 * Screen entry point. The id selects what getTransfermarketData loads, and most other parameters
 * pass straight through to TransferMarket and TranferCardHero. With the defaults, a vertical stack
 * is shown with visibleItems and itemsPerPage both set to 2. The parameters enabled,
 * pollActivatedThumb and the two ad slots have no defaults and must be supplied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferMarketRoute(
    id: String,
    orientation: SwipeOrientation = SwipeOrientation.VERTICAL,
    visibleItems: Int = 2,
    itemsPerPage: Int = 2,
    contentTag: String? = null,
    onVideoClick: (Int?) -> Unit = {},
    onKnowMoreClick: (String) -> Unit = {},
    onThumbClick: (Thumb, String) -> Unit = { _, _ -> },
    onShareClick: (String) -> Unit = {},
    onBackClick: () -> Unit = { },
    onReadNewsClick: (String) -> Unit = { },
    onItemSwiped: (ItemCard, Int) -> Unit = { _, _ -> },
    onRetryClick: () -> Unit = { },
    onTabClick: (String, Int, Int?) -> Unit = { _, _, _ -> },
    voteState: VoteState = VoteState.Idle,
    enabled: Boolean,
    pollActivatedThumb: Thumb,
    topAdContent: @Composable () -> Unit,
    boxAdContent: @Composable () -> Unit,
    onClickContentExtra: (@Composable () -> Unit)? = null
) {
    // Collects only while the lifecycle is at least STARTED, and its current value decides below
    // whether cards or the spinner are shown.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    val tabs = remember {
        listOf(
            "Últimas",
            "Live"
        )
    }

    // Read from LocalConfiguration, so a rotation or window resize recomposes with a new size
    // class, and every size derived below follows it.
    val screenSize = TransferMarketSizes.fromConfiguration(LocalConfiguration.current)

    // Small and Medium share the 5 dp top inset for the tab row, and every other size class gets
    // 20 dp.
    val topInset = when (screenSize) {
        TransferMarketSizes.Small -> 5.dp
        TransferMarketSizes.Medium -> 5.dp
        else -> 20.dp
    }

    val titleFontSize = when (screenSize) {
        TransferMarketSizes.Small -> 13.sp
        TransferMarketSizes.Medium -> 15.sp
        else -> 20.sp
    }

    // Font size for the bar's title text: 15 sp on Small, 17 sp on Medium and 20 sp otherwise.
    val subtitleFontSize = when (screenSize) {
        TransferMarketSizes.Small -> 15.sp
        TransferMarketSizes.Medium -> 17.sp
        else -> 20.sp
    }

    // Back icon size: 10 dp on Small, 15 dp on Medium and 20 dp otherwise.
    val sizeForIcon = when (screenSize) {
        TransferMarketSizes.Small -> 10.dp
        TransferMarketSizes.Medium -> 15.dp
        else -> 20.dp
    }

    // Keyed on Unit, so the fetch runs once each time the route enters composition. A different id
    // passed while the route stays composed does not start a new fetch.
    LaunchedEffect(Unit) {
        viewModel.getTransfermarketData(id)
    }

    // The pinned behavior keeps the bar in place while content scrolls. Wiring its
    // nestedScrollConnection on the Scaffold lets the bar switch to scrolledContainerColor, which
    // is also Gray130 here, so the bar looks the same either way.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier
            .nestedScroll(connection = scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The 0.5 and 1 weights split the width left over after the title at a 1:2
                        // ratio, so the title sits left of center. With 240 dp free, 80 dp go
                        // before it and 160 dp after.
                        Spacer(modifier = Modifier.weight(0.5f))

                        Text(
                            text = "Vai e vem do Mercado",
                            color = Color.White,
                            fontSize = subtitleFontSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = primaryFontFamily,
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.weight(1f))
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = { onBackClick() },
                    ) {
                        // Sized by sizeForIcon and tinted white so it stands out against the
                        // Gray130 bar.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back_white),
                            contentDescription = "Voltar",
                            modifier = Modifier
                                .size(sizeForIcon),
                            tint = Color.White,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Gray130,
                    scrolledContainerColor = Gray130,
                ),
                scrollBehavior = scrollBehavior,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .background(Gray130)
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 100 dp height keeps the layout below at the same position, whatever
                // topAdContent draws or even if it draws nothing.
                Box(
                    modifier = Modifier
                        .height(100.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    topAdContent()
                }

                // The row's top padding uses topInset, so its gap below the ad slot follows the
                // size class.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 15.dp,
                            top = topInset
                        ),
                    horizontalArrangement = Arrangement.Start
                ) {
                    itemsIndexed(tabs) { index, tab ->
                    }
                }

                val data = state.value

                // Only State.Success shows cards. Every other value of state falls to the spinner
                // branch.
                when (data) {
                    is State.Success -> {
                        // A 5 dp gap separates the tab row from the card stack.
                        Spacer(modifier = Modifier.height(5.dp))

                        TransferMarket(
                            state = data,
                            orientation = orientation,
                            visibleItems = visibleItems,
                            itemsPerPage = itemsPerPage,
                            enabled = enabled,
                            contentTag = contentTag,
                            onVideoClick = onVideoClick,
                            onKnowMoreClick = onKnowMoreClick,
                            onThumbClick = onThumbClick,
                            onShareClick = onShareClick,
                            onReadNewsClick = onReadNewsClick,
                            onItemSwiped = onItemSwiped,
                            onRetryClick = onRetryClick,
                            voteState = voteState,
                            thumb = pollActivatedThumb,
                            boxAdContent = boxAdContent,
                            onClickContentExtra = onClickContentExtra
                        )
                    }

                    else -> {
                        // The 100 dp top padding shrinks the area the spinner is centered in,
                        // placing it lower than the middle of the remaining space.
                        Box(
                            Modifier
                                .fillMaxSize()
                                .padding(top = 100.dp), Alignment.Center
                        ) {
                            CircularProgressIndicator(color = Color.White)
                        }
                    }
                }
            }
        },
    )
}
