/*
 * Hosts a Compose screen inside a fragment and renders a post as a scrolling list of typed content
 * blocks. newInstance initialises MultiContentSDK and then builds the fragment. The fragment takes
 * its view model from Koin and hands it, with the tenant and a listener, to MultiContentScreen.
 * The screen collects two state flows from the view model: one for the post and its loading phase,
 * one for trending articles. It chooses a composable for each block by its type string or data
 * subtype. Taps on links and videos go to the listener, never to navigation inside this code.
 */
package com.dortavik.multicontent.v2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.v2.data.enums.MulticontentEnvironment
import com.dortavik.multicontent.v2.di.MultiContentKoinComponent
import com.dortavik.multicontent.v2.di.MultiContentSDK

import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dortavik.multicontent.data.entity.ApiRawPostCommercial
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.entity.FinalScore
import com.dortavik.multicontent.v2.data.toOffer
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.components.pieces.BackstagePhoto
import com.dortavik.multicontent.v2.presentation.components.pieces.BackstageTable
import com.dortavik.multicontent.v2.presentation.components.pieces.BackstageVideo
import com.dortavik.multicontent.v2.presentation.components.pieces.CardOffer
import com.dortavik.multicontent.v2.presentation.components.pieces.MediaComposable
import com.dortavik.multicontent.v2.presentation.components.pieces.MiniPostItem
import com.dortavik.multicontent.v2.presentation.components.pieces.MultiContentHeader
import com.dortavik.multicontent.v2.presentation.components.pieces.Quote
import com.dortavik.multicontent.v2.presentation.components.pieces.ReviewItem
import com.dortavik.multicontent.v2.presentation.components.pieces.Trending
import com.dortavik.multicontent.v2.presentation.components.pieces.UnderstandTheCase
import com.dortavik.multicontent.v2.presentation.components.pieces.Votacao
import com.dortavik.multicontent.v2.presentation.components.text.HeaderTwoItem
import com.dortavik.multicontent.v2.presentation.components.text.MulticontentText
import com.dortavik.multicontent.v2.presentation.components.text.OrderedListItem
import com.dortavik.multicontent.v2.presentation.components.text.UnorderedListItemText

/**
 * The system recreates it with no arguments: its host activity is then the listener, and the
 * tenant is the one newInstance gave MultiContentSDK.
 */
