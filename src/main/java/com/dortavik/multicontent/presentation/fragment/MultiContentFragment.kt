/*
 * Shows a scrolling list of content blocks that a view model loads from the url in the arguments,
 * and handles the ads, the top autoplay video and the recommendation playlist around that list. On
 * view creation the fragment gets the view model, builds a GenericAdapter from built-in and
 * caller-supplied binders, asks the view model to open the url and then registers LiveData
 * observers once per view. Loaded lists go to the adapter and the listener, and each load also
 * sets a scroll listener that reports scroll position, recommendation visibility and ad loading. A
 * pull-to-refresh rebuilds the adapter and reopens the url, and flags such as observersRegistered,
 * topBannerLoaded and shouldReloadStickyBanner keep that second pass from repeating one-time work.
 * onDestroyView tears down the banner manager and binding, so every callback reads the binding
 * null-safely.
 */
package com.dortavik.multicontent.presentation.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.bundle.putBooleanIfNotNull
import com.selvoro.architecture.ColorResources
import com.selvoro.architecture.extension.loadImage
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo
import com.selvoro.draftjssdk.draftadapter.GenericAdapter
import com.dortavik.commercial.Commercial
import com.dortavik.commercial.ads.utils.AdTargetingStore
import com.dortavik.multicontent.FavTypes
import com.dortavik.multicontent.MultiContentDraftParam
import com.dortavik.multicontent.MultiContentFavoritesHandler
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.core.di.MultiContentViewModelFactory
import com.dortavik.multicontent.core.util.ConnectionType
import com.dortavik.multicontent.core.util.ImageLoader
import com.dortavik.multicontent.core.util.LoadableData
import com.dortavik.multicontent.core.util.SvgConverter
import com.dortavik.multicontent.core.util.getConnectionType
import com.dortavik.multicontent.core.util.player.PlayerEventActions
import com.dortavik.multicontent.core.util.player.VideoOnTopParameters
import com.dortavik.multicontent.data.entity.ApiRawPostCommercial
import com.dortavik.multicontent.databinding.FragmentMultiContentBinding
import com.dortavik.multicontent.domain.BrandedContent
import com.dortavik.multicontent.domain.MultiContentAd
import com.dortavik.multicontent.domain.MultiContentHeader
import com.dortavik.multicontent.domain.StickyBannerData
import com.dortavik.multicontent.domain.TopBanner
import com.dortavik.multicontent.domain.usecase.VideoStatus
import com.dortavik.multicontent.extension.toPx
import com.dortavik.multicontent.presentation.binders.CustomBlockAsyncGenericBinder
import com.dortavik.multicontent.presentation.binders.HeaderAuthorSignatureBinder
import com.dortavik.multicontent.presentation.binders.HeaderBrandedBinder
import com.dortavik.multicontent.presentation.binders.HeaderFeatureImageBinder
import com.dortavik.multicontent.presentation.binders.HeaderSimpleSignatureBinder
import com.dortavik.multicontent.presentation.binders.MultiContentAdBinder
import com.dortavik.multicontent.presentation.binders.MultiContentBrandedContentBinder
import com.dortavik.multicontent.presentation.binders.TopBannerBinder
import com.dortavik.multicontent.presentation.binders.summary.SummaryBinder
import com.dortavik.multicontent.presentation.managers.StickyBannerManager
import com.dortavik.multicontent.presentation.recommendation.builder.RecommendationBuilder
import com.dortavik.multicontent.presentation.viewmodel.MultiContentViewModel
import ads.AdRequest2
import java.net.URI
import myfavorites.di.MyFavoritesKoin
import screen.ScreenTag
import com.dortavik.analytics.core.lifecycletracking.ScreenTimeTracker

/**
 * Fragment that shows a list of content blocks loaded from a url. Flags come from the arguments
 * bundle that newInstance fills, while the listener, ad request, binders and player settings come
 * through the constructor. The system recreates it with none of them: its host activity is then
 * the listener, and no banner loads.
 */
