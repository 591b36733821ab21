/*
 * Shows a paged feed in a RecyclerView, with an optional sticky ad banner pinned above it for a
 * few seconds. Settings come from the arguments Bundle through lazy properties, while callbacks
 * and ad requests are set as fields by newInstance. onViewCreated finds the views, configures
 * FeedViewModel, builds the adapters and then subscribes to the view model's LiveData, in that
 * order. Load states drive the progress bar, pull-to-refresh and error reporting. changeStickyMode
 * moves the banner between the sticky container and the list, and FeedAdapter reads the current
 * mode through the getStickyBannerMode lambda.
 */
package com.dortavik.feedcore

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvoro.architecture.ColorResources
import com.dortavik.feedcore.core.di.FeedKoinComponent
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.core.util.CacheStore
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.FeedPageInfo
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.RecommendationRequestParameters
import com.dortavik.feedcore.domain.model.customcomponent.model.ComponentCustomImagePost
import com.dortavik.feedcore.presentation.ui.FeedAdapter
import com.dortavik.feedcore.presentation.ui.FeedLoadStateAdapter
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostViewHolder
import com.dortavik.feedcore.presentation.ui.StickyBannerView
import ads.AdRequest
import com.dortavik.commercial.ads.googleads.NativeAdRequest
import app.svg.hide
import app.svg.scrollToTop
import app.svg.show
import w3.Tracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dortavik.analytics.core.lifecycletracking.ScreenTimeTracker

/**
 * This object represents the current fragment.
 *
 * It is used to show the feed information
 */
class FeedFragment : Fragment(R.layout.fragment_feed), FeedKoinComponent {
    /**
     * Created in configRecyclerView; initAdapterListener, initObservers, submitData, the color
     * updaters and scrollUpRecyclerview all read it, so calling them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedAdapter: FeedAdapter
    private lateinit var feedLoadStateAdapter: FeedLoadStateAdapter
    /**
     * Filled by initView; every use goes through ?. so a missing view id turns the call into a
     * no-op.
     */
    private var feedRecyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var progressBar: ProgressBar? = null
    private var stickyBannerView: StickyBannerView? = null
    /**
     * Falls back to an empty list when the argument is absent or is not an ArrayList; the element
     * type is not checked by the cast.
     */
    private val customPostsList by lazy { (arguments?.get(EXTRA_CUSTOM_POST) as? ArrayList<CustomPost>) ?: arrayListOf() }
    private val tenant by lazy { (arguments?.get(EXTRA_TENANT) as? String).orEmpty() }
    private val tenantUri by lazy { (arguments?.get(EXTRA_TENANT_URI) as? String).orEmpty() }

    private val activeCustomRecommendation by lazy { (arguments?.get(ACTIVE_CUSTOM_RECOMMENDATION) as? Boolean) ?: false }
    private val recommendationUrl by lazy { (arguments?.get(CUSTOM_RECOMMENDATION_URL) as? String).orEmpty() }
    private val glbId by lazy { (arguments?.get(GLBID) as? String).orEmpty() }
    private val glbUid by lazy { (arguments?.get(GLBUID) as? String).orEmpty() }
    private val registerImpression by lazy { (arguments?.get(REGISTER_IMPRESSION) as? Boolean) ?: false }
    /**
     * Defaults to 5 when missing or not an Int; only reaches the view model when
     * activeCustomRecommendation is true.
     */
    private val feedPosition by lazy { (arguments?.get(FEED_POSITION) as? Int) ?: 5 }

    /**
     * The same instance is handed to FeedAdapter, and its feedType is set in onViewCreated before
     * the adapter is built.
     */
    private val analyticsUtil = AnalyticsUtil()

    private val feedViewModel: FeedViewModel by viewModel()

    /**
     * It holds the tenant color.
     */
    private val tenantColor by lazy { (arguments?.get(EXTRA_TENANT_COLOR) as? String).orEmpty() }
    private val type by lazy { (arguments?.get(FEED_TYPE) as? String) ?: "feed" }

    /**
     * It holds if it was set to show the stories or not.
     */
    private val showStories by lazy { (arguments?.get(EXTRA_SHOW_STORIES) as? Boolean) ?: false }

    /**
     * Function to add a view at the top of the recycler view
     */
    var getPreFeed: (() -> View?)? = { null }

