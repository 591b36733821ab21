/*
 * Renders a match's in-game feed in a RecyclerView, built from a LiveData of live events supplied
 * by the host. Each event's plays go to the view model, whose lances LiveData, together with the
 * loaded teams history, drives updateAdapter. That method appends ads, pre-match cards and a live
 * tracker, then hands separate header, penalty, transmission, banner-odds and tracker models to
 * TrDuringAdapter. Binders, built once with the context, route link, video and goal-card share
 * clicks back to the fragment, which forwards them to the host callbacks. The binding exists only
 * after onCreateView, and setupView runs from onViewCreated, so every view-touching method relies
 * on that order.
 */
package com.selvoro.confront.presentation.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentTrDuringBinding
import com.selvoro.confront.domain.entity.AthletesScouts
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.extensions.isPackageInstalled
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.model.ConfrontPenaltiesItemModel
import com.selvoro.confront.model.DuelCardItemModel
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.LiveTrackerItemModel
import com.selvoro.confront.model.TeamsHistoryEdgeItem
import com.selvoro.confront.model.TeamsHistoryItemModel
import com.selvoro.confront.presentation.adapters.TrDuringAdapter
import com.selvoro.confront.presentation.adapters.binders.AdvertisingBinder
import com.selvoro.confront.presentation.adapters.binders.DuelCardBinder
import com.selvoro.confront.presentation.adapters.binders.LiveTrackerBinder
import com.selvoro.confront.presentation.adapters.binders.PenaltyBinder
import com.selvoro.confront.presentation.adapters.binders.PreMatchHeaderBinder
import com.selvoro.confront.presentation.adapters.binders.TeamsHistoryBinder
import com.selvoro.confront.presentation.adapters.binders.TrDuringItemBinder
import com.selvoro.confront.presentation.adapters.binders.TransmissionBinder
import com.selvoro.confront.presentation.adapters.holders.LiveBroadcastingItemModel
import com.selvoro.confront.presentation.components.goalcard.GoalCardData
import com.selvoro.confront.presentation.components.goalcard.GoalCardListener
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.GoalCardSharedContentView
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.SocialMedia
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.Type
import com.selvoro.confront.presentation.components.prematch.PreMatchConfrontHeaderModel
import com.selvoro.confront.presentation.fragments.transmission.TransmissionListener
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.core.BaseFragment
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.dortavik.commercial.Commercial
import com.dortavik.multicontent.core.util.SvgConverter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Takes its data source and callbacks through the constructor. Every callback except playVideo is
 * optional and is invoked with a null check. includeBannerOdds decides whether a banner-odds ad
 * item is built at all.
 */
