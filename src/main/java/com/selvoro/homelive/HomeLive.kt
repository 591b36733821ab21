/*
 * Shows a home-screen live block: a hero image with event name, editorial text, tag and
 * scoreboard, a headline, a carousel of events and a see-all button, all driven by LiveData from
 * an injected HomeLiveViewModel. The init block inflates the layout and forwards clicks to the
 * view model. A host must then call initialize with a LifecycleOwner, which shows the loader,
 * subscribes to every LiveData and asks the view model to fetch carousel items. Each non-empty
 * carousel emission fills the carousel, builds the visibility observers through setupTracking and
 * reveals the content, while an empty one hides the whole view. The last focused event is kept in
 * currentFocusedItem, and the tag, scoreboard and period observers read it, so they render against
 * whichever event was delivered most recently.
 */
package com.selvoro.homelive

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.selvoro.baseviews.carousel.Carousel
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.renderPng
import com.selvoro.baseviews.extensions.visible
import com.selvoro.homelive.databinding.HomeLiveLayoutBinding
import com.selvoro.homelive.extensions.stripChampionshipPrefix
import com.selvoro.visibilitytracking.extensions.isVisibleAtLeast
import com.selvoro.visibilitytracking.listeners.VisibilityListener
import com.selvoro.visibilitytracking.observers.RecyclerVisibilityObserver
import com.selvoro.visibilitytracking.observers.ViewVisibilityObserver
import com.selvoro.visibilitytracking.observers.VisibilityObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The JvmOverloads constructor gives the view the constructor forms used when it is created from
 * code or XML, and KoinComponent is what lets the by inject() delegates below resolve their
 * dependencies.
 */
