/*
 * A ConstraintLayout that shows a featured live event (background image, event name, editorial
 * text, headline and an optional football scoreboard) above a carousel of live items and a see-all
 * button. The host calls initialize with a lifecycle owner, which shows a spinner, subscribes to
 * the view model's LiveData streams and then asks for carousel items; refresh only fetches again.
 * Each stream toggles or fills one part of the layout. The focused-event stream rewrites the hero
 * and stores the event in currentFocusedItem, which the tag, scoreboard and period streams then
 * read. Visibility observers built over the carousel, headline, see-all button and hero report
 * impressions, and every click goes to the view model.
 */
package com.selvoro.appsplatform.main.homelive

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.appsplatform.main.homelive.extensions.stripChampionshipPrefix
import com.selvoro.appsplatform.visibilitytracking.observers.RecyclerVisibilityObserver
import com.selvoro.appsplatform.visibilitytracking.observers.ViewVisibilityObserver
import com.selvoro.appsplatform.visibilitytracking.observers.VisibilityObserver
import com.selvoro.core.carousel.Carousel
import com.selvoro.core.carousel.CarouselDiffableItem
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.renderPng
import com.selvoro.core.extensions.visible
import com.selvoro.ge.app.databinding.HomeLiveLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * JvmOverloads generates the one-, two- and three-argument constructors Android needs to create
 * this view from code or XML; KoinComponent is what lets the view model and factory be injected
 * below.
 */