class TrDuringFragment(
    private val confrontLiveData: LiveData<ConfrontLiveEvent>,
    private val playVideo: (Int) -> Unit,
    private val transmissionListener: TransmissionListener? = null,
    private val onChangeShadowVisibility: ((Boolean) -> Unit)? = null,
    private val includeBannerOdds: Boolean = false,
    private val goalCardListener: GoalCardListener? = null,
) : BaseFragment() {

    /**
     * Set in onCreateView. The binding getter throws if it is read before that point.
     */
    private var _binding: FragmentTrDuringBinding? = null
    private val binding get() = _binding!!
    /**
     * Built at most once, by setupBannerOdds. It is then passed unchanged to every adapter update.
     */
    private var customAdItem: AdvertisingEdgeItem? = null
    /**
     * Kept between updates. It is only reassigned when the live event has transmission video, so
     * an empty list leaves the previous value in place.
     */
    private var confrontTransmissionView: LiveBroadcastingItemModel? = null

    private val viewModel: TrDuringViewModel by viewModel()

    private val svgConverter = SvgConverter()

    private val confrontTracker: ConfrontTracking by inject()

    /**
     * Lets the block binder load images through Glide, scoped to this fragment's lifecycle. The
     * target size and placeholder come from the caller.
     */
    private val blockImageLoader = object : ImageLoaderInterface {
        override fun loadImage(
            url: String,
            imageView: ImageView,
            width: Int,
            height: Int,
            @DrawableRes placeholderId: Int
        ) {
            Glide.with(this@TrDuringFragment)
                .load(url)
                .override(width, height)
                .placeholder(placeholderId)
                .into(imageView)
        }
    }

    /**
     * Lazy, so getBindersList first runs when setupView assigns the adapter, after the fragment
     * has a context. The binder list is fixed from then on.
     */
    private val adapter by lazy { TrDuringAdapter(getBindersList()) }

    /**
     * MORE is always offered. Any other network is kept only if at least one of its packages is
     * installed. Without a context the result is just MORE.
     */
    private fun filterShareBarOptions() = SocialMedia.values().filter { socialMedia ->
        socialMedia == SocialMedia.MORE || context?.let { context ->
            socialMedia.packages.any { packageName -> context.isPackageInstalled(packageName) }
        } == true
    }

    /**
     * Returns an empty binder list if the fragment has no context. The ad factory is shared by the
     * item binder and the live tracker binder. The user id falls back to an empty string when the
     * id manager returns null.
     */
    private fun getBindersList() = context?.let { context ->
        val globoId = GloboIdManager.getGloboIdUser(context)?.globoID.orEmpty()
        val adRequest = Commercial.createStandardAdFactory(
            context = context,
            globoId = globoId
        )

        // The binders are given in this order to TrDuringAdapter.
        listOf(
            TrDuringItemBinder(
                loadBanner = adRequest,
                imageLoader = blockImageLoader,
                svgStrToBitmap = { url ->
                    svgConverter.convert(url) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                },
                urlClickedListener = this::startUrl,
                videoClickedListener = this::startVideo,
                getAthletesScouts = this::getAthletesScouts,
                goalCardListener = object : GoalCardListener {
                    // Forwards the sheet's share choice unchanged to the host listener.
                    override fun onBottomSheetShareButtonClick(socialMedia: SocialMedia, withScoreboard: Boolean) {
                        goalCardListener?.onBottomSheetShareButtonClick(socialMedia, withScoreboard)
                    }

                    // Opens the share bottom sheet before notifying the host listener of the card
                    // click.
                    override fun onCardShareButtonClick(data: GoalCardData) {
                        onShareGoalClick(data = data)
                        goalCardListener?.onCardShareButtonClick(data)
                    }

                    // Only forwarded. The fragment itself does nothing on a card view.
                    override fun onCardView() {
                        goalCardListener?.onCardView()
                    }
                },
                confrontTracker = confrontTracker
            ),
            PreMatchHeaderBinder(),
            AdvertisingBinder(isPostGame = false),
            TransmissionBinder({ transmissionListener?.onTransmissionClickListener() }, confrontTracker = confrontTracker),
            PenaltyBinder(),
            DuelCardBinder(),
            LiveTrackerBinder(adRequest),
            TeamsHistoryBinder()
        )
    } ?: listOf()

    /**
     * Shows the share sheet on the child fragment manager. Share options are passed as a lambda,
     * so the installed-package check runs when the sheet asks for them.
     */
    private fun onShareGoalClick(data: GoalCardData) {
        ShareGoalCardFragment.newInstance(
            data = data,
            getShareBarOptions = { filterShareBarOptions() },
            onShare = { socialMedia, withScoreboard ->
                goalCardListener?.onBottomSheetShareButtonClick(socialMedia, withScoreboard)
            }
        ).show(childFragmentManager, "ShareGoalCardFragment")
    }

    /**
     * Reads the latest live value at call time. It yields an empty list when no event has arrived
     * yet.
     */
    internal fun getAthletesScouts(): List<AthletesScouts> {
        return confrontLiveData.value?.compiledData?.getAthletesScouts() ?: emptyList()
    }

    /**
     * Needs a live binding, so call it only while the view exists. A detached fragment returns
     * without doing anything.
     */
    fun renderGoalCardSharedContent(
        type: Type,
        data: GoalCardData,
        showScoreboard: Boolean,
        onBitmapCreated: (Bitmap) -> Unit
    ) {
        val context = context ?: return
        // Clears the container first, so only one shared-content view is present at a time.
        binding.trGoalCardSharedContentContainer.removeAllViews()
        // Wraps the classic GoalCardSharedContentView in a ComposeView through AndroidView.
        // onBitmapCreated is passed straight to that view.
        ComposeView(context).apply {
            setContent {
                AndroidView(
                    factory = { context ->
                        GoalCardSharedContentView(context, type, data, showScoreboard, onBitmapCreated)
                    }
                )
            }
        }.let { composeView ->
            binding.trGoalCardSharedContentContainer.addView(composeView)
        }
    }

    /**
     * Runs on every event, but the customAdItem null check means only the first event's ad data,
     * match ids and period are used. It also writes four targeting entries into that event's
     * adCustomData map.
     */
    private fun setupBannerOdds(confront: ConfrontLiveEvent) {
        if (includeBannerOdds && customAdItem == null) {
            val advertisingData = confront.getAdvertisingData()
            advertisingData.adCustomData[TVG_POS_KEY] = TVG_POS_VALUE_BANNER_ODDS
            advertisingData.adCustomData[PAGE_TYPE_KEY] = PAGE_TYPE_VALUE_BANNER_ODDS
            advertisingData.adCustomData[MATCH_ID_KEY] = confront.match.matchId
            advertisingData.adCustomData[LEAGUE_ID_KEY] = confront.match.leagueId
            customAdItem = AdvertisingEdgeItem(
                advertisingData = advertisingData,
                isBannerOdds = true,
                period = confront.period
            )
        }
    }

    /**
     * Processes the current live value right away, then observes later events. Each event re-sends
     * its plays and requests the teams history for its match id.
     */
    private fun setupView() {
        confrontLiveData.value?.let { confront ->
            setupBannerOdds(confront = confront)
            viewModel.processPlays(confront.compiledData.getDuringEdgesList())
            viewModel.loadTeamsHistory(confront.match.matchId.toInt())
        }
        confrontLiveData.observe(viewLifecycleOwner) { confront ->
            setupBannerOdds(confront)
            viewModel.processPlays(confront.compiledData.getDuringEdgesList())
            viewModel.loadTeamsHistory(confront.match.matchId.toInt())
        }
        // When the history arrives, it re-renders with the current plays so the history card can
        // appear. Nothing is rendered before a live event exists.
        viewModel.teamsHistory.observe(viewLifecycleOwner) {
            if (confrontLiveData.value != null) {
                updateAdapter(viewModel.lances.value.orEmpty())
            }
        }
        binding.recyclerDuringTR.apply {
            // With a fixed size, a cache of 150 item views and no item animator, feed updates do
            // not run RecyclerView change animations.
            setHasFixedSize(true)
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = this@TrDuringFragment.adapter
            itemAnimator = null
        }

        // Only registered when the host wants a shadow toggle. It passes true while the list can
        // still scroll up, meaning it is not at the top, and it is re-checked whenever the scroll
        // state changes.
        onChangeShadowVisibility?.let { changeVisibility ->
            binding.recyclerDuringTR.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val canScrollUp = binding.recyclerDuringTR.canScrollVertically(SCROLL_UP)
                    changeVisibility(canScrollUp)
                }
            })
        }

        viewModel.lances.observe(viewLifecycleOwner) { itemList ->
            itemList?.let {
                // The layout manager is assumed to be a LinearLayoutManager; this cast throws
                // otherwise.
                val layoutManager = binding.recyclerDuringTR.layoutManager as LinearLayoutManager
                // The scroll state is saved before the update. It is restored only when position 0
                // was visible, so a user at the top stays there; otherwise the layout manager
                // keeps its own anchoring.
                val state = layoutManager.onSaveInstanceState()
                val isFirstVisibleItem = layoutManager.findFirstVisibleItemPosition() == 0
                updateAdapter(itemList = it)
                if (isFirstVisibleItem) {
                    layoutManager.onRestoreInstanceState(state)
                }
            }
        }

        viewModel.showProgressBar.observe(viewLifecycleOwner) {
            binding.progressTrDuring.isVisible = it
        }
    }

    /**
     * USE_MOCK is false, so the url is always passed to the view model. isExternal is not read.
     */
    internal fun startUrl(url: String, isExternal: Boolean) {
        if (!USE_MOCK) {
            viewModel.navigateTo(url = url)
        }
    }

    /**
     * The Long id is narrowed with toInt before reaching the host's playVideo.
     */
    internal fun startVideo(videoId: Long, videoUrl: String, isVertical: Boolean) {
        if (!USE_MOCK) {
            playVideo(videoId.toInt())
        }
    }

    /**
     * Does nothing until a live event exists. It copies the incoming plays and appends extra items
     * in order: tracker ad, duel card, teams history, then a feed ad. Optional models that do not
     * apply are passed as null.
     */
    private fun updateAdapter(
        itemList: List<EdgeItem>,
    ) {
        confrontLiveData.value?.let { confront ->
            val match = confront.match

            var confrontPrematchHeaderItemModel: PreMatchConfrontHeaderModel? = null
            var duelCardItemMode: DuelCardItemModel? = null
            var teamsHistoryItemModel: TeamsHistoryItemModel? = null

            // The pre-match cards are built only before the pre-match period. The duel card also
            // needs non-empty match-sheet text, and the history card needs history the view model
            // has already loaded.
            if (confront.isBeforePreMatch()) {
                duelCardItemMode = confront.matchSheet?.plainText?.takeIf { it.isNotEmpty() }
                    ?.let { DuelCardItemModel(
                        homeTeamName = confront.match.home.popularName,
                        awayTeamName = confront.match.away.popularName,
                        plainText = it ,
                        period = confront.period
                    ) }

                teamsHistoryItemModel = viewModel.teamsHistory.value?.let { teamsHistory ->
                    TeamsHistoryItemModel(
                        teamsHistory = teamsHistory,
                        homeTeamShieldUrl = match.home.badgeSvg,
                        awayTeamShieldUrl = match.away.badgeSvg,
                        period = confront.period
                    )
                }

                confrontPrematchHeaderItemModel = confrontLiveData.value?.let { confront ->
                    PreMatchConfrontHeaderModel(
                        homeTeamName = confront.match.home.popularName,
                        awayTeamName = confront.match.away.popularName,
                        championshipName = confront.match.phase.championshipEdition?.championship?.name.orEmpty(),
                        phaseName = confront.match.phase.name.orEmpty(),
                        locationName = confront.match.location.popularName,
                        homeBadge = confront.match.home.badgeSvg,
                        awayBadge = confront.match.away.badgeSvg,
                        period = confront.period
                    )

                }
            }

            var penaltyItemModel: ConfrontPenaltiesItemModel? = null

            // Counts scored penalties per side. An edge counts for home when its team id equals
            // the home id, and for away otherwise. Edges with no team id, or that were not scored,
            // are skipped. For example, home scored, away missed, home scored and away scored give
            // 2 and 1.
            if (confront.period.id == PeriodId.PENALIDADES || confront.period.id == PeriodId.AGUARDANDO_PENALIDADES) {
                val awayTeam = confront.match.away
                val homeTeam = confront.match.home
                val homeTeamId = homeTeam.id
                val penalties = confront.compiledData.getPenaltyEdges()
                var scoredAway = 0
                var scoredHome = 0

                penalties.forEach { penaltyTrItem ->
                    val penaltyHasScored = penaltyTrItem.penaltyHasScored

                    penaltyTrItem.teamDetails?.id?.let { teamId ->
                        if (penaltyHasScored.not()) return@let
                        if (teamId == homeTeamId) {
                            scoredHome++
                        } else {
                            scoredAway++
                        }
                    }
                }

                // The team of the first penalty edge in list order, or null when there are no
                // edges.
                val firstTeamPenalties = penalties.firstOrNull()?.teamDetails?.id
                penaltyItemModel = ConfrontPenaltiesItemModel(
                    homeTeam = homeTeam,
                    awayTeam = awayTeam,
                    penalties = penalties,
                    homePenaltyGoals = scoredHome,
                    awayPenaltyGoals = scoredAway,
                    firstPenaltyTeamId = firstTeamPenalties,
                    period = confront.period
                )
            }

            if (confront.transmissionVideo.isNotEmpty()) {
                // Reset first, so the model exists only while a transmission listener is set.
                confrontTransmissionView = null
                transmissionListener?.let {
                    confrontTransmissionView = LiveBroadcastingItemModel(
                        R.string.confront_transmission_tag_title,
                        confront.period
                    )
                }
            }

            val itemListUpdated = itemList.toMutableList()

            // The tracker is used outside post-game, when the event has a url, and once the match
            // is past the pre-match stage. In that case an INSERT-positioned ad is appended to the
            // feed, and the same ad data is carried in the tracker model.
            val trackerItemModel = if (confront.period.id != PeriodId.POS_JOGO &&
                (confront.url.isNotEmpty() && confront.url.length > 0) && !confront.isBeforePreMatch()
            ) {
                // Duplicated, so the INSERT position does not change the event's own advertising
                // data.
                val inlineAdvertising = confront.getAdvertisingData().duplicate()
                inlineAdvertising.adCustomData[TVG_POS_KEY] = VALUE_TVG_POS_INSERT
                itemListUpdated.add(
                    element = (AdvertisingEdgeItem(
                        advertisingData = inlineAdvertising,
                        period = confront.period
                    ))
                )
                LiveTrackerItemModel(
                    period = confront.period,
                    url = confront.liveTrackerUrl,
                    periodId = confront.period.id,
                    adItem = (AdvertisingEdgeItem(
                        advertisingData = inlineAdvertising,
                        period = confront.period
                    )) )
            } else {
                null
            }

            duelCardItemMode?.let {
                itemListUpdated.add(
                    DuelCardItemModel(
                        homeTeamName = it.homeTeamName,
                        awayTeamName = it.awayTeamName,
                        plainText = it.plainText,
                        period = confront.period
                    )
                )
            }

            teamsHistoryItemModel?.let {
                itemListUpdated.add(element = (TeamsHistoryEdgeItem(it)))
            }

            // A FEED_M ad closes the pre-game cards unless the list is empty or already ends with
            // an ad. For example, plays followed by a duel card get one ad, while a list ending
            // with the tracker's ad gets none.
            if (hasPreGameWidgets(teamsHistoryItemModel, duelCardItemMode) && itemListUpdated.isNotEmpty() && itemListUpdated.last() !is AdvertisingEdgeItem
            ) {
                val inlineAdvertising = confront.getAdvertisingData().duplicate()
                inlineAdvertising.adCustomData[TVG_POS_KEY] = VALUE_TVG_POS_FEED_M
                itemListUpdated.add(AdvertisingEdgeItem(advertisingData = inlineAdvertising, period = confront.period))
            }

            // The list and the separately built models are handed to the adapter in one call.
            adapter.updateItems(
                trItems = itemListUpdated,
                preMatchHeaderModel = confrontPrematchHeaderItemModel,
                penaltyModel = penaltyItemModel,
                transmissionModel = confrontTransmissionView,
                bannerOddsAdItem = customAdItem,
                liveTrackerModel = trackerItemModel
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, as the fragment framework attaches the
        // returned root itself.
        _binding = FragmentTrDuringBinding.inflate(inflater, container, false)
        return binding.fragmentTrDuringRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set by now, so setupView can touch views and observe with
        // viewLifecycleOwner.
        setupView()
    }

    /**
     * True when at least one pre-game card was built for this update.
     */
    private fun hasPreGameWidgets(
        teamsHistoryModel: TeamsHistoryItemModel?,
        duelCardItemModel: DuelCardItemModel?
    ): Boolean {
        return (teamsHistoryModel != null) || (duelCardItemModel != null)
    }

    companion object {
        /**
         * Forwards each argument, in order and with the same defaults, to the constructor.
         */
        fun newInstance(
            confrontLiveData: LiveData<ConfrontLiveEvent>,
            playVideo: (Int) -> Unit,
            transmissionListener: TransmissionListener? = null,
            onChangeShadowVisibility: ((Boolean) -> Unit)? = null,
            includeBannerOdds: Boolean = false,
            goalCardListener: GoalCardListener? = null,
        ) = TrDuringFragment(
            confrontLiveData,
            playVideo,
            transmissionListener,
            onChangeShadowVisibility,
            includeBannerOdds,
            goalCardListener,
        )

        /**
         * The number of offscreen item views RecyclerView keeps before recycling them.
         */
        private const val RECYCLER_CACHE_SIZE = 150
        private const val ACTIVATE_TRANSMISSION = true
        private const val USE_MOCK = false
        /**
         * Negative direction for canScrollVertically, which checks scrolling toward the top.
         */
        private const val SCROLL_UP = -1
        /**
         * Targeting keys and values written into the ads' adCustomData maps.
         */
        private const val MATCH_ID_KEY = "matchId"
        private const val LEAGUE_ID_KEY = "leagueId"
        private const val PAGE_TYPE_KEY = "tipo_pagina"
        private const val PAGE_TYPE_VALUE_BANNER_ODDS = "tempo-real"
        private const val AD_UNIT_VALUE_BANNER_ODDS = "Testes/Validacao/Odds"
        private const val TVG_POS_KEY = "tvg_pos"
        private const val TVG_PGSTR_KEY = "tvg_pgStr"
        private const val TVG_POS_VALUE_BANNER_ODDS = "HOME1_M"
        private const val VALUE_TVG_POS_INSERT = "INSERT"
        private const val VALUE_TVG_POS_FEED_M = "FEED_M"
    }
}