    /**
     * View holder for custom post
     */
    private var onBindCustomViewHolder: ((CustomPost, RecyclerView.ViewHolder) -> Unit)? = null

    /**
     * Request used to load the banners
     */
    var loadBanner: AdRequest? = null

    var loadNativeAd: NativeAdRequest? = null
    private var configZalnoza: ConfigZalnoza? = null
    private var componentCustomImagePost: ComponentCustomImagePost? = null
    /**
     * Set by newInstance, or taken from the host context in onAttach if still null.
     */
    var events: FeedUiEvents? = null
    private val tenantIsDarkModeEnabled by lazy { (arguments?.get(EXTRA_ENABLE_DARK_MODE) as? Boolean) ?: false }
    /**
     * Invoked for each value emitted by pageInfoLiveData.
     */
    var onPageInfoReady: (FeedPageInfo) -> Unit = {}
    private val recommendationTitle by lazy { (arguments?.get(RECOMMENDATION_TITLE) as? String).orEmpty() }
    /**
     * Saved in onPause and restored in onViewStateRestored, so the scroll position survives a view
     * being rebuilt for this same instance.
     */
    private var layoutManagerState: Parcelable? = null
    private val isStickyBannerEnabled by lazy { (arguments?.get(EXTRA_ENABLE_STICKY_BANNER) as? Boolean) ?: false }
    /**
     * Read as seconds: the default 4 becomes a 4000 ms delay in onStickyBannerLoaded.
     */
    private val stickyModeTime by lazy { (arguments?.get(STICKY_MODE_TIME) as? Int) ?: DEFAULT_STICKY_MODE_TIME }
    /**
     * Starts true; FeedAdapter reads it through getStickyBannerMode, so it must be updated before
     * item 0 is rebound.
     */
    private var stickyBannerMode: Boolean = true
    /**
     * onStickyBannerLoaded takes the timed sticky path only while this is false.
     */
    private var wasStickyBannerModeShowed: Boolean = false
    private val enableDarkmodeOnStickBanner by lazy { (arguments?.get(EXTRA_ENABLE_DARK_MODE_ON_STICKY_BANNER) as? Boolean) ?: true }
    /**
     * Passed to StickyBannerView as darkModeColorRes.
     */
    private val stickyBannerDarkModeColor by lazy { (arguments?.get(EXTRA_STICKY_BANNER_DARK_MODE_COLOR) as? Int) ?: ColorResources.colorDivider }
    /**
     * Used by setColorToGEMainFeed for the main feed in dark mode instead of the styled color.
     */
    private val customFeedDarkModeColor by lazy { (arguments?.get(CUSTOM_DARK_MODE_COLOR) as? String) ?: "#ffffff" }
    private var createRecommendationViewHolder: ((ViewGroup) -> PostViewHolder)? = null
    private val isMainFeed by lazy { (arguments?.get(IS_MAIN_FEED) as? Boolean) ?: false }