class MultiContentFragment(
    multiContentListener: MultiContentListener? = null,
    private val tenant: Tenant = MultiContentSDK.tenant
) : Fragment(), MultiContentKoinComponent {

    /**
     * The initializer reads the constructor parameter, which shadows this property inside the
     * initializer. Because the property is lazy, requireActivity runs only on first access, during
     * composition after attachment. If no listener was passed, the host activity must implement
     * MultiContentListener, or the cast throws ClassCastException.
     */
    private val multiContentListener: MultiContentListener by lazy {
        multiContentListener ?: requireActivity() as MultiContentListener
    }

    /**
     * Koin's viewModel delegate resolves lazily on first use and scopes the instance to this
     * fragment. The same instance therefore survives configuration changes while the fragment's
     * ViewModelStore lives.
     */
    private val viewModel: MultiContentViewModel by viewModel()

    companion object {
        // This is the path that sets up the SDK. The default tenant constructor argument reads
        // MultiContentSDK.tenant, so a fragment recreated without arguments relies on init having
        // run earlier in the process.
        fun newInstance(
            context: Context,
            tenant: Tenant,
            url: String,
            environment: MulticontentEnvironment,
            multiContentListener: MultiContentListener
        ): MultiContentFragment {
            // Init runs before construction, so everything the fragment resolves later sees the
            // configured tenant, URL and environment.
            MultiContentSDK.init(
                context,
                tenant,
                url,
                environment
            )
            return MultiContentFragment(multiContentListener, tenant)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment has no XML layout. The whole UI is this ComposeView, and each view
        // recreation starts a fresh composition.
        return ComposeView(requireContext()).apply {
            setContent {
                MultiContentScreen(
                    viewModel = viewModel,
                    tenant = tenant,
                    multiContentListener = multiContentListener
                )
            }
        }
    }
}

/**
 * The opt-in is required by the pull-refresh APIs from Material, which are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MultiContentScreen(viewModel: MultiContentViewModel, tenant: Tenant, multiContentListener: MultiContentListener) {
    // collectAsState recomposes the screen on every emission of each flow. The .value reads give
    // plain snapshots for this composition pass.
    val stateScreen = viewModel.multiContentScreenState.collectAsState().value
    val trendingState = viewModel.trendingState.collectAsState().value
    val post = stateScreen.post
    // Keyed on the view model, the initial load runs once when the screen enters composition, and
    // again only if a different view model is passed. Ordinary recompositions do not re-run it.
    LaunchedEffect(key1 = viewModel) {
        viewModel.getContent()
    }
    // Only the state flow drives the spinner. The onRefresh callback merely asks for a refresh
    // load and does not set REFRESHING itself.
    val refreshing = stateScreen.state == ScreenState.REFRESHING
    val refreshState =
        rememberPullRefreshState(refreshing = refreshing, onRefresh = { viewModel.getContent(true) })

    // LOADING shows a centred spinner. SUCCESS and REFRESHING share the list, so content stays
    // visible during a refresh. ERROR renders nothing.
    when (stateScreen.state) {
        ScreenState.LOADING -> {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The colour comes from tenant.hexColor through toColor, which throws
                // IllegalArgumentException if that string is not 6 or 8 hex digits.
                CircularProgressIndicator(
                    modifier = Modifier.size(64.dp),
                    color = tenant.hexColor.toColor()
                )
            }
        }
        ScreenState.SUCCESS, ScreenState.REFRESHING -> {
            // A Box is used so that the refresh indicator, added after the list, is drawn on top
            // of it.
            Box(
                Modifier
                    .fillMaxSize()
            ) {
                // Show the list if the response is successful:
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(refreshState)
                ) {
                    // The header is always the first item. With a null post it still renders, with
                    // empty strings and author details hidden.
                    item {
                        MultiContentHeader(
                            authorImageUrl = post?.authorImage ?: "",
                            authorName = post?.authorName ?: "",
                            authorBio = post?.authorBio ?: "",
                            title = post?.title ?: "",
                            subtitle = post?.subTitle ?: "",
                            showAuthorDetails = post?.isAuthor ?: false,
                            source = post?.location ?: "",
                            startDate = post?.issued ?: "",
                            endDate = post?.modified ?: ""
                        )
                    }
                    // If the post is null or has no blocks, the list holds only the header.
                    post?.let { it ->
                        if (post.blocks != null) {
                            // These are the indices of every ordered-list block in the whole post,
                            // so numbering runs across the post rather than restarting per run.
                            // For example, types [ordered, unstyled, ordered] give [0, 2], and the
                            // block at index 2 is numbered 2.
                            val orderedListItemIndices = post.blocks.mapIndexedNotNull { index, block ->
                                if (block.type == "ordered-list-item") index else null
                            }
                            // Each block is one lazy item. A block with an unmatched type, or an
                            // atomic block with unmatched data, becomes an item with no content.
                            itemsIndexed(post.blocks) { index, block ->
                                if (block.type == "ordered-list-item") {
                                    // indexOf scans the index list, so for each block this costs
                                    // time proportional to the number of ordered blocks. Adding 1
                                    // turns the zero-based rank into the displayed number.
                                    val position = orderedListItemIndices.indexOf(index) + 1
                                    OrderedListItem(
                                        modifier = Modifier.padding(horizontal = 24.dp),
                                        tenant = tenant,
                                        text = block.text.orEmpty(),
                                        changed = position
                                    )
                                }
                                // "ordered-list-item" is rendered above and is not matched here,
                                // so it falls through to the empty else branch.
                                when (block.type) {
                                    "unstyled" -> {
                                        // Unlike the other text branches, this one passes
                                        // block.text and post.entityMap without orEmpty. Inline
                                        // link taps from all text branches open in the app, with
                                        // openInBrowser = false.
                                        MulticontentText(
                                            modifier = Modifier.padding(
                                                horizontal = 24.dp,
                                                vertical = 7.dp
                                            ),
                                            tenant = tenant,
                                            text = block.text,
                                            styles = block.inlineStyleRanges ?: listOf(),
                                            entities = block.entityRanges ?: listOf(),
                                            entityData = post.entityMap,
                                            onEntityClick = {
                                                multiContentListener.onUrlClicked(
                                                    url = it,
                                                    openInBrowser = false
                                                )
                                            }
                                        )
                                    }
                                    "header-two" -> {
                                        // Level-two headings get the same inline styles, entity
                                        // ranges and link handling as body text. They receive the
                                        // entity map through bodyData.
                                        HeaderTwoItem(
                                            tenant = tenant,
                                            text = block.text.orEmpty(),
                                            inlineStyles = block.inlineStyleRanges ?: listOf(),
                                            entityRanges = block.entityRanges ?: listOf(),
                                            bodyData = post.entityMap.orEmpty(),
                                            onTextChange = {
                                                multiContentListener.onUrlClicked(
                                                    url = it,
                                                    openInBrowser = false
                                                )
                                            }
                                        )
                                    }
                                    "blockquote" -> {
                                        // Block quotes receive only the text, with no styles or
                                        // entities, so inline formatting and links in a quote are
                                        // not passed on.
                                        Quote(
                                            tenant = tenant,
                                            text = block.text
                                        )
                                    }
                                    "unordered-list-item" -> {
                                        // Bullet items are not numbered and need no index
                                        // bookkeeping, unlike ordered items.
                                        UnorderedListItemText(
                                            tenant = tenant,
                                            text = block.text.orEmpty(),
                                            inlineStyles = block.inlineStyleRanges ?: listOf(),
                                            entities = block.entityRanges ?: listOf(),
                                            bodyData = post.entityMap.orEmpty(),
                                            onTextClick = {
                                                multiContentListener.onUrlClicked(
                                                    url = it,
                                                    openInBrowser = false
                                                )
                                            }
                                        )
                                    }
                                    "atomic" -> {
                                        // Atomic blocks carry their payload in block.data, and the
                                        // branch is chosen by its subtype. Any subtype not listed
                                        // renders nothing.
                                        when (block.data) {
                                            is BlockData.CardOfferBlockData -> {
                                                // Offer links pass true as the second argument,
                                                // unlike the text links in this list, which pass
                                                // openInBrowser = false.
                                                CardOffer(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    tenant = tenant,
                                                    offer = block.data.toOffer(),
                                                    onLinkClicked = { multiContentListener.onUrlClicked(it, true) }
                                                )
                                            }
                                            is BlockData.BackstagePhotoData -> {
                                                // Missing photo fields become empty strings, so the
                                                // photo composable always receives non-null text.
                                                BackstagePhoto(
                                                    urlImage = block.data.file?.url.orEmpty(),
                                                    rightsHolder = block.data.rightsHolder.orEmpty(),
                                                    caption = block.data.caption.orEmpty()
                                                )
                                            }
                                            is BlockData.BackstageVideoData -> {
                                                // The thumbnail and the playback URL both come from
                                                // videoMetadata. Tapping does not play inline: it
                                                // hands the video to the listener.
                                                BackstageVideo(
                                                    modifier = Modifier.padding(vertical = 14.dp),
                                                    imageUrl = block.data.videoMetadata?.thumb.orEmpty(),
                                                    caption = block.data.caption.orEmpty(),
                                                    url = block.data.videoMetadata?.urlForConsumption.orEmpty(),
                                                    onClick = {
                                                        multiContentListener.onPlayVideo(
                                                            id = block.data.identifier?.toLong() ?: 0L,
                                                            videoUrl = block.data.videoMetadata?.urlForConsumption ?: "",
                                                            commercialData = ApiRawPostCommercial(
                                                                post.commercial.adAccountId,
                                                                post.commercial.adCustomData,
                                                                post.commercial.adUnit,
                                                                post.commercial.adCms
                                                            ),
                                                            isVertical = block.data.videoMetadata?.isVertical ?: false
                                                        )
                                                    }
                                                )
                                            }
                                            is BlockData.BackstageTableData -> {
                                                // The whole table payload is passed through as it
                                                // is.
                                                BackstageTable(block.data)
                                            }
                                            is BlockData.MiniPostItem -> {
                                                // The mini post's URL is passed as postId and comes
                                                // back through onClick as the url to open in the
                                                // app.
                                                MiniPostItem(
                                                    postImage = block.data.image.orEmpty(),
                                                    onClick = { url ->
                                                        multiContentListener.onUrlClicked(
                                                            url = url,
                                                            openInBrowser = false
                                                        )
                                                    },
                                                    description = block.data.title.orEmpty(),
                                                    tenant = tenant,
                                                    postId = block.data.url.orEmpty()
                                                )
                                            }
                                            is BlockData.Votacao -> {
                                                // The poll receives only its URL and title, each
                                                // defaulting to an empty string.
                                                Votacao(
                                                    tenant = tenant,
                                                    pollUrl = block.data.pollUrl.orEmpty(),
                                                    pollTitle = block.data.pollTitle.orEmpty()
                                                )
                                            }
                                            is BlockData.MoreRead -> {
                                                // While the trending list is empty, this branch
                                                // renders nothing and asks the view model to load
                                                // it. It does so on every composition pass that
                                                // reaches this block, until the flow emits a
                                                // non-empty list.
                                                if (trendingState.isEmpty()) {
                                                    // The upper-cased tenant code goes into the path.
                                                    // For example, code "g1" gives the segment
                                                    // "G1-ANDROID-POST-TOP-user", with five results per
                                                    // page.
                                                    viewModel.getTrending(
                                                        "https://recommendations.example/v3/portal/ab/${
                                                            tenant.code.uppercase()
                                                        }-ANDROID-POST-TOP-user?responseFormat=legacyPublishing&perPage=5"
                                                    )
                                                } else {
                                                    // Once trendingState is non-empty, the collected
                                                    // list renders here, and taps open in the app.
                                                    Trending(
                                                        tenant = tenant,
                                                        articles = trendingState,
                                                        onClick = { url ->
                                                            multiContentListener.onUrlClicked(
                                                                url = url,
                                                                openInBrowser = false
                                                            )
                                                        }
                                                    )
                                                }
                                            }
                                            is BlockData.UnderstandTheCase -> {
                                                // Links from this block open in the browser (openInBrowser =
                                                // true), unlike the other inline and mini-post
                                                // links.
                                                UnderstandTheCase(
                                                    tenant = tenant,
                                                    title = block.data.contentData.title.orEmpty(),
                                                    items = block.data.contentData.items.orEmpty(),
                                                    onClick = { url ->
                                                        multiContentListener.onUrlClicked(
                                                            url = url,
                                                            openInBrowser = true
                                                        )
                                                    }
                                                )
                                            }
                                            is BlockData.ReviewItemBlock -> {
                                                // A final score is either a number or an emoji
                                                // label. The casts below keep whichever it is and
                                                // leave the other null. An absent or different score
                                                // leaves both null.
                                                val score = block.data.finalScore
                                                // For example, DoubleValue(8.5) gives value 8.5f and
                                                // emoji null.
                                                val value = (score as? FinalScore.DoubleValue)?.value?.toFloat()
                                                val emoji = (score as? FinalScore.EmojiValue)?.label

                                                // When reviewType.value is null, fromLabel receives
                                                // an empty label. Each review attribute becomes an
                                                // attribute-to-score pair, in list order.
                                                ReviewItem(
                                                    reviewComment = block.data.reviewComment,
                                                    reviewTitle = block.data.reviewTitle,
                                                    review = Review.fromLabel(block.data.reviewType.value.orEmpty()),
                                                    finalUniqueScore = value,
                                                    emoji = emoji,
                                                    reviewAttributes = block.data.reviews.orEmpty().map { attr -> attr.reviewAttribute to attr.reviewScore }
                                                )
                                            }
                                            is BlockData.MediaPost -> {
                                                // The whole media payload goes to MediaComposable,
                                                // which decides how to show it.
                                                MediaComposable(block.data)
                                            }
                                            else -> {}
                                        }
                                    }
                                    else -> {
                                        // do nothing
                                    }
                                }
                            }

                        }
                    }

                }

                 // The indicator uses the same REFRESHING test as the list's refresh state.
                 // TopCenter pins it above the first item while the list scrolls beneath it.
                 PullRefreshIndicator(
                     stateScreen.state == ScreenState.REFRESHING, refreshState,
                     Modifier.align(Alignment.TopCenter)
                 )
            }
        }
        // The error field of the state is not read, so a failure leaves a blank screen with no
        // retry.
        ScreenState.ERROR -> {

        }
    }
}
