/*
 * Hosts a ViewPager2 of rail videos, set up through setters and then started with start(). start()
 * builds the player, the button observers and the progress bar, passes them to a
 * ConsumptionAdapter, submits the rail list (with ad pages mixed in by setAds when ads are
 * enabled) and jumps to the page of the chosen video. Page callbacks then drive playback:
 * selecting a page moves the player's single fragment into that page's holder and changes the
 * media, dragging hides or shows the player view, settling pauses and idle rebinds or resumes.
 * Analytics events go through eventAction and carry the ContentItem built from the last page
 * found. Enable flags are read only when start() builds the observers, so they must be set before
 * it.
 */
package com.selvoro.rentenex.ui.consumption

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import nativeads.NativeAdBuilder
import app.consumption.AnimationObservables
import app.consumption.ConsumptionAdapter
import app.consumption.MediaControlObservables
import app.content.ContentItem
import app.content.EventDetails
import app.share.PlayerGAMetrics
import app.ui3.DrawableRes2
import app.ui3.Styleable
import app.ui3.registerPageCallbacks
import app.ui3.setVisible
import com.selvoro.rentenex.ui.advertise.manager.AdvertiseManagerAccess
import com.selvoro.rentenex.ui.advertise.manager.removeAds
import com.selvoro.rentenex.ui.advertise.manager.setAds
import com.selvoro.rentenex.ui.consumption.adapter.viewholder.VideoPageViewHolder
import com.selvoro.rentenex.ui.consumption.analytics.EventFactory
import com.selvoro.rentenex.ui.consumption.buttons.volume.VolumeStatus
import com.selvoro.rentenex.ui.consumption.components.progressbar.ProgressBar
import com.selvoro.rentenex.ui.consumption.player.ConsumptionPlayer
import com.selvoro.rentenex.ui.consumption.player.ZalnozaPlayerImpl
import com.selvoro.rentenex.ui.databinding.ZalnozaPagerLayoutBinding
import com.selvoro.rentenex.ui.rail.RailVO
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ui.observers.ObserverRegistry
import shorts.ShortsObserverRegistry
import ui.observers.replay.ReplayButtonObserver
import rail.RailPlaybackObserver
import ui.observers.skip.SkipButtonObserver
import ui.observers.volume.VolumeButtonObserver

class ZalnozaPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this layout in init, so it exists before any setter or start()
     * runs.
     */
    private var binding: ZalnozaPagerLayoutBinding
    /**
     * Shared ad manager instance; setAdsEnabled, setAdAccount, setAdUnit and setRail write
     * straight into it.
     */
    private val adManager = AdvertiseManagerAccess.holder.getInstance()
    /**
     * Default, then overridden by the XML attribute in init and by setOrientation; start() applies
     * it to the pager, and it also picks the tutorial drawables.
     */
    private var orientation = ViewPager2.ORIENTATION_HORIZONTAL
    /**
     * Created only in start(); release(), the error refresh button and the page callbacks all use
     * it, so calling release() before start() throws UninitializedPropertyAccessException.
     */
    private lateinit var player: ConsumptionPlayer
    private var controller: ConsumptionAdapter? = null
    private var currentViewHolder: VideoPageViewHolder? = null
    /**
     * Set by findViewHolder from the page just found; every event builder reads it, so it must be
     * set before the first event is sent.
     */
    private lateinit var content: ContentItem
    /**
     * PREF_KEY names both the preferences file and the boolean key inside it.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)

    /**
     * Passed by value into the observers and the player during start(), so changing them after
     * start() has no effect on built controls.
     */
    private var shareEnabled = false
    private var volumeEnabled = true
    private var nextEnabled = false
    private var closeEnabled = true
    private var progressEnabled = true
    private var ctaEnabled = true
    private var autoPlay = false

    /**
     * Built by initButtons and handed to the adapter through MediaControlObservables; all are null
     * until start().
     */
    private var volumeButton: VolumeButtonObserver? = null
    private var shareButton: RailPlaybackObserver? = null
    private var replayButton: ReplayButtonObserver? = null
    private var skipButton: SkipButtonObserver? = null
    private var closeButton: ObserverRegistry? = null
    private var progressBar: ProgressBar? = null
    private var ctaButton: ShortsObserverRegistry? = null

    /**
     * Share, close and CTA actions are read when the button fires, so these may be set before or
     * after start().
     */
    private var shareAction: ((String) -> Unit)? = null
    private var nextAction: ((SkipDirection, Boolean) -> Unit)? = null
    private var closeAction: (() -> Unit)? = null
    private var ctaAction: ((uri: Uri) -> Unit)? = null
    private lateinit var fragmentManager: FragmentManager
    private lateinit var rail: RailVO

    /**
     * Index into rail.renteNex; a null from setInitialPosition becomes 0.
     */
    private var initialPosition: Int = 0
    /**
     * Id of the video at initialPosition, used by getPositionByID to choose the first page.
     */
    private var selectedId: Int? = null

    /**
     * Page the player was last bound to; -1 means nothing is bound yet, so the first selected page
     * always counts as a change.
     */
    private var lastPosition: Int = -1
    // Set while the user drags the pager, so only a page reached by a swipe sends the swipe event.
    private var swipeInProgress = false
    /**
     * Updated on each page selection, and moved forward by one when playback completes or an ad
     * fails to load.
     */
    private var currentPosition: Int = 0

    private var eventAction: ((EventDetails) -> Unit)? = null
    private var metrics: PlayerGAMetrics? = null

    private var tutorialEnabled = true
    private var replayEnabled = true
    private var volumeStatus: VolumeStatus = VolumeStatus.ON
    private var tenantColor: Int = Color.WHITE

    /**
     * Inflates the layout, reads the orientation attribute and registers the ad listener;
     * recycle() sits in finally so the typed array is released even if reading fails.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = ZalnozaPagerLayoutBinding.inflate(inflater, this, true)

        context.obtainStyledAttributes(attrs, Styleable.pagerLayoutAttrs).apply {
            try {
                orientation = getInteger(Styleable.pagerLayoutOrientation, orientation)
            } finally {
                recycle()
            }
        }
        registerAdListener()
    }

    fun start() {
        // autoPlay and metrics are taken as they are at this moment, so setMetrics must be called
        // before start().
        player = ZalnozaPlayerImpl(autoPlay, metrics).also {
            it.initialize(context.applicationContext)
        }

        // Throws if initialPosition is outside rail.renteNex.
        loadSelectedId()
        // Order matters: the observers and the progress bar must exist before initController
        // passes them to the adapter, and the progress bar needs the player built above.
        initButtons()
        initProgressBar()
        initController()

        binding.run {
            showTutorial()
            with(pager) {
                orientation = this@ZalnozaPagerLayout.orientation
                adapter = controller?.apply {
                    submitList(setAds(rail.renteNex, adManager.isEnabled()))
                }
                // Callbacks are registered before setCurrentItem so the selection of the first
                // page reaches onPageSelected.
                initSwipe()
                // No smooth scroll, so the pager jumps straight to the chosen video without
                // passing through the pages before it.
                setCurrentItem(getPositionByID(), false)
            }
        }
    }

    /**
     * Setters return this through apply for chaining; setOnShareAction, setOnCtaAction,
     * setTemplatesIds and setOnEventAction return Unit and end a chain.
     */
    fun setAdsEnabled(enableAds: Boolean) = apply {
        adManager.setEnabled(enableAds)
    }

    fun setAdAccount(adAccount: String) = apply {
        adManager.setAdAccount(adAccount)
    }

    fun setAdUnit(adUnit: String) = apply {
        adManager.setAdUnit(adUnit)
    }

    fun setFragmentManager(fragmentManager: FragmentManager) = apply {
        this.fragmentManager = fragmentManager
    }

    fun setOrientation(orientation: Int) = apply {
        this.orientation = orientation
    }

    fun setOnShareAction(function: (link: String) -> Unit) {
        shareAction = function
    }

    /**
     * The same function is also registered as the native ad close listener, so closing from an ad
     * page runs the same action.
     */
    fun setOnCloseAction(function: () -> Unit) = apply {
        closeAction = function

        NativeAdBuilder.instance.setCloseListener(function)
    }

    fun setCloseEnabled(flag: Boolean) = apply {
        closeEnabled = flag
    }

    fun setOnCtaAction(function: (Uri) -> Unit) {
        ctaAction = function
    }

    fun setCtaEnabled(flag: Boolean) = apply {
        ctaEnabled = flag
    }

    fun setVolumeEnabled(flag: Boolean) = apply {
        this.volumeEnabled = flag
    }

    fun setReplayEnabled(flag: Boolean) = apply {
        this.replayEnabled = flag
    }

    fun setProgressEnabled(flag: Boolean) = apply {
        this.progressEnabled = flag

    }

    fun setShareEnabled(flag: Boolean) = apply {
        this.shareEnabled = flag
    }

    fun setMetrics(metrics: PlayerGAMetrics?) = apply {
        this.metrics = metrics
    }

    fun setTutorialEnabled(flag: Boolean) = apply {
        this.tutorialEnabled = flag
    }

    fun setInitialPosition(position: Int?) = apply {
        initialPosition = position ?: 0
    }

    fun setTemplatesIds(ids: List<String>) {
        NativeAdBuilder.instance.setTemplateIds(ids)
    }

    fun setTenantColor(tenantColor: Int) = apply {
        this@ZalnozaPagerLayout.tenantColor = tenantColor
    }

    /**
     * Sends the values of all rail items to the ad manager before storing the rail; the rail must
     * be set before start(), which reads it.
     */
    fun setRail(rail: RailVO) = apply {
        rail.renteNex.map {
            it.value
        }.let {
            adManager.setVideoIds(it)
        }
        this.rail = rail
    }

    fun setOnEventAction(function: ((EventDetails) -> Unit)?) {
        eventAction = function
    }

    /**
     * Releases the volume observer, then destroys the player.
     */
    fun release() {
        volumeButton?.release()
        player.destroy()
    }

    /**
     * Runs only with ads enabled; videoId must parse as an Int or toInt() throws
     * NumberFormatException. When the ad manager calls back, the list is submitted again with ads
     * so new ad pages can appear.
     */
    private fun addWatchedVideo(viewHolder: VideoPageViewHolder) {
        if (adManager.isEnabled()) {
            val videoId = viewHolder.videoId.toInt()
            adManager.apply {
                setCurrentIndex(currentPosition)
                onVideoShown(videoId) {
                    controller?.submitList(setAds(rail.renteNex, adManager.isEnabled()))
                }
            }
        }
    }

    private fun findViewHolder(position: Int): VideoPageViewHolder? {
        // Child 0 of a ViewPager2 is its internal RecyclerView; the result is null when the page
        // is not laid out yet or its holder is not a VideoPageViewHolder, such as an ad page.
        return (binding.pager[0] as RecyclerView).findViewHolderForAdapterPosition(position)
            ?.run {
                (this as? VideoPageViewHolder)?.apply {
                    // Side effects on a found video page: it is recorded as watched and becomes
                    // the content for later events.
                    addWatchedVideo(this)
                    content = ContentItem(
                        id = videoId,
                        name = title,
                        position = currentPosition
                    )
                }
            }
    }

    private fun loadSelectedId() {
        // For example initialPosition 2 stores the value of the third rail item.
        selectedId = rail.renteNex[initialPosition].value
    }

    /**
     * Each make call reads its flag now, so all setters must come first.
     */
    private fun initButtons() {
        makeSkipButton()
        makeCloseButton()
        makeCtaButton()
        makeReplayButton()
        makeVolumeButton()
        makeShareButton()
    }

    private fun initProgressBar() {
        progressBar = ProgressBar(progressEnabled, player)
    }

    private fun initController() {
        val mediaControlObservables =
            MediaControlObservables(
                volumeButton,
                shareButton,
                replayButton,
                skipButton,
                ctaButton,
                closeButton
            )
        val animationObservables = AnimationObservables(progressBar)
        // The tenant colour is passed in once here; a later setTenantColor does not reach the
        // adapter.
        controller = ConsumptionAdapter(
            mediaControlObservables,
            animationObservables,
            tenantColor
        )
    }

    private fun makeSkipButton() {
        skipButton = SkipButtonObserver(
            nextEnabled,
            nextAction
        )
    }

    private fun makeCloseButton() {
        closeButton = ObserverRegistry(
            closeEnabled,
            player
        ) {
            // With no close action set, a click does nothing: no list change and no event.
            // Otherwise ads are removed, the close event is sent, and then the action runs.
            closeAction?.let {
                controller?.submitList(removeAds(rail.renteNex))

                eventAction?.apply {
                    invoke(EventFactory.createCloseEvent(content))
                }
                it.invoke()
            }
        }
    }

    private fun makeCtaButton() {
        // Same pattern as close: without a CTA action nothing happens; otherwise ads are removed
        // and the CTA event is sent before the action gets the uri.
        ctaButton = ShortsObserverRegistry(ctaEnabled, player) { uri ->
            ctaAction?.let {
                controller?.submitList(removeAds(rail.renteNex))

                eventAction?.run {
                    eventAction?.let {
                        it(EventFactory.createCtaEvent(content))
                    }
                }
                it.invoke(uri)
            }
        }
    }

    private fun makeReplayButton() {
        replayButton = ReplayButtonObserver(
            replayEnabled,
            player
        )
    }

    private fun makeShareButton() {
        shareButton = RailPlaybackObserver(
            shareEnabled,
            player
        ) { link ->
            shareAction?.let {
                // Here the share action runs before the event is sent, and the ad list is left
                // unchanged.
                it.invoke(link)
                eventAction?.run {
                    this(EventFactory.createShareEvent(content, "link"))
                }
            }
        }
    }

    private fun makeVolumeButton() {
        volumeButton = VolumeButtonObserver(
            volumeEnabled,
            volumeStatus
        ) {
            // The status is read when the callback fires; OFF maps to MUTE, and any other value,
            // including a null observer, maps to UNMUTE.
            eventAction?.run {
                invoke(
                    EventFactory.createVolumeEvent(
                        content,
                        when (volumeButton?.status) {
                            VolumeStatus.OFF -> EventFactory.VolumeButtonStatus.MUTE
                            else -> EventFactory.VolumeButtonStatus.UNMUTE
                        }
                    )
                )
            }
        }
    }

    /**
     * Finds the first rail item whose value equals selectedId; for example, if selectedId is 42
     * and it sits at index 2, the result is 2. If no item matches, indexOf(null) gives -1.
     */
    private fun getPositionByID(): Int {
        return rail.renteNex.indexOf(
            rail.renteNex.firstOrNull { selectedId == it.value }
        )
    }

    /**
     * The drawables are set every time, but the overlay is handled only on the first run; it is
     * marked as seen right away, even when tutorialEnabled keeps it hidden.
     */
    private fun showTutorial() = binding.tutorial.run {
        nextView.setBackgroundResource(nextDrawableTutorial)
        previousView.setBackgroundResource(previousDrawableTutorial)
        if (!isZalnozaShown) {
            root.setVisible(tutorialEnabled)
            root.setOnClickListener { it.visibility = View.GONE }
            saveTutorialSeen()
        }
    }

    private fun showErrorLayout() {
        binding.errorLayout.apply {
            root.visibility = VISIBLE
            // Retry asks the player to refresh and hides the error layout at once, without waiting
            // for the result.
            refreshButton.setOnClickListener {
                player.refresh()
                root.visibility = View.GONE
            }
        }
    }

    private val nextDrawableTutorial: Int
        get() = if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            DrawableRes2.tutorialNextVertical
        } else {
            DrawableRes2.tutorialNextHorizontal
        }

    private val previousDrawableTutorial: Int
        get() = if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            DrawableRes2.tutorialPreviousVertical
        } else {
            DrawableRes2.tutorialPreviousHorizontal
        }

    private val isZalnozaShown: Boolean
        get() = preferences.getBoolean(PREF_KEY, false)

    private fun saveTutorialSeen() = preferences.edit {
        putBoolean(PREF_KEY, true)
    }

    private fun initSwipe() {
        // Inside with(binding.pager), this is the pager, so self points at the layout.
        val self = this
        with(binding.pager) {
            registerPageCallbacks(
                onPageSelected = { position ->
                    currentPosition = position
                    val viewHolder = self.findViewHolder(position)
                    viewHolder?.let {
                        // Sent only when a user drag led here and the page differs from the bound
                        // one, for example 3 to 4; selections made in code skip the event.
                        if (self.swipeInProgress && position != lastPosition) self.sendSwipeEvent()
                        self.bindPlayer(it, position)
                    }
                    currentViewHolder = viewHolder
                },
                stateSettling = { player.pause() },
                stateIdle = {
                    swipeInProgress = false
                    currentViewHolder?.let {
                        chooseSwipeAction(
                            onChange = {
                                sendSwipeEvent()
                                bindPlayer(it, currentPosition)
                            },
                            onKeep = { player.play() }
                        )
                    }
                },
                stateDragging = {
                    swipeInProgress = true
                    currentViewHolder?.let {
                        // While dragging, hides the player view if the page already differs from
                        // the bound one, otherwise keeps it visible.
                        chooseSwipeAction(
                            onChange = it::hidePlayerView,
                            onKeep = it::showPlayerView
                        )
                    }
                }
            )
            // Moves on to the next video once playback finishes
            player.onComplete {
                // Pre-increment makes the target the next page, for example 4 to 5, and it
                // animates.
                this.setCurrentItem(++currentPosition, true)
            }
        }
    }

    /**
     * Compares currentPosition with lastPosition, the page the player is bound to.
     */
    private fun chooseSwipeAction(onChange: () -> Unit, onKeep: () -> Unit) {
        if (currentPosition != lastPosition) {
            onChange()
        } else {
            onKeep()
        }
    }

    /**
     * Called before bindPlayer updates lastPosition, so the direction compares the old page with
     * the new one: 3 to 2 is PREVIOUS, 3 to 4 is NEXT, and equal positions give NEXT. content
     * already holds the new page.
     */
    private fun sendSwipeEvent() {
        eventAction?.run {
            this(
                EventFactory.createSwipeEvent(
                    content,
                    if (lastPosition > currentPosition) EventFactory.SwipeDirections.PREVIOUS
                    else EventFactory.SwipeDirections.NEXT
                )
            )
        }
    }

    /**
     * The single player fragment is first removed from the old page's container, and it is
     * attached to the new one only when changeMedia succeeds; on failure the error layout is
     * shown. lastPosition is set at once, without waiting for either callback.
     */
    private fun bindPlayer(viewHolder: VideoPageViewHolder, position: Int) {
        detachPlayerFragment()
        viewHolder.showPlayerView()
        player.changeMedia(
            viewHolder.videoId,
            {
                attachPlayerFragment(viewHolder.playerViewId)
            },
            {
                showErrorLayout()
            }
        )
        lastPosition = position
    }

    /**
     * commitNowAllowingStateLoss runs the transaction at once and does not throw after the host's
     * state is saved; a null fragment skips it.
     */
    private fun attachPlayerFragment(layoutId: Int) {
        player.getFragment()?.let {
            fragmentManager
                .beginTransaction()
                .replace(layoutId, it)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Removing the fragment first lets the same instance be placed into another page's container.
     */
    private fun detachPlayerFragment() {
        player.getFragment()?.let {
            fragmentManager
                .beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
    }

    private fun registerAdListener() {
        NativeAdBuilder.instance.apply {
            setAdListener(object : AdListener() {
                // Skips the ad page that could not be loaded
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed ad stops the ad manager and moves the pager to the following page.
                    adManager.stop()
                    binding.pager.setCurrentItem(++currentPosition, true)
                    removeAds(rail.renteNex)
                }
            })
        }
    }

    companion object {
        /**
         * Used both as the preferences file name and as the key of the tutorial-seen flag.
         */
        private const val PREF_KEY = "zalnoza"
    }
}