    companion object {
        /**
         * Argument keys read by the lazy properties above; newInstance writes only the subset it
         * receives as parameters.
         */
        const val EXTRA_TENANT_COLOR = "EXTRA_TENANT_COLOR"
        const val EXTRA_CUSTOM_POST = "EXTRA_CUSTOM_POST"
        const val EXTRA_TENANT = "EXTRA_TENANT"
        const val EXTRA_TENANT_URI = "EXTRA_TENANT_URI"
        const val EXTRA_SHOW_STORIES = "EXTRA_SHOW_STORIES"
        const val EXTRA_COMPONENT_CUSTOM_POST = "EXTRA_COMPONENT_CUSTOM_POST"
        const val EXTRA_DISABLE_TRENDS_POST = "EXTRA_DISABLE_TRENDS_POST"
        const val EXTRA_STICKY_BANNER_DARK_MODE_COLOR = "EXTRA_STICKY_BANNER_DARK_MODE_COLOR"
        const val EXTRA_ENABLE_DARK_MODE_ON_STICKY_BANNER = "EXTRA_ENABLE_DARK_MODE_ON_STICKY_BANNER"
        const val ACTIVE_CUSTOM_RECOMMENDATION = "ACTIVE_CUSTOM_RECOMMENDATION"
        const val CUSTOM_RECOMMENDATION_URL = "CUSTOM_RECOMMENDATION_URL"
        const val GLBID = "GLBID"
        const val GLBUID = "GLBUID"
        const val REGISTER_IMPRESSION = "REGISTER_IMPRESSION"
        const val FEED_POSITION = "FEED_POSITION"
        const val FEED_TYPE = "FEED_TYPE"
        const val CUSTOM_DARK_MODE_COLOR = "CUSTOM_DARK_MODE_COLOR"
        const val EXTRA_ENABLE_DARK_MODE = "EXTRA_ENABLE_DARK_MODE"
        const val RECOMMENDATION_TITLE = "RECOMMENDATION_TITLE"
        const val EXTRA_ENABLE_STICKY_BANNER = "EXTRA_ENABLE_STICKY_BANNER"
        const val STICKY_MODE_TIME = "STICKY_MODE_TIME"
        const val IS_MAIN_FEED = "IS_MAIN_FEED"
        /**
         * Converts stickyModeTime from seconds to milliseconds for delay.
         */
        private const val THOUSAND_MULTIPLIER = 1000L
        private const val DEFAULT_STICKY_MODE_TIME = 4

        /**
         * Creates a new instance of the [FeedFragment] class
         * @param extras [Bundle]
         * @param events [FeedUiEvents]
         * @param loadNativeAd [NativeAdRequest?]
         * @param loadBanner [AdRequest?]
         * */
        fun newInstance(
            extras: Bundle? = Bundle(),
            loadBanner: AdRequest?,
            events: FeedUiEvents,
            loadNativeAd: NativeAdRequest?,
            showStories: Boolean = false,
            onBindCustomViewHolder: ((CustomPost, RecyclerView.ViewHolder) -> Unit)? = null,
            type: String = "feed",
            enableDarkMode: Boolean = false,
            getPreFeed: (() -> View?)? = { null },
            configZalnoza: ConfigZalnoza? = null,
            onPageInfoReady: (FeedPageInfo) -> Unit = {},
            recommendationTitle: String = "",
            createRecommendationViewHolder: ((ViewGroup) -> PostViewHolder)? = null,
            enableStickyBanner: Boolean = false,
            stickyModeTime: Int = DEFAULT_STICKY_MODE_TIME,
            isMainFeed: Boolean = false,
        ): FeedFragment {
            val feedFragment = FeedFragment()
            // With null extras no arguments are set, so every lazy argument falls back to its
            // default and the values put below are dropped. Otherwise the caller's Bundle is
            // written to and becomes the arguments, which a recreated fragment gets back.
            extras?.run {
                putBoolean(EXTRA_SHOW_STORIES, showStories)
                putString(FEED_TYPE, type)
                putBoolean(EXTRA_ENABLE_DARK_MODE, enableDarkMode)
                putString(RECOMMENDATION_TITLE, recommendationTitle)
                putBoolean(EXTRA_ENABLE_STICKY_BANNER, enableStickyBanner)
                putInt(STICKY_MODE_TIME, stickyModeTime)
                putBoolean(IS_MAIN_FEED, isMainFeed)
                feedFragment.arguments = this
            }

            // These values live only in fields, since no Bundle holds them, so a fragment the
            // system recreates through the no-arg constructor starts with their defaults; it takes
            // its events from its host activity, which every caller passes as events.
            feedFragment.loadBanner = loadBanner
            // onAttach keeps this value and only falls back to the host context when it is null.
            feedFragment.events = events
            feedFragment.loadNativeAd = loadNativeAd
            feedFragment.getPreFeed = getPreFeed
            feedFragment.onBindCustomViewHolder = onBindCustomViewHolder
            feedFragment.configZalnoza = configZalnoza
            feedFragment.onPageInfoReady = onPageInfoReady
            feedFragment.createRecommendationViewHolder = createRecommendationViewHolder

            return feedFragment
        }
    }

    /**
     * Function that change the feed to sticky mode or not
     * @param isSticky [Boolean]
     */
    private fun changeStickyMode(isSticky: Boolean) {
        // The flag is set first so that the rebind of item 0 below sees the new mode; when the
        // fragment has no view, only the flag changes.
        stickyBannerMode = isSticky
        view?.let {
            val stickyContainer = it.findViewById<FrameLayout>(R.id.fragment_feed_sticky_banner)
            stickyContainer?.let { feedSticky ->
                feedSticky.removeAllViews()
                stickyBannerView?.let { banner ->
                    (banner.parent as? ViewGroup)?.removeView(banner)
                    if (stickyBannerMode) feedSticky.addView(banner)
                    // Position 0 of the concatenated adapter is the first feed item, which the
                    // adapter rebinds using the new mode.
                    feedRecyclerView?.adapter?.notifyItemChanged(0)
                }
            }
        }
    }