class HomeLive @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        /**
         * The same threshold is passed to all four visibility observers and to the hero re-check
         * in the focused-event observer, so changing it changes every tracked area at once.
         */
        const val TRACKING_VISIBILITY_PERCENTAGE = 0.4
        /**
         * Passed as transDuration to renderPng whenever the hero image URL changes.
         */
        private const val TRANSITION_DURATION_MS = 500
    }

    /**
     * Null until focusedEventLv first emits. updateHero reads it before the observer overwrites
     * it, so during that call it still holds the previous event.
     */
    private var currentFocusedItem: LiveEventPO? = null

    /**
     * Assigned first thing in init, and the lazy properties below read it, so they must not be
     * touched before the inflate call.
     */
    private lateinit var binding: HomeLiveLayoutBinding
    /**
     * The inject() delegate resolves the view model on first access, which happens in
     * setupCarousel during init.
     */
    private val homeLiveViewModel: HomeLiveViewModel by inject()
    private val carouselFeedHolderFactory: CarouselFeedHolderFactory by inject()
    private val tagEventStatus: TextView by lazy { binding.homeLiveVideoLiveTag.root}
    private val homeLiveCarousel: Carousel by lazy { binding.homeLiveCarousel }

    init {
        // Passing this as the parent attaches the inflated layout directly to this FrameLayout.
        binding = HomeLiveLayoutBinding.inflate(LayoutInflater.from(context), this)
        setupCarousel()
        setupHero()
        setupHeadline()
        setupSeeAllButton()
    }

    private fun setupCarousel() {
        homeLiveCarousel.setViewHolderFactory(carouselFeedHolderFactory)
        // The method reference forwards each clicked carousel item straight to the view model.
        homeLiveCarousel.setOnItemClicked(homeLiveViewModel::onItemClicked)
    }

    private fun setupHero() {
        binding.homeLiveImgBackground.setOnClickListener {
            homeLiveViewModel.onHeroClicked()
        }
    }

    private fun setupHeadline() {
        binding.homeLiveImgHeadline.setOnClickListener {
            homeLiveViewModel.onHeadlineClicked()
        }
    }

    private fun setupSeeAllButton() {
        binding.homeLiveBtnAllGames.setOnClickListener {
            homeLiveViewModel.onSeeAllButtonClicked()
        }
    }

    /**
     * Assigned only in setupTracking, so reading it before the first non-empty carousel emission
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var visibilityObservers: List<VisibilityObserver<*, *>>

    private fun setupTracking() {
        // The carousel observer reports adapter positions as Int, and getItem maps each position
        // back to its carousel item before it is passed to the view model.
        val recyclerVisibilityListener = object : VisibilityListener<RecyclerVisibilityObserver, Int> {
            override fun onBecameVisible(observer: RecyclerVisibilityObserver, element: Int) {
                homeLiveViewModel.onItemVisible(homeLiveCarousel.getItem(element))
            }

            override fun onBecameHidden(observer: RecyclerVisibilityObserver, element: Int) {
                homeLiveViewModel.onItemHidden(homeLiveCarousel.getItem(element))
            }
        }

        val headlineVisibilityListener = object : VisibilityListener<ViewVisibilityObserver, View> {
            override fun onBecameVisible(observer: ViewVisibilityObserver, element: View) {
                homeLiveViewModel.onHeadlineVisible()
            }

            override fun onBecameHidden(observer: ViewVisibilityObserver, element: View) {
                homeLiveViewModel.onHeadlineHidden()
            }
        }

        val seeAllButtonVisibilityListener = object : VisibilityListener<ViewVisibilityObserver, View> {
            override fun onBecameVisible(observer: ViewVisibilityObserver, element: View) {
                homeLiveViewModel.onSeeAllButtonVisible()
            }

            override fun onBecameHidden(observer: ViewVisibilityObserver, element: View) {
                homeLiveViewModel.onSeeAllButtonHidden()
            }
        }

        val heroVisibilityListener = object : VisibilityListener<ViewVisibilityObserver, View> {
            override fun onBecameVisible(observer: ViewVisibilityObserver, element: View) {
                homeLiveViewModel.onHeroVisible()
            }

            override fun onBecameHidden(observer: ViewVisibilityObserver, element: View) {
                homeLiveViewModel.onHeroHidden()
            }
        }

        // All four observers use the same threshold. The carousel one watches the RecyclerView
        // inside the Carousel by its id, and the others each watch a single view.
        val recyclerVisibilityObserver =
            RecyclerVisibilityObserver(
                recyclerView = findViewById(R.id.carousel_recycler),
                visibilityPercentage = TRACKING_VISIBILITY_PERCENTAGE
            ).apply {
                addListener(recyclerVisibilityListener)
            }

        val headlineVisibilityObserver =
            ViewVisibilityObserver(
                view = findViewById(R.id.home_live_headline_ctn),
                visibilityPercentage = TRACKING_VISIBILITY_PERCENTAGE
            ).apply {
                addListener(headlineVisibilityListener)
            }

        val seeAllButtonVisibilityObserver =
            ViewVisibilityObserver(
                view = findViewById(R.id.home_live_btn_all_games),
                visibilityPercentage = TRACKING_VISIBILITY_PERCENTAGE
            ).apply {
                addListener(seeAllButtonVisibilityListener)
            }

        val heroVisibilityObserver =
            ViewVisibilityObserver(
                view = findViewById(R.id.home_live_img_background),
                visibilityPercentage = TRACKING_VISIBILITY_PERCENTAGE
            ).apply {
                addListener(heroVisibilityListener)
            }

        // Kept as a list so the carousel observer in setupObservers can reset and re-check every
        // observer in one pass.
        visibilityObservers = listOf(
            recyclerVisibilityObserver,
            headlineVisibilityObserver,
            seeAllButtonVisibilityObserver,
            heroVisibilityObserver
        )

        // Re-check carousel item visibility once scrolling settles
        homeLiveCarousel.setScrollStateChangeListener { state ->
            if (state == Carousel.SCROLL_STATE.IDLE) {
                // The captured recyclerVisibilityObserver is the one built in this call. Because
                // the listener is set rather than added, it replaces any earlier one.
                homeLiveViewModel.launch(Dispatchers.Main) {
                    recyclerVisibilityObserver.checkVisibility()
                }
            }
        }
    }

    private fun setupObservers(lifecycleOwner: LifecycleOwner) {
        with(homeLiveViewModel) {
            carouselLv().observe(lifecycleOwner) {
                // An empty list hides this whole view instead of showing an empty carousel.
                if (it.isNotEmpty()) {
                    visible()
                    // The see-all group is hidden whenever the carousel has items.
                    // showSeeAllGamesButtonLv can show it again later.
                    binding.homeLiveBtnAllGamesGroup.gone()
                    binding.homeLiveCarousel.visible()
                    binding.homeLiveCarousel.setListItems(it)

                    // Runs after setupTracking below has created the observers
                    homeLiveViewModel.launch(Dispatchers.Main) {
                        // Dispatchers.Main posts this block to the main looper instead of running
                        // it inline, so it starts only after this callback returns, by which time
                        // setupTracking has assigned the list.
                        visibilityObservers.forEach {
                            it.reset()
                            it.checkVisibility()
                        }
                    }

                    // Runs on every non-empty emission, including those caused by refresh. Each
                    // run builds new observers and listeners and replaces visibilityObservers.
                    setupTracking()
                    showContent()
                } else {
                    gone()
                }
            }

            focusedEventLv().observe(lifecycleOwner) {
                // updateHero runs before currentFocusedItem is updated, so it can compare the new
                // event with the previous one.
                updateHero(it)

                // Example: the focus moves from event A to event B while the hero is above the
                // threshold, so onHeroVisible is reported for B. Nothing is reported for the first
                // event, because currentFocusedItem is still null, or when an equal event is
                // emitted again.
                if (currentFocusedItem != null && currentFocusedItem != it) {
                    if (binding.homeLiveImgBackground.isVisibleAtLeast(TRACKING_VISIBILITY_PERCENTAGE)) {
                        homeLiveViewModel.onHeroVisible()
                    }
                }

                currentFocusedItem = it
            }

            editorialTextLv().observe(lifecycleOwner) { binding.homeLiveTxtEditorial.text = it }

            showTagLiveDataLv().observe(lifecycleOwner) { showTag ->
                if (showTag == true) {
                    tagEventStatus.visible()

                    // The style comes from the focused event. true selects the live-video text and
                    // drawable, and false selects the real-time ones. null, meaning no focused
                    // event yet, shows the tag with whatever text and background it already had.
                    when (currentFocusedItem?.isLive) {
                        true -> {
                            tagEventStatus.text = context.getString(R.string.live_video_tag)
                            tagEventStatus.background = context.getDrawable(R.drawable.live_video_tag)
                        }
                        false -> {
                            tagEventStatus.text = context.getString(R.string.real_time_tag)
                            tagEventStatus.background = context.getDrawable(R.drawable.real_time_tag)
                        }
                        null -> Unit
                    }
                } else if (showTag == false) {
                    tagEventStatus.gone()
                }
            }

            showPlayButtonLv().observe(lifecycleOwner) { visible ->
                binding.homeLiveTxtPlayButton.visibility = if (visible) View.VISIBLE else View.GONE
            }

            showEditorialTextLv().observe(lifecycleOwner) { visible ->
                binding.homeLiveTxtEditorial.visibility = if (visible) View.VISIBLE else View.GONE
            }

            showHeadlineLv().observe(lifecycleOwner) { visible ->
                binding.homeLiveHeadlineCtn.visibility = if (visible) View.VISIBLE else View.GONE
            }

            showScoreboardLv().observe(lifecycleOwner) { visible ->
                (currentFocusedItem as? FootballLiveEventPO)?.let {
                    if (visible) {
                        binding.homeLiveScoreboardCtn.visible()
                        binding.homeLiveTxtHostName.text = it.hostName.orEmpty()
                        // String.format with no locale argument formats the score using the
                        // default locale.
                        binding.homeLiveTxtHostScore.text = String.format("%d", it.hostScore)
                        binding.homeLiveTxtGuestName.text = it.guestName.orEmpty()
                        binding.homeLiveTxtGuestScore.text = String.format("%d", it.guestScore)
                    } else {
                        binding.homeLiveScoreboardCtn.gone()
                    }
                }
            }

            showScoreLv().observe(lifecycleOwner) { visible ->
                if (visible == true) {
                    binding.homeLiveScoreboardScoreGroup.visible()
                } else if (visible == false) {
                    binding.homeLiveScoreboardScoreGroup.gone()
                }
            }

            showPernaltyScoreLv().observe(lifecycleOwner) { visible ->
                if (visible == true) {
                    binding.homeLivePenaltyScoreboardGroup.visible()
                } else if (visible == false) {
                    binding.homeLivePenaltyScoreboardGroup.gone()
                }
            }

            showCarouselLv().observe(lifecycleOwner) { visible ->
                if (visible == true) {
                    homeLiveCarousel.visible()
                } else if (visible == false) {
                    homeLiveCarousel.gone()
                }
            }

            showSeeAllGamesButtonLv().observe(lifecycleOwner) { visible ->
                if (visible == true) {
                    binding.homeLiveBtnAllGamesGroup.visible()
                } else if (visible == false) {
                    binding.homeLiveBtnAllGamesGroup.gone()
                }
            }

            showPeriodLv().observe(lifecycleOwner) {
                binding.homeLiveTxtEventTimePeriod.apply {
                    // When true, the text comes from a football event and is null otherwise. When
                    // false, the text is not cleared here, but cleanView clears it on each hero
                    // update.
                    visibility = if (it) View.VISIBLE else View.GONE
                    if (it) {
                        text = (currentFocusedItem as? FootballLiveEventPO)?.eventTimePeriod
                        contentDescription = (currentFocusedItem as? FootballLiveEventPO)?.eventTimePeriod
                    }
                }
            }

            showCarouselLiveDataItens().observe(lifecycleOwner) {
                // A false value hides the whole view, just like an empty carousel list.
                if (!it) {
                    showHomeWithoutHomeLive()
                }
            }
        }
    }

    /**
     * Replaces layoutParams with a new ViewGroup.LayoutParams whose width is always MATCH_PARENT
     * and whose height is the given value in pixels.
     */
    fun setHeight(height: Int) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    /**
     * Order matters: the loader is shown first, and the observers are registered before the fetch
     * so its emissions are received. Each call registers another full set of observers.
     */
    fun initialize(lifecycleOwner: LifecycleOwner) {
        showLoading()
        setupObservers(lifecycleOwner)
        homeLiveViewModel.fetchCarouselItems()
    }

    /**
     * Only asks for new data. The results reach the view through the observers registered in
     * initialize.
     */
    fun refresh() {
        homeLiveViewModel.fetchCarouselItems()
    }

    private fun updateHero(item: LiveEventPO) {
        cleanView()
        // Example: if the previous event and the new one share the same image URL, the image is
        // not reloaded. A different URL, or no previous event, triggers a load.
        if (currentFocusedItem?.eventImageUrl != item.eventImageUrl) {
            // Once the image has loaded, onLoadCompleted scales it from 1.0 to 1.4 on both axes
            // together over 10000 ms.
            binding.homeLiveImgBackground.renderPng(
                url = item.eventImageUrl,
                onLoadCompleted = {
                    val scaleXAnimator =
                        ObjectAnimator.ofFloat(binding.homeLiveImgBackground, "scaleX", 1.0f, 1.4f)
                    val scaleYAnimator =
                        ObjectAnimator.ofFloat(binding.homeLiveImgBackground, "scaleY", 1.0f, 1.4f)

                    AnimatorSet().apply {
                        playTogether(scaleXAnimator, scaleYAnimator)
                        duration = 10000
                        start()
                    }
                },
                transDuration = TRANSITION_DURATION_MS
            )
        }

        binding.homeLiveTxtEventName.apply {
            // A null header gives an empty name and content description, otherwise the header with
            // stripChampionshipPrefix applied.
            text = item.header?.stripChampionshipPrefix().orEmpty()
            contentDescription = item.header?.stripChampionshipPrefix().orEmpty()
        }

        binding.homeLiveTxtEditorial.apply {
            text = item.editorialText
            contentDescription = item.editorialText
        }

        setHeadlineText(item.headlineTitle.orEmpty())

        // The view model is told about the new hero only after every field above has been filled.
        homeLiveViewModel.onHeroUpdated(item)
    }

    private fun setHeadlineText(headlineText: String) {
        binding.homeLiveTxtHeadline.text = headlineText
    }

    /**
     * Called at the start of each hero update, so text from the previous event does not linger
     * when the new event leaves a field unset. The penalty fields are cleared here too.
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
     * Reveals this view as well as the content, because an earlier empty list may have set it to
     * gone.
     */
    private fun showContent() {
        visible()
        binding.homeLiveProgress.gone()
        binding.homeLiveCtn.visible()
    }

    /**
     * Shows the progress indicator in place of the content container until the first non-empty
     * carousel list calls showContent.
     */
    private fun showLoading() {
        binding.homeLiveProgress.visible()
        binding.homeLiveCtn.gone()
    }

    /**
     * Hides the entire block, leaving the rest of the home screen without it.
     */
    private fun showHomeWithoutHomeLive() {
        gone()
    }
}