open class MultiContentFragment(
    multiContentListener: MultiContentListener? = null,
    private val loadBanner: AdRequest2 = AdRequest2 { _, _, _, _, _ -> },
    private val draftParams: List<MultiContentDraftParam> = emptyList(),
    private val customBlockItems: List<GenericItem> = emptyList(),
    private val recommendationParameters: RecommendationBuilder? = null,
    private val videoOnTopParameters: VideoOnTopParameters? = null
) : Fragment(), MultiContentFavoritesHandler {

    // Resolved on first use: the constructor value wins, otherwise the host activity is cast,
    // which throws if the fragment is detached or the activity does not implement
    // MultiContentListener.
    private val multiContentListener: MultiContentListener by lazy {
        multiContentListener ?: requireActivity() as MultiContentListener
    }

    // Assigned in loadViewModel; commercialData checks isInitialized because it is public and can
    // be read before onViewCreated.
    private lateinit var viewModel: MultiContentViewModel

    // Replaced on each loadViewModel call, so a refresh installs a new adapter on the recycler.
    private lateinit var baseBlockAdapter: GenericAdapter

    private val svgConverter = SvgConverter()

    // Set after the first successful load when autoplay is on, so setupAutoPlayerView picks
    // between playing and showing the placeholder only once; later loads only refresh the video
    // map.
    private var autoplayViewHasAlreadyBeenSet = false

    // Last visibility reported for the recommendation layout; onRecommendationImpressed fires only
    // when the value flips.
    private var recommendationImpression = false

    // Guards the in-list top banner so onAttachListener binds it once per load; refresh resets it
    // to bind again.
    private var topBannerLoaded: Boolean = false

    // Compared with each ad's visibility in canLoad.
    private var adOnScreen: Boolean = false

    // Non-null only from onCreateView to onDestroyView; all accesses use ?. so late callbacks do
    // nothing.
    private var binding: FragmentMultiContentBinding? = null

    // Throws IllegalArgumentException when arguments or the url entry are missing;
    // viewModelObserver catches this and reports it to the listener.
    val url: String by lazy {
        requireNotNull(arguments?.getString(EXTRA_URL)) { "no url as arguments" }
    }

    // Bundle.getBoolean gives false for a missing key, so the elvis default applies only when
    // arguments itself is null; the same holds for the other boolean flags below.
    private val myFavoriteEnabled: Boolean by lazy {
        arguments?.getBoolean(EXTRA_MY_FAVORITES) ?: false
    }

    private val stickyBannerEnabled: Boolean by lazy {
        arguments?.getBoolean(EXTRA_STICKY_BANNER) ?: false
    }
    // A value above 0 selects the scroll-driven StickyBannerManager in setupStickyBanner, and a
    // value below 1 selects the in-list TopBanner path instead. A bundle without this key yields 0
    // from getInt; DEFAULT_DURATION applies only when there are no arguments.
    private val stickyBannerOnScrollDuration: Int by lazy {
        arguments?.getInt(EXTRA_STICKY_BANNER_ON_SCREEN_DURATION) ?: DEFAULT_DURATION
    }
    // Created at most once per view by setupStickyBanner, and destroyed and cleared in
    // onDestroyView.
    private var stickyBannerManager: StickyBannerManager? = null

    private val autoPlayOnTopEnable: Boolean by lazy {
        arguments?.getBoolean(EXTRA_AUTOPLAY_ON_TOP_ENABLE) ?: false
    }

    private val glbId: String by lazy { arguments?.getString(GLBID) ?: "" }
    private val glbUid: String by lazy { arguments?.getString(GLOBOID) ?: "" }

    private val recommendationUrl: String by lazy { arguments?.getString(CUSTOM_RECOMMENDATION_URL) ?: "" }

    // When true, setupAutoPlayerView starts the first video even on a cellular connection.
    private val enableVideoOnMobileData: Boolean by lazy {
        arguments?.getBoolean(ENABLE_VIDEO_ON_MOBILE_DATA) ?: false
    }

    private val activeCustomRecommendation: Boolean by lazy {
        arguments?.getBoolean(ACTIVE_CUSTOM_RECOMMENDATION) ?: false
    }

    // Set by a refresh and consumed by the next successful load, which reloads the existing sticky
    // ad because setupStickyBanner skips when a manager already exists.
    private var shouldReloadStickyBanner = false

    // Keeps observers from being added twice when a refresh calls viewModelObserver again; cleared
    // in onDestroyView so a recreated view registers its own.
    private var observersRegistered = false

    // The screen-time observer goes on the fragment lifecycle, so it is added once per instance,
    // not once per view.
    private var screenTracked = false

    private val multiContentBackground: Int?
        get() = context?.let {
            ContextCompat.getColor(it, ColorResources.colorBackground)
        }

    // Recomputed on each read: it applies the encoded targeting, writes the sticky-banner position
    // key into the map the store returns, and hands that map back.
    private val stickyBannerCustomTargeting: HashMap<String, String>
        get() {
            AdTargetingStore.applyEncodedTargeting()
            return AdTargetingStore.targetingParams.apply {
                this[COMMERCIAL_PARAM_TVG_POS] = STICKY_BANNER_KEY_TVG_POS
            }
        }
    // Null until loadViewModel has run, or while the view model holds no commercial data.
    val commercialData: ApiRawPostCommercial?
        get() = if (::viewModel.isInitialized) viewModel.commercialData else null


    // Passed to openUrl as pastelHyperLinkColorEnabler.
    val pastelHyperLinkColor: Boolean by lazy {
        arguments?.getBoolean(EXTRA_PASTEL_COLOR_ENABLER) ?: false
    }

    // All observers use viewLifecycleOwner, so they end with the view; viewModelObserver calls
    // this once per view.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getViewModelState() {
        viewModel.state.observe(viewLifecycleOwner) { loadableSetlist ->
            when (loadableSetlist) {
                is LoadableData.Success -> {
                    // Autoplay setup runs before the adapter update, and setupStickyBanner runs
                    // after it so the banner is built only once commercial data can be read.
                    val listItems = loadableSetlist.data
                    if (autoPlayOnTopEnable) {
                        setupAutoPlayerView(listItems)
                        autoplayViewHasAlreadyBeenSet = true
                    }
                    multiContentListener.onBlocksLoaded(listItems)
                    baseBlockAdapter.updateItems(listItems)
                    setupStickyBanner()
                    // Installs a new scroll listener that captures this list, replacing the one
                    // from the previous load.
                    binding?.multiContentNestedScrollView?.scrollWatcher(listItems)
                    if (shouldReloadStickyBanner) {
                        stickyBannerManager?.reloadAd()
                        shouldReloadStickyBanner = false
                    }
                }

                is LoadableData.Loading -> {
                    // Loading shows the refresh spinner; Error stops it and passes the exception
                    // to the listener.
                    binding?.multiContentSwipeRefreshLayoutRecycler?.isVisible = true
                    binding?.multiContentSwipeRefreshLayoutRecycler?.isRefreshing = true
                }

                is LoadableData.Error -> {
                    binding?.multiContentSwipeRefreshLayoutRecycler?.isVisible = true
                    binding?.multiContentSwipeRefreshLayoutRecycler?.isRefreshing = false
                    multiContentListener.onError(loadableSetlist.ex)
                }
            }
        }

        // The page's primary color goes to the recommendation playlist builder.
        viewModel.pageInfoLiveData.observe(viewLifecycleOwner) { pageInfo ->
            multiContentListener.onPageInfoInfoReady(pageInfo)
            setRecommendationPlaylist(pageInfo.style.colorPrimary)
        }

        viewModel.abExperimentalInfoLiveData.observe(viewLifecycleOwner) { abExperimentalInfo ->
            multiContentListener.onABExperimentPropertiesInfo(abExperimentalInfo)
        }

        viewModel.favActionLiveData.observe(viewLifecycleOwner) {
            multiContentListener.onFavoriteActionResponse(it)
        }

        viewModel.dataLayerLiveData.observe(viewLifecycleOwner) { dataLayer ->
            multiContentListener.onDataLayerReady(dataLayer)
        }

        viewModel.analyticsDataLiveData.observe(viewLifecycleOwner) { anaData ->
            multiContentListener.onAnalyticsDataReady(anaData)
        }

        viewModel.hasUnknownBlockLiveData.observe(viewLifecycleOwner) { hasUnknownBlock ->
            multiContentListener.onUnknowBlockFound(hasUnknownBlock)
        }

        // WillPlay shows the player and hides the placeholder. Closed, OnClickClose and
        // OnClickCloseOverlayPreRoll hide the container, player and placeholder. Error hides only
        // the container. Other events change nothing.
        viewModel.currentPlayerStateLiveData.observe(viewLifecycleOwner) { state ->

            multiContentListener.onAutoPlayEvents(state)

            if (state is PlayerEventActions.WillPlay) {
                binding?.multiContentTopVideoContainer?.isVisible = true
                binding?.multiContentTopVideoPlayer?.isVisible = true
                binding?.multiContentTopVideoPlaceHolder?.isVisible = false
            } else if (state is PlayerEventActions.Closed
                || (state is PlayerEventActions.OnClickClose)
            ) {
                binding?.multiContentTopVideoContainer?.isVisible = false
                binding?.multiContentTopVideoPlayer?.isVisible = false
                binding?.multiContentTopVideoPlaceHolder?.isVisible = false
            } else if (state is PlayerEventActions.OnClickCloseOverlayPreRoll) {
                binding?.multiContentTopVideoContainer?.isVisible = false
                binding?.multiContentTopVideoPlayer?.isVisible = false
                binding?.multiContentTopVideoPlaceHolder?.isVisible = false
            } else if (state is PlayerEventActions.Error) {
                binding?.multiContentTopVideoContainer?.isVisible = false
            }
        }


        // Each UpdateState entry is applied through adapter.updateItem; other statuses are
        // ignored.
        viewModel.videoItemListLiveData.observe(viewLifecycleOwner) { videoStatus ->
            when (videoStatus) {
                is VideoStatus.UpdateState -> {
                    for ((key, value) in videoStatus.videoItemListState) {
                        baseBlockAdapter.updateItem(key, value)
                    }
                }

                else -> Unit
            }
        }
    }

    // Runs only when autoplay is on and a context exists; the player gets the fragment lifecycle,
    // not the view one, along with the child fragment manager.
    private fun setAutoPlayManager(context: Context?) {
        context?.let { safeContext ->
            if (autoPlayOnTopEnable) {
                viewModel.setupPlayerManager(
                    context = safeContext,
                    lifecycle = lifecycle,
                    fragmentManager = childFragmentManager,
                    videoOnTopParameters = videoOnTopParameters
                )
            }
        }
    }

    // canPin true slides the banner in; false slides it out and then hides it.
    private fun pinStickyBanner(nestedScrollView: NestedScrollView, canPin: Boolean) {
        binding?.multiContentStickyBannerContainer?.animateStickyBanner(nestedScrollView, canPin)
    }

    // Builds the scroll-driven sticky banner once per view and loads its ad right away.
    private fun setupStickyBanner() {
        val commercialData = this.commercialData
        // Every condition must hold. For example, enabled with duration 4, no manager yet and a
        // non-empty ad unit and account id builds one; duration 0 skips it, and the in-list
        // TopBanner path is used instead.
        if (stickyBannerEnabled &&
            stickyBannerOnScrollDuration > 0 &&
            stickyBannerManager == null &&
            commercialData != null &&
            commercialData.adUnit.isNotEmpty() &&
            commercialData.adAccountId.isNotEmpty()
        ) {
            // The four callbacks in turn replace the container content with the new ad view, empty
            // the container, slide the banner out and slide it in.
            stickyBannerManager = StickyBannerManager(
                StickyBannerData(
                    commercialData.adAccountId,
                    commercialData.adUnit,
                    stickyBannerCustomTargeting
                ),
                loadBanner::invoke,
                stickyBannerOnScrollDuration,
                { adView ->
                    binding?.multiContentStickyBannerContainer?.apply {
                        removeAllViews()
                        addView(adView)
                    }
                },
                {
                    binding?.multiContentStickyBannerContainer?.removeAllViews()
                },
                {
                    binding?.multiContentNestedScrollView?.let { pinStickyBanner(it, false) }
                },
                {
                    binding?.multiContentNestedScrollView?.let { pinStickyBanner(it, true) }
                }
            ).apply {
                loadAd()
            }
        }
    }

    // Runs on every scroll change; a position whose holder is not laid out gives null and canLoad
    // ignores it.
    private fun loadAdByViewport(list: List<GenericItem>) {
        indexCatcher(list).forEach { (index, multiContentAd) ->
            val view = binding?.multiContentRecycler?.findViewHolderForAdapterPosition(index)
            canLoad(view, multiContentAd)
        }
    }

    // Binds the ad at the lowest ad position whenever its holder exists, whether or not it is
    // visible; this runs on every child attach.
    private fun loadFirstAd(list: List<GenericItem>) {
        val indexCatcher = indexCatcher(list)
        val position = indexCatcher.keys.firstOrNull()
        val ad = indexCatcher.values.firstOrNull()
        if (position != null && ad != null) {
            binding?.multiContentRecycler?.findViewHolderForAdapterPosition(position)
                .let { view ->
                    if (view is GenericAdapter.GenericViewHolder) {
                        (view.genericHolder as? MultiContentAdBinder.MultiContentAdViewHolder)
                            ?.onAdBound(ad, requireContext())
                    }
                }
        }
    }

    // Maps adapter positions to the ads found at those positions.
    private fun indexCatcher(items: List<GenericItem>): Map<Int, MultiContentAd> {
        // Insertion order follows ascending index, which loadFirstAd relies on when it takes the
        // first key.
        val map: MutableMap<Int, MultiContentAd> = LinkedHashMap()
        // Example: [header, ad A, text, ad B] maps to [false, true, false, true], then to [-1, 1,
        // -1, 3], then filters to [1, 3], giving {1=A, 3=B}. These indexes match adapter positions
        // because the adapter shows the same list.
        items
            .map { item -> item is MultiContentAd }
            .mapIndexed { index, isAd -> if (isAd) index else -1 }
            .filter { it != -1 }
            .forEach { index ->
                (items[index] as? MultiContentAd)?.let {
                    map[index] = it
                }
            }
        return map
    }

    // Works only for a GenericViewHolder that wraps a MultiContentAdViewHolder; any other holder
    // is left alone.
    private fun canLoad(
        holder: RecyclerView.ViewHolder?,
        multiContentAd: MultiContentAd
    ) {
        if (holder is GenericAdapter.GenericViewHolder) {
            val viewHolder =
                holder.genericHolder as? MultiContentAdBinder.MultiContentAdViewHolder ?: return
            val isVisibleOnScreen = viewHolder.rootView.visibleOnScreen()
            val state = multiContentAd.adStatus
            // The test holds exactly when isVisibleOnScreen equals adOnScreen, so the assignment
            // keeps the flag's value. With adOnScreen false, an ad whose view is visible is bound
            // when its status class is not exactly AdSuccess.
            if (isVisibleOnScreen != !adOnScreen) {
                adOnScreen = isVisibleOnScreen
            } else if (state.javaClass != MultiContentAd.AdStatus.AdSuccess::class.java) {
                viewHolder.onAdBound(multiContentAd, requireContext())
            }
        }
    }

    // Visible means getGlobalVisibleRect reports a clipped height from 1 up to measuredHeight. For
    // example, with measuredHeight 300, a visible height of 120 or 300 gives true, and a view with
    // measuredHeight 0 always gives false.
    private fun View.visibleOnScreen(): Boolean {
        val bounds = Rect()
        val isOnGlobalVisibleRect = getGlobalVisibleRect(bounds)
        val viewHeight = bounds.bottom - bounds.top
        val measuredHeight = measuredHeight
        return when {
            isOnGlobalVisibleRect && viewHeight in 1 until measuredHeight -> true
            isOnGlobalVisibleRect && viewHeight == measuredHeight -> true
            else -> false
        }
    }

    // setOnScrollChangeListener keeps a single listener, so each load replaces the previous one.
    private fun NestedScrollView.scrollWatcher(list: List<GenericItem>) {
        setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            multiContentListener.onVerticalScroll(scrollY)
            // Reports a recommendation impression only on a change of visibility, not on every
            // scroll step.
            binding?.playlistRecoomendationLayout?.let {
                val isShowingOnScreen = it.visibleOnScreen()
                if (recommendationImpression != isShowingOnScreen) {
                    multiContentListener.onRecommendationImpressed(isShowingOnScreen)
                    recommendationImpression = isShowingOnScreen
                }
            }
            stickyBannerManager?.setupScrollListener(scrollY)
            loadAdByViewport(list)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the returned root.
        binding = FragmentMultiContentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    // Stops the sticky banner and lets the next view register observers again. The attach listener
    // is removed while the binding still exists, and the binding is then dropped.
    override fun onDestroyView() {
        super.onDestroyView()
        stickyBannerManager?.destroy()
        stickyBannerManager = null
        observersRegistered = false
        Commercial.prefetchAds()
        binding?.multiContentRecycler?.removeOnChildAttachStateChangeListener(onAttachListener)
        binding = null
    }

    // On each recycler child attach, reads the current view model state. After a successful load
    // it binds the first ad and, in top-banner mode, binds the TopBanner once at adapter position
    // 0 with the sticky-banner targeting.
    private val onAttachListener = object :
        RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // viewModel is initialized here because the listener is added in onViewCreated after
            // loadViewModel.
            val viewModelState = viewModel.state.value
            if (viewModelState is LoadableData.Success) {
                val listItems = viewModelState.data
                loadFirstAd(listItems)
                if (stickyBannerEnabled &&
                    stickyBannerOnScrollDuration < 1 &&
                    topBannerLoaded.not()
                ) {
                    (listItems.firstOrNull { it is TopBanner } as? TopBanner)?.let { banner ->
                        binding?.multiContentRecycler?.findViewHolderForAdapterPosition(0)
                            .let { view ->
                                if (view is GenericAdapter.GenericViewHolder &&
                                    view.genericHolder is TopBannerBinder.TopBannerViewHolder
                                ) {
                                    // Copies the banner with fresh targeting instead of changing
                                    // the list item itself.
                                    val bannerData = banner.copy(
                                        customTargeting = stickyBannerCustomTargeting
                                    )
                                    (view.genericHolder as TopBannerBinder.TopBannerViewHolder)
                                        .onAdBound(bannerData, requireContext())
                                    topBannerLoaded = true
                                }
                            }
                    }
                }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    // Order matters: loadViewModel creates the view model and adapter that viewModelObserver and
    // the observers use, and the attach listener goes last because it reads viewModel.
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applicationContext?.let { MyFavoritesKoin.start(it) }
        loadViewModel()
        viewModelObserver()
        setRefreshFragment()
        setAutoPlayManager(activity?.applicationContext)
        binding?.multiContentRecycler?.addOnChildAttachStateChangeListener(onAttachListener)
    }

    // ViewModelProvider keyed on this fragment returns the existing view model on later calls,
    // such as a refresh, so the factory is used only when none exists.
    private fun loadViewModel() {
        binding?.multiContentSwipeRefreshLayoutRecycler?.isRefreshing = false
        binding?.multiContentSwipeRefreshLayoutRecycler?.isVisible = true
        viewModel = ViewModelProvider(
            this,
            MultiContentViewModelFactory(
                "https://www.portal.example/"
            )
        ).get(MultiContentViewModel::class.java)

        baseBlockAdapter = createBaseBlockAdapter(
            onAdUpdatedListener = { multiContentAd ->
                viewModel.onItemLoadUpdated(multiContentAd)
            },
            onTopBannerUpdatedListener = { topBanner ->
                viewModel.onItemLoadUpdated(topBanner)
            },
        )
        // Without a context the elvis returns from loadViewModel, skipping the animator change and
        // configCustomBinders.
        binding?.multiContentRecycler?.apply {
            adapter = baseBlockAdapter
            layoutManager =
                context?.let { safeContext ->
                    WrapContentLinearLayoutManager(safeContext) { e ->
                        multiContentListener.onError(e)
                    }
                } ?: return
        }

        (binding?.multiContentRecycler?.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false

        // Runs after the adapter exists so custom async binders report into the same view model.
        configCustomBinders()
    }

    // Gives the view model the custom block items and routes updates from
    // CustomBlockAsyncGenericBinder instances back through onItemLoadUpdated, as ads and top
    // banners do.
    private fun configCustomBinders() {
        viewModel.setCustomBlocksList(customBlockItems)
        draftParams.forEach { params ->
            if (params is MultiContentDraftParam.Binder) {
                val binder = params.binder
                if (binder is CustomBlockAsyncGenericBinder) {
                    binder.apply {
                        onItemUpdated = { updatedItem ->
                            viewModel.onItemLoadUpdated(updatedItem)
                        }
                    }
                }
            }
        }
    }

    // Registers the default draft binders with click callbacks, then one binder per header,
    // summary, ad and branded type, then the caller's binders.
    private fun createBaseBlockAdapter(
        onAdUpdatedListener: (item: MultiContentAd) -> Unit,
        onTopBannerUpdatedListener: (item: TopBanner) -> Unit
    ): GenericAdapter {

        // The remote config keys come from the companion map that every newInstance call adds to.
        val genericAdapter = GenericAdapter.GenericAdapterBuilder()
            .setRemoteConfigKeys(multiContentRemoteConfigKeys)
            .addDefaultDraftBinders(
                imageLoader = ImageLoader(),
                svgStrToBitmap = { url -> svgConverter.convert(url) },
                urlClickedListener = { url, isAd ->
                    multiContentListener.onUrlClicked(url, isAd)
                },
                videoClickedListener = { id, videoUrl, autoplay ->
                    val isPlayerVisible =
                        binding?.multiContentTopVideoContainer?.visibility == View.VISIBLE
                    if (autoPlayOnTopEnable && viewModel.isPlayerNotClosed()
                        && isPlayerVisible
                    ) {
                        // Reuses the open top player for the clicked video when autoplay is on,
                        // the player is not closed and its container is visible; otherwise the
                        // listener plays it, with empty commercial data if none is loaded.
                        viewModel.configurePlayer(id)
                    } else {
                        multiContentListener.onPlayVideo(
                            id = id,
                            videoUrl = videoUrl,
                            commercialData = viewModel.commercialData ?: ApiRawPostCommercial(),
                            isVertical = autoplay
                        )
                    }
                },
                podcastClickedListener = { podcastUrl ->
                    multiContentListener.onPlayPodcast(podcastUrl)
                }
            ).addGenericBinder(
                HeaderSimpleSignatureBinder(
                    imageLoader = ImageLoader(),
                    multiContentListener = multiContentListener
                ),
                MultiContentHeader.HeaderSimpleSignature::class.java
            ).addGenericBinder(
                HeaderAuthorSignatureBinder(ImageLoader()),
                MultiContentHeader.HeaderAuthorSignature::class.java
            ).addGenericBinder(
                HeaderFeatureImageBinder(
                    imageLoader = ImageLoader(),
                    multiContentListener = multiContentListener
                ),
                MultiContentHeader.HeaderFeatureImage::class.java
            ).addGenericBinder(
                HeaderBrandedBinder(ImageLoader(), multiContentListener),
                MultiContentHeader.HeaderBranded::class.java
            ).addGenericBinder(
                SummaryBinder {
                    multiContentListener.onSummaryClicked()
                },
                MultiContentHeader.Summary::class.java
            ).addGenericBinder(
                TopBannerBinder(loadBanner, onTopBannerUpdatedListener, viewLifecycleOwner),
                TopBanner::class.java
            ).addGenericBinder(
                    MultiContentAdBinder(
                        loadBanner,
                        onAdUpdatedListener,
                        viewLifecycleOwner
                    ),
                    MultiContentAd::class.java
                ).addGenericBinder(
                    MultiContentBrandedContentBinder(),
                    BrandedContent::class.java
                )

        // Top-banner mode, duration below 1, adds another MultiContentAdBinder registration for
        // MultiContentAd.
        if (stickyBannerEnabled && stickyBannerOnScrollDuration < 1) {
            genericAdapter.addGenericBinder(
                MultiContentAdBinder(
                    loadBanner,
                    onAdUpdatedListener,
                    viewLifecycleOwner
                ),
                MultiContentAd::class.java
            )
        }
        // Only the Binder variant of the draft params is registered here; the whole list also goes
        // to openUrl.
        draftParams.forEach { draftParam ->
            if (draftParam is MultiContentDraftParam.Binder) {
                genericAdapter.addGenericBinder(
                    binder = draftParam.binder,
                    clazz = draftParam.clazz
                )
            }
        }
        return genericAdapter.build()
    }

    // A pull reloads through the same path as view creation; observersRegistered and screenTracked
    // stay true, so only the url is opened again.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setRefreshFragment() {
        binding?.multiContentSwipeRefreshLayoutRecycler?.setOnRefreshListener {
            binding?.multiContentSwipeRefreshLayoutRecycler?.isRefreshing = true
            // Makes the next successful load reload the sticky ad and lets the top banner bind
            // again.
            shouldReloadStickyBanner = true
            topBannerLoaded = false
            loadViewModel()
            viewModelObserver()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun viewModelObserver() {
        // Adds the screen-time observer once per fragment and the view model observers once per
        // view.
        if (!screenTracked) {
            trackMultiContent(url)
            screenTracked = true
        }
        try {
            // This check, a missing url argument or an unparsable URI all throw inside the try and
            // reach the listener through onError.
            require(url.isNotBlank() && url.isNotEmpty()) { "URL INVALID" }
            // baseUrl keeps only https and the url's host, dropping the path and query.
            viewModel.openUrl(
                url = url,
                baseUrl = "https://${URI(url).host}",
                draftParams = draftParams,
                isFavoriteFeatureActivated = myFavoriteEnabled,
                shouldAddTopBanner = stickyBannerEnabled &&
                        stickyBannerOnScrollDuration < 1,
                pastelHyperLinkColorEnabler = pastelHyperLinkColor,
                onGetAccessToken = { multiContentListener.onGetGloboIdAccessToken() }
            )
            // Observers are added only after openUrl returns without throwing, so a failed first
            // open leaves registration to the next attempt.
            if (!observersRegistered) {
                getViewModelState()
                observersRegistered = true
            }
        } catch (exception: Exception) {
            multiContentListener.onError(exception)
        }
    }

    private fun trackMultiContent(url: String) {
        // An empty url is tracked as MultiContent; any other url as "MC | " followed by the url.
        val screenName = if (url.isEmpty()) "MultiContent" else "MC | $url"
        lifecycle.addObserver(ScreenTimeTracker(ScreenTag.Page(screenName)))
    }

    // The video map is refreshed on every successful load, but playback is decided only on the
    // first one: on mobile data it is paused unless video on mobile data is enabled, and on any
    // other connection type it plays.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupAutoPlayerView(listItems: List<GenericItem>) {
        viewModel.setVideoItemsOnMap(listItems)
        if (!autoplayViewHasAlreadyBeenSet) {
            context?.let { safeContext ->
                if (enableVideoOnMobileData) {
                    viewModel.playFirstVideoOnMC()
                } else {
                    when (getConnectionType(safeContext)) {
                        ConnectionType.CELLULAR -> videoPaused(listItems, safeContext)
                        else -> {
                            viewModel.playFirstVideoOnMC()
                        }
                    }
                }
            }
        }
    }

    // The placeholder and the play button both start the first video; the close button hides only
    // the container.
    private fun setupAutoPlayerPlaceHolderClickListeners() {
        binding?.multiContentTopVideoPlaceHolder?.setOnClickListener {
            viewModel.playFirstVideoOnMC()
        }
        binding?.multiContentTopVideoPlayBtn?.setOnClickListener {
            viewModel.playFirstVideoOnMC()
        }
        binding?.multiContentTopVideoCloseBtn?.setOnClickListener {
            binding?.multiContentTopVideoContainer?.isVisible = false
        }
    }

    // Uses the first BackstageVideo in the list; without one nothing is shown.
    private fun videoPaused(listItems: List<GenericItem>, safeContext: Context) {
        val backstageVideo = listItems.firstOrNull { it is BackstageVideo } as? BackstageVideo
        backstageVideo?.let {
            binding?.multiContentTopVideoContainer?.isVisible = true
            binding?.multiContentTopVideoPlaceHolder?.isVisible = true
            binding?.multiContentTopVideoPlayer?.isVisible = false
            binding?.multiContentTopVideoThumb?.loadImage(
                safeContext,
                it.data.videoMetadata?.thumb,
                {}
            )
            setupAutoPlayerPlaceHolderClickListeners()
        }
    }

    // Fetches and shows recommendations only when the flag is on and a playlist url was given;
    // otherwise the layout is hidden.
    private fun setRecommendationPlaylist(colorPrimary: Int) {
        if (activeCustomRecommendation && recommendationUrl.isNotEmpty()) {
            viewModel.getRecommendation(recommendationUrl)
            viewModel.recommendedVideosState.observe(viewLifecycleOwner) { recommendationList ->
                binding?.playlistRecoomendationLayout?.invoke {
                    // The builder's color is set to the page's primary color before building, and
                    // a null list becomes empty.
                    this.recommendationParameters = this@MultiContentFragment.recommendationParameters?.setColor(colorPrimary)?.build()
                    submit(recommendationList.orEmpty().toMutableList())
                    isVisible = true
                }
            }
        } else {
            binding?.playlistRecoomendationLayout?.apply {
                isVisible = false
            }
        }
    }

    private fun setStickyBannerTranslationY(translationY: Float) {
        if (isAdded) {
            binding?.multiContentStickyBannerContainer?.translationY = translationY.toPx()
        }
    }

    // Reports layout index errors to the listener instead of crashing.
    inner class WrapContentLinearLayoutManager(
        context: Context,
        private val onError: (e: Exception) -> Unit
    ) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
        /**
         * Only an IndexOutOfBoundsException from layout is reported to onError instead of
         * crashing; other exceptions still propagate.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                onError(e)
            }
        }
    }

    // Slides the banner to translationY 0 to open or to minus its height to close, over 600 ms,
    // and moves the scroll view with it frame by frame.
    private fun FrameLayout.animateStickyBanner(
        nestedScrollView: NestedScrollView,
        canOpen: Boolean = false
    ) {
        if (canOpen) {
            isVisible = true
        }
        animate()
            .translationY(
                if (canOpen) {
                    0f
                } else {
                    -height.toFloat()
                }
            )
            .setDuration(600)
            .setListener(
                if (canOpen) {
                    null
                } else {
                    // Hiding waits for the end of the close animation so the banner stays visible
                    // while it slides out.
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            isVisible = false
                        }
                    }
                }
            )
            .setUpdateListener { valueAnimator ->
                when (val translationY = valueAnimator.animatedValue) {
                    is Float -> {
                        // The animator's value is the fraction from 0 to 1. On open, the scroll
                        // view's offset becomes fraction × (height + top and bottom margins), so a
                        // 100 px banner with 8 px margins ends at 116 px; on close it gets the
                        // negated fraction.
                        nestedScrollView.translationY = if (canOpen) {
                            translationY * (height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
                        } else {
                            -translationY
                        }
                    }
                    else -> {}
                }
            }
            .start()
    }

    // Favorite changes use this fragment's url and flag, and fetch an access token through the
    // listener.
    override fun removeFavorite(type: FavTypes) {
        viewModel.removeFavorite(url, type, myFavoriteEnabled) { multiContentListener.onGetGloboIdAccessToken() }
    }

    override fun saveFavorite(type: FavTypes) {
        viewModel.saveFavorite(url, type, myFavoriteEnabled) { multiContentListener.onGetGloboIdAccessToken() }
    }

    // Keys into the arguments bundle; only these values survive recreation of the fragment by the
    // system.
    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_MY_FAVORITES = "EXTRA_MY_FAVORITES"
        const val EXTRA_STICKY_BANNER = "EXTRA_STICKY_BANNER"
        const val EXTRA_STICKY_BANNER_ON_SCREEN_DURATION = "EXTRA_STICKY_BANNER_ON_SCREEN_DURATION"
        const val EXTRA_AUTOPLAY_ON_TOP_ENABLE = "EXTRA_AUTOPLAY_ON_TOP_ENABLE"
        const val ACTIVE_CUSTOM_RECOMMENDATION = "ACTIVE_CUSTOM_RECOMMENDATION"
        const val REGISTER_IMPRESSION = "REGISTER_IMPRESSION"
        const val CUSTOM_RECOMMENDATION_URL = "CUSTOM_RECOMMENDATION_URL"
        const val EXTRA_PASTEL_COLOR_ENABLER = "EXTRA_PASTEL_COLOR_ENABLER"
        const val GLOBOID = "GLOBOID"
        const val GLBID = "GLBID"
        /**
         * The default duration of 4 selects the scroll-driven sticky banner.
         */
        private const val DEFAULT_DURATION = 4
        private const val STICKY_BANNER_KEY_TVG_POS = "MATERIA_TOPO_M"
        private const val COMMERCIAL_PARAM_TVG_POS = "tvg_pos"
        private const val ENABLE_VIDEO_ON_MOBILE_DATA = "enableVideoOnMobileData"
        /**
         * One map shared by every instance; newInstance adds to it and nothing here clears it.
         */
        private val multiContentRemoteConfigKeys: MutableMap<String, Boolean> = LinkedHashMap()
        /**
         * Builds the fragment with its constructor dependencies, then writes all flags into the
         * given extras bundle, which is modified in place, and uses it as the arguments.
         */
        fun newInstance(
            url: String,
            multiContentListener: MultiContentListener,
            loadBanner: AdRequest2,
            draftParams: List<MultiContentDraftParam> = emptyList(),
            customBlockItems: List<GenericItem> = emptyList(),
            multicontentRemoteConfigKeys: Map<String, Boolean>,
            myFavoritesEnabled: Boolean = false,
            stickyBannerEnabled: Boolean = false,
            stickyBannerOnScrollDuration: Int = DEFAULT_DURATION,
            extras: Bundle = bundleOf(),
            activeRecommendation: Boolean = false,
            recommendationPlaylistURL: String = "",
            registerImpression: Boolean = false,
            glbid: String = "",
            globoId: String = "",
            recommendationParameters: RecommendationBuilder? = null,
            videoOnTopParameters: VideoOnTopParameters? = null,
            enablerHyperLinkPastelColor: Boolean = false
        ) = MultiContentFragment(
            multiContentListener = multiContentListener,
            loadBanner = loadBanner,
            draftParams = draftParams,
            customBlockItems = customBlockItems,
            recommendationParameters = recommendationParameters,
            videoOnTopParameters = videoOnTopParameters
        ).apply {
            multiContentRemoteConfigKeys.putAll(multicontentRemoteConfigKeys)

            extras.apply {
                putString(EXTRA_URL, url)
                putBoolean(EXTRA_MY_FAVORITES, myFavoritesEnabled)
                putBoolean(EXTRA_STICKY_BANNER, stickyBannerEnabled)
                putInt(EXTRA_STICKY_BANNER_ON_SCREEN_DURATION, stickyBannerOnScrollDuration)
                putBoolean(ACTIVE_CUSTOM_RECOMMENDATION, activeRecommendation)
                putBoolean(REGISTER_IMPRESSION, registerImpression)
                putString(CUSTOM_RECOMMENDATION_URL, recommendationPlaylistURL)
                putString(GLOBOID, globoId)
                putString(GLBID, glbid)
                putBoolean(EXTRA_PASTEL_COLOR_ENABLER, enablerHyperLinkPastelColor)
                // Video on mobile data is read from videoOnTopParameters, not from a separate
                // parameter.
                putBooleanIfNotNull(
                    ENABLE_VIDEO_ON_MOBILE_DATA,
                    videoOnTopParameters?.enableVideoOnMobileData
                )
            }
            arguments = extras
        }
    }

    fun setStickyBannerDuration(duration: Int) {
        // No-op.
    }

}