    @Suppress("LongMethod")
    /**
     * Configures a [RecyclerView] showing data from a [FeedAdapter].
     */
    private fun configRecyclerView() {
        // The banner gets the application context and needs an attached activity; its dark mode
        // needs both the argument flag and system night mode.
        if (isStickyBannerEnabled) {
            val context = activity ?: return
            val appContext = context.applicationContext ?: return
            stickyBannerView = StickyBannerView(
                context = appContext,
                tenant = tenant,
                loadBanner = loadBanner,
                isDarkMode = enableDarkmodeOnStickBanner && isDarkModeEnabled(resources.configuration),
                onSuccessLoaded = { onStickyBannerLoaded() },
                onRendered = { onStickyBannerRendered() },
                darkModeColorRes = stickyBannerDarkModeColor,
            )
            // Pins the banner into the sticky container at once; the RecyclerView has no adapter
            // yet, so the notify inside is skipped.
            changeStickyMode(true)
        }
        // context is the fragment's nullable host context, and the dark mode flag again combines
        // the tenant argument with system night mode.
        feedAdapter = FeedAdapter(
            context = context,
            tenantColor = tenantColor,
            postUiListener = events,
            loadBanner = loadBanner,
            loadNativeAd = loadNativeAd,
            analyticsUtil = analyticsUtil,
            customPostsList = customPostsList,
            getPreFeed = getPreFeed,
            onBindCustomViewHolder = onBindCustomViewHolder,
            isDarkModeEnabled = tenantIsDarkModeEnabled && isDarkModeEnabled(resources.configuration),
            configZalnoza = configZalnoza,
            tenant = tenant,
            recommendationTitle = recommendationTitle,
            componentCustomImagePost = componentCustomImagePost,
            createRecommendationViewHolder = createRecommendationViewHolder,
            enableStickyBanner = isStickyBannerEnabled,
            stickyBannerView = stickyBannerView,
            getStickyBannerMode = { stickyBannerMode },
        )
        // The footer takes the adapter's color at construction, and its retry action forwards to
        // feedAdapter.retry().
        feedLoadStateAdapter = FeedLoadStateAdapter(
            feedAdapter.feedColor,
            tenantIsDarkModeEnabled && isDarkModeEnabled(resources.configuration),
        ) { feedAdapter.retry() }

        feedRecyclerView?.apply {
            // withLoadStateFooter wraps both adapters in a ConcatAdapter, so the RecyclerView's
            // adapter is not feedAdapter itself.
            adapter = feedAdapter.withLoadStateFooter(feedLoadStateAdapter)
        }

        feedRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards each scroll delta; dy is positive when the content moves up as the user
                // scrolls down.
                events?.onVerticalScroll(dy)
            }
        })
    }

    /**
     * Function that defines how the adapter will handle the data emitting.
     */
    private fun initAdapterListener() {
        // Runs on every load state change; only the refresh state, not append or prepend, drives
        // the progress bar and error reporting.
        feedAdapter.addLoadStateListener { loadState ->
            setupSwipeRefreshLayout(loadState)
            when (loadState.refresh) {
                is LoadState.Loading -> progressBar?.show()
                is LoadState.NotLoading -> progressBar?.hide()
                is LoadState.Error -> {
                    progressBar?.hide()
                    // loadState.refresh is read again through a getter, so it is cast explicitly;
                    // the Throwable becomes the cause of the wrapping Exception.
                    with(loadState.refresh as LoadState.Error) {
                        events?.onError(Exception(error))
                    }
                }
            }
        }
    }

    /**
     * Subscribes the observer for the domain objects.
     */
    private fun initObservers() {
        // Computed once here from the sticky banner flag and the current configuration, not from
        // tenantIsDarkModeEnabled.
        val isDarkModeOnStickyBannerEnabled = enableDarkmodeOnStickBanner && isDarkModeEnabled(resources.configuration)
        // Each emitted PagingData replaces what the adapter is showing.
        feedViewModel.postsLiveData.observe(viewLifecycleOwner) { paging ->
            feedAdapter.submitData(lifecycle, paging)
        }
        // Tenant "ge" gets colors through setColorToGEMainFeed, which never calls
        // events.getStyles; other tenants update colors only for non-null styleColor but pass
        // every emission, null included, to getStyles.
        if (tenant == "ge") {
            setColorToGEMainFeed(isDarkModeOnStickyBannerEnabled)
        } else {
            feedViewModel.feedStyledComponents.observe(viewLifecycleOwner) {
                it?.styleColor?.let { styles ->
                    feedAdapter.updateColor(styles)
                    feedLoadStateAdapter.updateColor(styles)
                }
                events?.getStyles(it)
            }
        }
        feedViewModel.pageInfoLiveData.observe(viewLifecycleOwner) { onPageInfoReady.invoke(it) }
    }

    /**
     * Initialize the view objects.
     */
    private fun initView(view: View) {
        // The ids come from R.layout.fragment_feed, and findViewById returns null for an id the
        // layout lacks.
        feedRecyclerView = view.findViewById(R.id.fragment_feed_rv_feed)
        swipeRefreshLayout = view.findViewById(R.id.feed_swipe_refresh_layout)
        progressBar = view.findViewById(R.id.feed_progress_bar)
    }

    /**
     * Function called whenever the sticky banner is loaded
     *
     */

    internal fun onStickyBannerLoaded() {
        // Example: with stickyModeTime 4, the banner is pinned, then unpinned after 4000 ms; any
        // later load, or one after sticky mode ended, unpins right away.
        if (stickyBannerMode && !wasStickyBannerModeShowed) {
            changeStickyMode(true)
            // Runs on the main thread so changeStickyMode touches views on the UI thread; the mode
            // is checked when the coroutine starts, not after the delay.
            CoroutineScope(Dispatchers.Main).launch {
                if (stickyBannerMode) {
                    delay(stickyModeTime * THOUSAND_MULTIPLIER)
                    changeStickyMode(false)
                }
            }
        } else {
            changeStickyMode(false)
        }
    }

    internal fun onStickyBannerRendered() {
        // Rebinds the first feed item so it can lay out the newly rendered banner.
        feedRecyclerView?.adapter?.notifyItemChanged(0)
    }

    /**
     * Setup a swipe refresh layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupSwipeRefreshLayout(loadState: CombinedLoadStates) {
        // Color.parseColor throws for an empty or malformed string, and tenantColor is empty when
        // its argument is missing.
        swipeRefreshLayout?.setColorSchemeColors(Color.parseColor(tenantColor))
        // Re-registered on every load state change, so the lambda sees the latest loadState
        // captured at that time.
        swipeRefreshLayout?.setOnRefreshListener {
            feedAdapter.refresh()
            // Forces every visible row to rebind right after the refresh request.
            feedAdapter.notifyDataSetChanged()
            swipeRefreshLayout?.isRefreshing = loadState.refresh is LoadState.Loading
        }
        // Stops the spinner once refresh is NotLoading or Error, whatever started it.
        if (loadState.refresh !is LoadState.Loading) {
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Registers a screen tracking observer for the tenant uri when it differs from the tenant.
     */
    private fun trackCommons() {
        // Example: tenant "a" with tenantUri "a/b" registers a tracker named "Feed | a/b"; equal
        // values register nothing.
        if (tenantUri != tenant) {
            val screenName = "Feed | $tenantUri"
            lifecycle.addObserver(
                ScreenTimeTracker(
                    Tracking.TrackingEvent(screenName),
                ),
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FeedUiEvents leaves events null, and every events?. call
        // is skipped.
        events = events ?: context as? FeedUiEvents
        trackCommons()
    }

    /**
     * Function called when fragment feed is being destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared CacheStore list when the fragment is destroyed; a null list is left
        // as is.
        CacheStore.cacheList?.clear()
    }

    /**
     * Saves the layout manager state when the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        // Captured on every pause, so the most recent position wins.
        layoutManagerState = feedRecyclerView?.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        // Read before configRecyclerView, which passes it to FeedAdapter; a value of another
        // Serializable type throws ClassCastException.
        componentCustomImagePost = arguments?.getSerializable(EXTRA_COMPONENT_CUSTOM_POST) as ComponentCustomImagePost?
        if (activeCustomRecommendation) {
            feedViewModel.setRecommendationsParameter(
                RecommendationRequestParameters(
                    uri = recommendationUrl,
                    glbId = glbId,
                    glbUId = glbUid,
                    registerImpression = registerImpression,
                    feedPosition = feedPosition,
                ),
            )
        }
        // The view model is configured before initObservers subscribes to its LiveData.
        feedViewModel.setTenant(tenant, tenantUri)
        feedViewModel.showStories = showStories
        feedViewModel.setEnableStickyBanner(isStickyBannerEnabled)
        analyticsUtil.feedType = type
        // Must come first: it assigns feedAdapter and feedLoadStateAdapter, which the next two
        // calls use.
        configRecyclerView()
        initAdapterListener()
        initObservers()
    }

    /**
     * Called when the view state is restored; restores the saved layout manager state
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Only applies a state saved by an earlier onPause; the adapter is already attached by
        // this point.
        super.onViewStateRestored(savedInstanceState)
        layoutManagerState?.let {
            feedRecyclerView?.layoutManager?.onRestoreInstanceState(it)
        }
    }

    /**
     * Function used in order to scroll the recyclerview (feed) up
     */
    fun scrollUpRecyclerview() {
        feedRecyclerView?.apply {
            // Only scrolls when the list is not already at the top; the item count excludes the
            // load state footer.
            if (computeVerticalScrollOffset() > 0) {
                scrollToTop(feedAdapter.itemCount)
            }
        }
    }

    /**
     * Function to set the styled colors on the feed, using the custom dark mode color on the main feed
     * @param isDarkMode [Boolean]
     */
    fun setColorToGEMainFeed(isDarkMode: Boolean) {
        // Registers a new observer on each call and requires a live view lifecycle. Example: dark
        // mode on the main feed uses customFeedDarkModeColor, "#ffffff" by default; every other
        // case applies the styled color.
        feedViewModel.feedStyledComponents.observe(viewLifecycleOwner) {
            it?.styleColor?.let { styles ->
                if (isDarkMode && isMainFeed) {
                    feedAdapter.updateColor(customFeedDarkModeColor)
                    feedLoadStateAdapter.updateColor(customFeedDarkModeColor)
                } else if (isDarkMode && !isMainFeed) {
                    feedAdapter.updateColor(styles)
                    feedLoadStateAdapter.updateColor(styles)
                } else {
                    feedAdapter.updateColor(styles)
                    feedLoadStateAdapter.updateColor(styles)
                }
            }
        }
    }

    /**
     * Reduces to masked uiMode == UI_MODE_NIGHT_YES: takeUnless gives null for night mode and the
     * elvis restores the same value. Example: uiMode 0x21 masked with 0x30 gives 0x20, which is
     * NIGHT_YES, so the result is true.
     */
    fun isDarkModeEnabled(config: Configuration) =
        ((config.uiMode and Configuration.UI_MODE_NIGHT_MASK).takeUnless { it == Configuration.UI_MODE_NIGHT_YES }
            ?: (config.uiMode and Configuration.UI_MODE_NIGHT_MASK)) ==
            Configuration.UI_MODE_NIGHT_YES

    /**
     * Does nothing when loadNativeAd is null; otherwise passes empty arguments and the callbacks
     * below, which ignore their results.
     */
    fun setupAdBanner() {
        loadNativeAd?.invoke(
            "",
            "",
            hashMapOf(),
            successCallback,
            errorCallback,
        )
    }

    /**
     * Each access builds a new lambda that accepts four strings and a function and does nothing
     * with them.
     */
    val successCallback
        get() = { _: String, _: String, _: String, _: String, _: () -> Unit ->
        }

    private val errorCallback
        get() = { }

    /**
     * Replaces the adapter's data; a later emission from postsLiveData replaces it again.
     */
    fun submitData(paging: PagingData<Post>) {
        feedAdapter.submitData(lifecycle, paging)
    }

    /**
     * Changes only the feed adapter's color; the footer is updated separately.
     */
    fun updateColor(color: String) {
        feedAdapter.updateColor(color)
    }

    /**
     * Changes only the load state footer's color, through the same updateColor call that
     * initObservers uses.
     */
    fun updateColorFeedLoadStateAdapter(color: String) {
        feedLoadStateAdapter.updateColor(color)
    }
}