class HomeLive @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        /**
         * Passed to renderPng as transitionDurationMillis when a new hero image is loaded.
         */
        private const val TRANSITION_DURATION_MS = 500
        /**
         * Visibility threshold shared by every visibility observer built in setupTracking and by
         * the isViewHalfVisible check on the hero image.
         */
        const val TRACKING_VISIBILITY_PERCENTAGE = 0.4
    }

    /**
     * Last event delivered by focusedEventLv, null until the first one arrives; updateHero
     * compares against it before it is replaced.
     */
    private var currentFocusedItem: LiveEventPO? = null
    /**
     * Assigned only in setupTracking, so reading it before the first non-empty carousel list would
     * throw.
     */
    internal lateinit var visibilityObservers: List<VisibilityObserver<*, *>>
    private val homeLiveViewModel: HomeLiveViewModel by inject()
    private val carouselFeedHolderFactory: CarouselFeedHolderFactory by inject()
    /**
     * Lazy because binding is only assigned in init; the first access happens after inflation.
     */
    private val tagEventStatus by lazy { binding.homeLiveVideoLiveTag.root }
    private val homeLiveCarousel by lazy { binding.homeLiveCarousel }
    private val binding: HomeLiveLayoutBinding

    init {
        // Inflating with this as parent attaches the layout to this view, and it must happen
        // before the setup calls, which all touch binding.
        binding = HomeLiveLayoutBinding.inflate(LayoutInflater.from(context), this)
        setupCarousel()
        setupHero()
        setupHeadline()
        setupSeeAllButton()
    }

    /**
     * Blanks every hero and scoreboard text so fields a new event does not fill (scores,
     * penalties, period) do not keep the previous event's values.
     */
    private fun cleanView() {
        binding.homeLiveImgBackground.animation?.cancel()
        binding.homeLiveTxtEventName.text = ""
        binding.homeLiveTxtEventTimePeriod.text = ""
        binding.homeLiveTxtHostName.text = ""
        binding.homeLiveTxtHostScore.text = ""
        binding.homeLiveTxtGuestName.text = ""
        binding.homeLiveTxtGuestScore.text = ""
        binding.homeLiveTxtHostPenalty.text = ""
        binding.homeLiveTxtGuestPenalty.text = ""
        binding.homeLiveTxtEditorial.text = ""
    }

    /**
     * Carousel rows are built by the injected factory, and item clicks go straight to the view
     * model.
     */
    private fun setupCarousel() {
        homeLiveCarousel.setViewHolderFactory(carouselFeedHolderFactory)
        homeLiveCarousel.setOnItemClicked(homeLiveViewModel::onItemClicked)
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun setupObservers(viewLifecycleOwner: LifecycleOwner) {
        // A non-empty list shows this view and the carousel, hides the see-all group, rebuilds
        // tracking and swaps the spinner for content; an empty list hides the whole view.
        homeLiveViewModel.carouselLv().observe(viewLifecycleOwner) { liveItems: List<CarouselDiffableItem> ->
            if (liveItems.isNotEmpty()) {
                visible()
                binding.homeLiveBtnAllGamesGroup.gone()
                binding.homeLiveCarousel.visible()
                binding.homeLiveCarousel.setListItems(liveItems)
                // Dispatchers.Main posts this block, so it runs after setupTracking below has
                // assigned visibilityObservers; reset then check makes each observer report the
                // new list afresh.
                homeLiveViewModel.launch(Dispatchers.Main) {
                    visibilityObservers.forEach {
                        it.resetVisibility()
                        it.checkVisibility()
                    }
                }
                setupTracking()
                showContent()
            } else {
                gone()
            }
        }
        homeLiveViewModel.focusedEventLv().observe(viewLifecycleOwner) { eventPO ->
            updateHero(eventPO)
            // A hero impression is counted here only when focus moves from one event to a
            // different one; the first event (previous null) and a repeat of the same event are
            // left to the hero visibility observer.
            if (currentFocusedItem != null && currentFocusedItem != eventPO) {
                if (binding.homeLiveImgBackground.isViewHalfVisible(TRACKING_VISIBILITY_PERCENTAGE)) {
                    homeLiveViewModel.onHeroVisible()
                }
            }
            currentFocusedItem = eventPO
        }
        homeLiveViewModel.editorialTextLv().observe(viewLifecycleOwner) { editorialText ->
            binding.homeLiveTxtEditorial.text = editorialText
        }
        homeLiveViewModel.showTagLiveDataLv().observe(viewLifecycleOwner) { showLiveTag ->
            when {
                // If no event is focused yet (isLive read through null), neither branch runs and
                // the tag is shown with whatever text and background it already had.
                showLiveTag == true -> {
                    tagEventStatus.visible()
                    when (currentFocusedItem?.isLive) {
                        true -> {
                            tagEventStatus.text = context.getString(com.selvoro.core.R.string.live_video_tag)
                            tagEventStatus.background = context.getDrawable(com.selvoro.core.R.drawable.live_video_tag)
                        }
                        false -> {
                            tagEventStatus.text = context.getString(com.selvoro.core.R.string.real_time_tag)
                            tagEventStatus.background = context.getDrawable(com.selvoro.core.R.drawable.real_time_tag)
                        }
                    }
                }
                showLiveTag == false -> {
                    tagEventStatus.gone()
                }
            }
        }
        homeLiveViewModel.showPlayButtonLv().observe(viewLifecycleOwner) { showPlayIcon ->
            binding.homeLiveTxtPlayButton.isVisible = showPlayIcon
        }

        homeLiveViewModel.showEditorialTextLv().observe(viewLifecycleOwner) { showEditorialText ->
            binding.homeLiveTxtEditorial.isVisible = showEditorialText
        }

        homeLiveViewModel.showHeadlineLv().observe(viewLifecycleOwner) { showHeadline ->
            binding.homeLiveHeadlineCtn.isVisible = showHeadline
        }

        // The scoreboard applies only to football events; for any other event, or before one is
        // focused, its visibility is left unchanged.
        homeLiveViewModel.showScoreboardLv().observe(viewLifecycleOwner) { showScoreboard ->
            val focusedEvent = currentFocusedItem as? FootballLiveEventPO
            if (focusedEvent == null) return@observe
            if (showScoreboard) {
                binding.homeLiveScoreboardCtn.visible()
                binding.homeLiveTxtHostName.text = focusedEvent.hostName ?: ""
                binding.homeLiveTxtHostScore.text = String.format("%d", focusedEvent.hostScore)
                binding.homeLiveTxtGuestName.text = focusedEvent.guestName ?: ""
                binding.homeLiveTxtGuestScore.text = String.format("%d", focusedEvent.guestScore)
            } else {
                binding.homeLiveScoreboardCtn.gone()
            }
        }
        // A null value matches neither branch and leaves the group as it is; the same pattern
        // holds for the penalty, carousel and see-all streams.
        homeLiveViewModel.showScoreLv().observe(viewLifecycleOwner) { showScore ->
            when {
                showScore == true -> binding.homeLiveScoreboardScoreGroup.visible()
                showScore == false -> binding.homeLiveScoreboardScoreGroup.gone()
            }
        }
        homeLiveViewModel.showPernaltyScoreLv().observe(viewLifecycleOwner) { showPenaltyScore ->
            when {
                showPenaltyScore == true -> binding.homeLivePenaltyScoreboardGroup.visible()
                showPenaltyScore == false -> binding.homeLivePenaltyScoreboardGroup.gone()
            }
        }
        homeLiveViewModel.showCarouselLv().observe(viewLifecycleOwner) { showCarousel ->
            when {
                showCarousel == true -> homeLiveCarousel.visible()
                showCarousel == false -> homeLiveCarousel.gone()
            }
        }
        homeLiveViewModel.showSeeAllGamesButtonLv().observe(viewLifecycleOwner) { showSeeAllGamesButton ->
            when {
                showSeeAllGamesButton == true -> binding.homeLiveBtnAllGamesGroup.visible()
                showSeeAllGamesButton == false -> binding.homeLiveBtnAllGamesGroup.gone()
            }
        }
        // Text is written only when shown; when hidden it keeps its last value until cleanView
        // blanks it on the next hero update.
        homeLiveViewModel.showPeriodLv().observe(viewLifecycleOwner) { showPeriod ->
            binding.homeLiveTxtEventTimePeriod.isVisible = showPeriod
            if (showPeriod) {
                binding.homeLiveTxtEventTimePeriod.text =
                    (currentFocusedItem as? FootballLiveEventPO)?.eventTimePeriod
                binding.homeLiveTxtEventTimePeriod.contentDescription =
                    (currentFocusedItem as? FootballLiveEventPO)?.eventTimePeriod
            }
        }

        // Only false has an effect, hiding the whole view; true does nothing here.
        homeLiveViewModel.showCarouselLiveDataItens().observe(viewLifecycleOwner) { showHomeLive ->
            if (!showHomeLive) {
                showHomeWithoutHomeLive()
            }
        }
    }

    /**
     * Builds a fresh observer for the carousel, headline, see-all button and hero image, each with
     * the shared threshold, and forwards their hidden and visible callbacks to the view model.
     */
    private fun setupTracking() {
        val onCarouselItemEvent = object : VisibilityObserver.VisibilityCallback<RecyclerVisibilityObserver, Int> {
            override fun onBecameHidden(sender: RecyclerVisibilityObserver, element: Int) {
                // The carousel observer reports adapter positions, which are turned into items
                // before reaching the view model.
                homeLiveViewModel.onItemHidden(homeLiveCarousel.getItem(element))
            }

            override fun onBecameVisible(sender: RecyclerVisibilityObserver, element: Int) {
                homeLiveViewModel.onItemVisible(homeLiveCarousel.getItem(element))
            }
        }

        val onHeadlineEvent =
            object : VisibilityObserver.VisibilityCallback<ViewVisibilityObserver, View> {
                override fun onBecameHidden(
                    sender: ViewVisibilityObserver,
                    element: View
                ) {
                    homeLiveViewModel.onHeadlineHidden()
                }

                override fun onBecameVisible(
                    sender: ViewVisibilityObserver,
                    element: View
                ) {
                    homeLiveViewModel.onHeadlineVisible()
                }
            }

        val onSeeAllEvent =
            object : VisibilityObserver.VisibilityCallback<ViewVisibilityObserver, View> {
                override fun onBecameHidden(
                    sender: ViewVisibilityObserver,
                    element: View
                ) {
                    homeLiveViewModel.onSeeAllButtonHidden()
                }

                override fun onBecameVisible(
                    sender: ViewVisibilityObserver,
                    element: View
                ) {
                    homeLiveViewModel.onSeeAllButtonVisible()
                }
            }

        val onHeroEvent =
            object : VisibilityObserver.VisibilityCallback<ViewVisibilityObserver, View> {
                override fun onBecameHidden(
                    sender: ViewVisibilityObserver,
                    element: View
                ) {
                    homeLiveViewModel.onHeroHidden()
                }

                override fun onBecameVisible(
                    sender: ViewVisibilityObserver,
                    element: View
                ) {
                    homeLiveViewModel.onHeroVisible()
                }
            }
        // The carousel's inner RecyclerView is looked up by id through this view's hierarchy.
        val carouselRecyclerView = findViewById<RecyclerView>(com.selvoro.menu.R.id.carousel_recycler)
        val carouselObserver = RecyclerVisibilityObserver(carouselRecyclerView, TRACKING_VISIBILITY_PERCENTAGE, false)
        carouselObserver.addCallback(onCarouselItemEvent)

        val headlineObserver = ViewVisibilityObserver(
            findViewById<View>(com.selvoro.ge.app.R.id.home_live_headline_ctn),
            TRACKING_VISIBILITY_PERCENTAGE,
            false
        )
        headlineObserver.addCallback(onHeadlineEvent)

        val seeAllObserver = ViewVisibilityObserver(
            findViewById<View>(com.selvoro.ge.app.R.id.home_live_btn_all_games),
            TRACKING_VISIBILITY_PERCENTAGE,
            false
        )
        seeAllObserver.addCallback(onSeeAllEvent)

        val heroObserver = ViewVisibilityObserver(
            findViewById<View>(com.selvoro.ge.app.R.id.home_live_img_background),
            TRACKING_VISIBILITY_PERCENTAGE,
            false
        )
        heroObserver.addCallback(onHeroEvent)

        this.visibilityObservers = listOf(carouselObserver, headlineObserver, seeAllObserver, heroObserver)

        // The carousel is checked again only when scrolling settles to IDLE, so items passed over
        // during a scroll are not reported.
        homeLiveCarousel.setScrollStateChangeListener { newState ->
            if (newState == Carousel.SCROLL_STATE.IDLE) {
                homeLiveViewModel.launch(Dispatchers.Main) { carouselObserver.checkVisibility() }
            }
        }
    }

    /**
     * showContent and showLoading are opposites: exactly one of the spinner and the content
     * container is visible after either call.
     */
    private fun showContent() {
        binding.homeLiveProgress.gone()
        binding.homeLiveCtn.visible()
    }

    private fun showLoading() {
        binding.homeLiveProgress.visible()
        binding.homeLiveCtn.gone()
    }

    /**
     * This must run before currentFocusedItem is replaced, because the image check compares
     * against the previously focused event. For example, moving between two events with the same
     * URL keeps the current image and zoom.
     */
    private fun updateHero(eventPO: LiveEventPO) {
        cleanView()
        if (currentFocusedItem?.eventImageUrl != eventPO.eventImageUrl) {
            // Once loaded, the image scales from 1.0 to 1.4 on both axes over 10000 ms, giving a
            // slow zoom.
            binding.homeLiveImgBackground.renderPng(
                url = eventPO.eventImageUrl,
                afterImageLoaded = {
                    val animatorX = ObjectAnimator.ofFloat(binding.homeLiveImgBackground, "scaleX", 1.0f, 1.4f)
                    val animatorY = ObjectAnimator.ofFloat(binding.homeLiveImgBackground, "scaleY", 1.0f, 1.4f)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(animatorX, animatorY)
                    animatorSet.duration = 10000
                    animatorSet.start()
                },
                transitionDurationMillis = TRANSITION_DURATION_MS,
            )
        }
        // A null header shows as an empty name rather than the previous event's.
        binding.homeLiveTxtEventName.text = eventPO.header?.stripChampionshipPrefix() ?: ""
        binding.homeLiveTxtEventName.contentDescription = eventPO.header?.stripChampionshipPrefix() ?: ""
        binding.homeLiveTxtEditorial.text = eventPO.editorialText
        binding.homeLiveTxtEditorial.contentDescription = eventPO.editorialText
        setHeadlineText(eventPO.headlineTitle ?: "")
        // The view model is told only after every hero field has been written.
        homeLiveViewModel.onHeroUpdated(eventPO)
    }

    /**
     * The order matters: spinner first, then observers, then the fetch, so the first results reach
     * registered observers.
     */
    fun initialize(viewLifecycleOwner: LifecycleOwner) {
        showLoading()
        setupObservers(viewLifecycleOwner)
        homeLiveViewModel.fetchCarouselItems()
    }

    fun setHeight(height: Int) {
        // Replaces the container's layout params with match-parent width and the given pixel
        // height, dropping any other settings the old params held.
        binding.homeLiveCtn.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    private fun setHeadlineText(headlineTitle: String) {
        binding.homeLiveTxtHeadline.text = headlineTitle
    }

    private fun setupHeadline() {
        binding.homeLiveImgHeadline.setOnClickListener {
            homeLiveViewModel.onHeadlineClicked()
        }
    }

    private fun setupHero() {
        binding.homeLiveImgBackground.setOnClickListener {
            homeLiveViewModel.onHeroClicked()
        }
    }

    private fun setupSeeAllButton() {
        binding.homeLiveBtnAllGames.setOnClickListener {
            homeLiveViewModel.onSeeAllButtonClicked()
        }
    }

    /**
     * Hides the entire view; nothing is shown in its place here.
     */
    private fun showHomeWithoutHomeLive() {
        gone()
    }

    /**
     * Fetches again through the observers registered by initialize; unlike initialize, it shows no
     * spinner.
     */
    fun refresh() {
        homeLiveViewModel.fetchCarouselItems()
    }
}
