/*
 * Shows the end-of-match screen for a confrontation and switches between two panels: a highlight
 * card that counts down to auto-playing the best-moments video, and a chronicles panel hosted in a
 * child fragment. Its state comes from a shared ConfrontViewModel. Observers on the live event,
 * highlight video, play request and countdown signal update the scoreboard and choose which panel
 * is visible. postGameStatus records the panel on screen, so the scoreboard color and the back
 * button follow it. The countdown is an ObjectAnimator on the progress bar; when it ends it calls
 * back into the view model, and the fragment's onCountdownPlayVideo observer then starts the
 * video.
 */
package com.selvoro.confront.presentation.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentPostGameChroniclesBinding
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.model.PlayVideo
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.core.BaseFragment
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.extensions.renderPng
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The host activity must hold the ConfrontViewModel, because sharedViewModel scopes the model to
 * the activity rather than to this fragment.
 */
class PostGameChroniclesFragment : BaseFragment() {
    private var _binding: FragmentPostGameChroniclesBinding? = null
    /**
     * This non-null accessor throws if it is read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    private val confrontViewModel by sharedViewModel<ConfrontViewModel>()

    /**
     * Starts as CHRONICLE and becomes HIGHLIGHT only when a highlight video is actually shown. The
     * back handler reads it, and setScoreBoard reads it to pick the text color.
     */
    private var postGameStatus = PostGameStatus.CHRONICLE
    /**
     * Recomputed on every read from the view model's current value, so the back handler and the
     * child callbacks see whether a video exists at that moment.
     */
    private val hasHighlightVideo: Boolean
        get() = confrontViewModel.highlightMatchVideo.value != null
    /**
     * Once set to true, it stays true for this instance. Both setupProgressBarAutoPlay and the
     * animator's end listener check it.
     */
    private var progressBarCancel = false
    /**
     * The current animator is kept so that a new countdown can detach and cancel the previous one.
     */
    private var progressBarAnimation: ObjectAnimator? = null

    enum class PostGameStatus {
        HIGHLIGHT, CHRONICLE
    }

    companion object {
        private const val THUMB_VIDEO = "https://images.video.example/x720/"
        /**
         * Length of the countdown fill in milliseconds, which is 12 seconds.
         */
        private const val DURATION_PROGRESS_BAR_ANIMATION: Long = 12000

        @JvmStatic
        private var chronometerIsRunning: Boolean = false

        fun newInstance() = PostGameChroniclesFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // From the chronicles panel, back returns to the highlight card when a video exists. In
        // every other case, including from the highlight card, back finishes the hosting activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (hasHighlightVideo && postGameStatus == PostGameStatus.CHRONICLE) {
                    trackEvent(
                        eventCategory = EventCategoryTag.ImmersionArea(),
                        eventAction = EventActionTag.BottomSummaryGameBack(),
                        eventLabel = EventLabelTag.BottomSeeBestMoments()
                    )
                    navigateToHighlights()
                } else {
                    this@PostGameChroniclesFragment.activity?.finish()
                }
            }

        }
        // Passing the fragment as lifecycle owner ties the callback to it, so back is no longer
        // intercepted once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is set before super.onCreate, which restores child fragments. Restored
        // TrPostGameFragment instances are therefore rebuilt with their click lambdas instead of
        // through default construction.
        childFragmentManager.fragmentFactory =
            PostGameChildFragmentFactory()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPostGameChroniclesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        chronometerIsRunning = false
        // The countdown is marked cancelled before its animator is cancelled, so its end callback
        // cannot ask the view model to play the video after the fragment is gone.
        stopProgressBarAutoPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews renders from the view model's current values right away. The observers
        // registered next deliver the same values again once the view lifecycle starts, so each
        // step here must be safe to repeat.
        setupViews()
        setupObservers()
    }

    private fun setupObservers() {
        confrontViewModel.apply {
            confrontLiveData.observe(viewLifecycleOwner) {
                updateViews(it)
            }
            // A null highlight switches to the chronicles panel. A non-null one shows the
            // highlight card and restarts the countdown.
            highlightMatchVideo.observe(viewLifecycleOwner) {
                if (it != null) {
                    showHighlightsContainer(it)
                } else {
                    navigateToChronicles()
                }
            }

            playVideo.observe(viewLifecycleOwner) {
                if (it != null) {
                    confrontViewModel.startPlayerVideo(it)
                }
            }

            // Fires when the countdown's end reaches the view model through
            // onCountdownPlayVideoAction. The emitted value itself is ignored.
            onCountdownPlayVideo.observe(viewLifecycleOwner) {
                onCountdownNavigateToVideo()
            }
        }
    }

    /**
     * Tracks and starts the highlight video only when it has an id. The progress bar is hidden in
     * either case.
     */
    fun onCountdownNavigateToVideo() {
        confrontViewModel.highlightMatchVideo.value?.id?.let {
            trackEvent(
                eventCategory = EventCategoryTag.ImmersionArea(),
                eventAction = EventActionTag.AutoPlayVideo(),
                eventLabel = EventLabelTag.BottomPlayVideo()
            )
            confrontViewModel.startPlayerVideo(it)
        }
        hideOrShowProgressBar(View.INVISIBLE)
    }

    private fun setupViews() {
        binding.itemViewPostGame.apply {
            btnChronicles.setOnClickListener {
                trackEvent(
                    eventCategory = EventCategoryTag.ImmersionArea(),
                    eventAction = EventActionTag.BottomSummaryGameOpen(),
                    eventLabel = EventLabelTag.BottomSummaryGame()
                )
                navigateToChronicles()
            }
            icPlayHighlightMatchVideo.setOnClickListener {
                trackEvent(
                    eventCategory = EventCategoryTag.ImmersionArea(),
                    eventAction = EventActionTag.ActionClick(),
                    eventLabel = EventLabelTag.BottomPlayVideo()
                )
                // Cancelling the countdown first prevents it from starting the same video again
                // when it ends.
                stopProgressBarAutoPlay()
                confrontViewModel.highlightMatchVideo.value?.id?.let {
                    confrontViewModel.startPlayerVideo(it)
                }
            }
            txtCancelVideo.setOnClickListener {
                trackEvent(
                    eventCategory = EventCategoryTag.ImmersionArea(),
                    eventAction = EventActionTag.ActionClick(),
                    eventLabel = EventLabelTag.BottomCancelAutoplay()
                )
                stopProgressBarAutoPlay()
                // it is the cancel label itself; it is hidden so it cannot be tapped again after
                // the countdown stops.
                it.visibility = View.GONE
            }
        }

        // Chooses the first panel: the highlight card when a video is already loaded, otherwise
        // chronicles.
        confrontViewModel.highlightMatchVideo.value?.let {
            showHighlightsContainer(it)
        } ?: navigateToChronicles()

        confrontViewModel.confrontLiveData.value?.let {
            updateViews(it)
        }
    }

    /**
     * Used by childFragmentManager when it recreates TrPostGameFragment from saved state. It
     * passes the same live data and video callback that setupEdgesFragment passes, and adds a
     * tracking call to the highlights button. Any other class name falls back to the default
     * creation.
     */
    private inner class PostGameChildFragmentFactory : FragmentFactory() {
        @Suppress("CyclomaticComplexMethod")
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when {
            className == TrPostGameFragment::class.java.name ->
                TrPostGameFragment.newInstance(
                    confrontLiveEvent = confrontViewModel.confrontLiveData,
                    onChronicleClick = { videoId ->
                        confrontViewModel.startPlayerVideo(videoId)
                    },
                    onHighlightsClick = if (hasHighlightVideo) {
                        {
                            trackEvent(
                                eventCategory = EventCategoryTag.ImmersionArea(),
                                eventAction = EventActionTag.BottomSummaryGameOpen(),
                                eventLabel = EventLabelTag.BottomSeeBestMoments()
                            )
                            showHighlightsContainer()
                        }
                    } else {
                        null
                    }
                )
            else -> super.instantiate(classLoader, className)
        }
    }

    private fun navigateToChronicles() {
        // The status is set before the panel switch because showChroniclesContainer redraws the
        // scoreboard, and the scoreboard's color depends on this value.
        postGameStatus = PostGameStatus.CHRONICLE
        showChroniclesContainer(true)
    }

    private fun navigateToHighlights() {
        showHighlightsContainer()
    }

    /**
     * show=true hides the post-game card, the background image and the match block, and shows the
     * chronicles frame; false does the reverse. The scoreboard is redrawn either way, using the
     * color for the current postGameStatus. Showing chronicles also cancels the countdown and
     * replaces the child fragment.
     */
    private fun showChroniclesContainer(show: Boolean = true) {
        binding.apply {
            itemViewPostGame.clViewPostGame.visibility = if (show) View.GONE else View.VISIBLE
            imgBackgroundTheGame.visibility = if (show) View.GONE else View.VISIBLE
            clMatch.visibility = if (show) View.GONE else View.VISIBLE
            flPostGameChronicles.visibility = if (show) View.VISIBLE else View.GONE
            setScoreBoard(confrontViewModel.confrontLiveData?.value)
            if(show) {
                stopProgressBarAutoPlay()
                setupEdgesFragment()
            }
        }
    }

    /**
     * Does nothing when there is no highlight video. Otherwise it sets HIGHLIGHT before calling
     * showChroniclesContainer(false), so the scoreboard redraw there uses white text. It then
     * fills the card and starts the countdown, but these last two steps run only once a live event
     * is loaded.
     */
    private fun showHighlightsContainer(
        highlightVideo: PlayVideo? = confrontViewModel.highlightMatchVideo.value
    ) {
        highlightVideo?.also {
            postGameStatus = PostGameStatus.HIGHLIGHT
            showChroniclesContainer(false)
            binding.apply {
                // The local background shows first. setHighlightMatch then loads the video
                // thumbnail into the same view, using this drawable as its placeholder.
                imgBackgroundTheGame.setImageResource(R.drawable.confronto_background)
                imgBackgroundTheGame.visibility = View.VISIBLE
                confrontViewModel.confrontLiveData?.value?.let {
                    setHighlightMatch(highlightVideo, it.title)
                    setupProgressBarAutoPlay()
                }
            }
        }
    }


    /**
     * Builds a fresh TrPostGameFragment and replaces whatever occupies the chronicles frame, so
     * repeated switches keep exactly one child there.
     */
    private fun setupEdgesFragment() {
        val edgesFragment =
            TrPostGameFragment.newInstance(
                confrontLiveEvent = confrontViewModel.confrontLiveData,
                onChronicleClick = { videoId ->
                    confrontViewModel.startPlayerVideo(videoId)
                },
                onHighlightsClick = if (hasHighlightVideo) {
                    { showHighlightsContainer() }
                } else {
                    null
                }
            )
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fl_post_game_chronicles, edgesFragment)
            .commit()
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.INVISIBLE.
     */
    private fun hideOrShowProgressBar(hideOrShow: Int) {
        binding.apply {
            itemViewPostGame.progressBar.visibility = hideOrShow
        }
    }

    /**
     * Does nothing once the countdown has been cancelled. Otherwise the previous animator is
     * detached before it is cancelled, because cancel also ends an animator and its old end
     * listener would fire. The new animator fills the bar from 0 to 500 over 12000 ms and slows
     * toward the end. With the default decelerate curve the bar reads about 375 at the 6000 ms
     * mark.
     */
    fun setupProgressBarAutoPlay() {
        if (!progressBarCancel) {
            hideOrShowProgressBar(View.VISIBLE)
            binding.itemViewPostGame.apply {
                progressBarAnimation?.removeAllListeners()
                progressBarAnimation?.cancel()
                progressBarAnimation =
                    ObjectAnimator.ofInt(progressBar, "progress", 0, 500)
                progressBarAnimation?.apply {
                    duration =
                        DURATION_PROGRESS_BAR_ANIMATION
                    interpolator = DecelerateInterpolator()
                    start()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        // onAnimationEnd also runs after cancel(). This flag check is what stops a
                        // cancelled countdown from requesting playback.
                        override fun onAnimationEnd(animation: Animator) {
                            if (!progressBarCancel) {
                                confrontViewModel.onCountdownPlayVideoAction()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
        }
    }

    private fun stopProgressBarAutoPlay() {
        // The flag is set before cancel() so that the end listener sees it during cancellation.
        progressBarCancel = true
        hideOrShowProgressBar(View.INVISIBLE)
        progressBarAnimation?.cancel()
    }

    /**
     * Builds the thumbnail address by appending the video id and ".png" to the THUMB_VIDEO prefix.
     * The timer text is filled with the video's formatted duration.
     */
    private fun setHighlightMatch(video: PlayVideo?, title: String) {
        val thumbUrl = THUMB_VIDEO + video?.id + ".png"
        binding.apply {
            itemViewPostGame.apply {
                txtResumeMatch.text = title
                txtTimerHighlightMatch.text =
                    context?.getString(
                        R.string.confront_txt_the_game_info,
                        video?.duration?.formatted
                    )
                if (thumbUrl.lowercase().endsWith(".png")) {
                    imgBackgroundTheGame.renderPng(
                        url = thumbUrl,
                        placeHolderId = R.drawable.confronto_background
                    )
                }
            }
        }
    }

    /**
     * Called by setScoreBoard only after it has reset the penalty block, so penalties appear only
     * while the current event carries them. This hides the normal divider, shows the penalty row
     * in the given color and writes the spoken description for the shootout.
     */
    private fun setPenalty(penalty: Penalty, @ColorRes textColor: Int) {
        binding.apply {
            itemViewScoreboard.itemViewScoreboardPenalty.apply {
                viewDivisorScoreboard.visibility = View.GONE
                clPenalty.apply {
                    visibility = View.VISIBLE
                    viewDivisorPenalty.setBackgroundResource(textColor)
                    txtPenaltyScoreboardHome.apply {
                        text =
                            this@PostGameChroniclesFragment.context?.getString(R.string.scoreboard_penalty_home, penalty.home)
                        setTextColor(ContextCompat.getColor(requireContext(), textColor))
                    }
                    txtPenaltyScoreboardAway.apply {
                        text =
                            this@PostGameChroniclesFragment.context?.getString(R.string.scoreboard_penalty_away, penalty.away)
                        setTextColor(ContextCompat.getColor(requireContext(), textColor))
                    }
                    val homeName =
                        confrontViewModel.confrontLiveData.value?.match?.home?.popularName ?: ""
                    val awayName =
                        confrontViewModel.confrontLiveData.value?.match?.away?.popularName ?: ""
                    // A missing penalty count is spoken as "0" in the description.
                    val homeScore = penalty.home?.toString() ?: "0"
                    val awayScore = penalty.away?.toString() ?: "0"
                    contentDescription = getString(
                        R.string.confront_accessibility_penalty_scoreboard,
                        homeName,
                        homeScore,
                        awayName,
                        awayScore
                    )
                    // Re-applies the whole-scoreboard description, using the main scores already
                    // written to the score views by setScoreBoard.
                    updateScoreboardAccessibility(
                        homeName,
                        itemViewScoreboard.txtHomeScoreboard.text.toString(),
                        awayName,
                        itemViewScoreboard.txtAwayScoreboard.text.toString()
                    )
                }
            }
        }
    }

    /**
     * Returns without changes for a null event. Text and divider use the chronicle title color in
     * CHRONICLE and white in HIGHLIGHT. Each call hides the penalty block and clears its
     * description first, so a penalty from an earlier event does not linger.
     */
    private fun setScoreBoard(confrontLiveEvent: ConfrontLiveEvent?) {
        binding.apply {
            confrontLiveEvent?.apply {
                var colorRes = com.selvoro.core.R.color.tr_chronicle_text_color_title
                postGameStatus.also {
                    if (it == PostGameStatus.HIGHLIGHT) {
                        colorRes = com.selvoro.core.R.color.white
                    }
                }
                itemViewScoreboard.apply {
                    txtHomeName.apply {
                        text = match.home.abbreviation
                        setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                    }
                    txtAwayName.apply {
                        text = match.away.abbreviation
                        setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                    }
                    txtTimerOrStatusMatch.apply {
                        text = period.abbreviation
                        setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                    }
                    txtHomeScoreboard.apply {
                        text = match.scoreboard.home.toString()
                        setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                    }
                    txtAwayScoreboard.apply {
                        text = match.scoreboard.away.toString()
                        setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                    }
                    // A badge loads only when its address is non-empty and ends in .png, ignoring
                    // case. Otherwise the view keeps its previous image, while its description is
                    // always set.
                    if (match.home.badgePng.isNotEmpty() && match.home.badgePng.lowercase()
                            .endsWith(".png")
                    ) {
                        imgHomeBadge.renderPng(match.home.badgePng)
                    }
                    imgHomeBadge.contentDescription = getString(
                        R.string.confront_accessibility_home_badge,
                        match.home.popularName
                    )
                    if (match.away.badgePng.isNotEmpty() && match.away.badgePng.lowercase()
                            .endsWith(".png")
                    ) {
                        imgAwayBadge.renderPng(match.away.badgePng)
                    }
                    imgAwayBadge.contentDescription = getString(
                        R.string.confront_accessibility_away_badge,
                        match.away.popularName
                    )
                    itemViewScoreboardPenalty.apply {
                        viewDivisorScoreboard.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    colorRes
                                )
                            )
                        }
                        clPenalty.apply {
                            visibility = View.GONE
                            contentDescription = null
                        }
                    }
                    // Runs after the score texts are set, because it reads them back from those
                    // views.
                    updateScoreboardAccessibility(
                        match.home.popularName,
                        itemViewScoreboard.txtHomeScoreboard.text.toString(),
                        match.away.popularName,
                        itemViewScoreboard.txtAwayScoreboard.text.toString()
                    )
                }
                // Penalty display is applied last, after the reset above, and reuses the same
                // color.
                this.match.scoreboard.penalty?.also {
                    setPenalty(penalty = it, textColor = colorRes)
                }
            }
        }
    }

    private fun updateViews(confrontLiveEvent: ConfrontLiveEvent) {
        setScoreBoard(confrontLiveEvent)
    }

    private fun trackEvent(
        eventCategory: EventCategoryTag,
        eventAction: EventActionTag,
        eventLabel: EventLabelTag
    ) {
        // Events are dropped without notice while no live event is loaded, because the URL, period
        // and broadcast status all come from it.
        val confrontLiveEvent = confrontViewModel.confrontLiveData.value ?: return
        ConfrontTracking().trackConfrontEvent(
            confrontUrl = confrontLiveEvent.url,
            periodId = confrontLiveEvent.period.id,
            broadcastStatus = confrontLiveEvent.match.transmission?.broadcastStatus?.id,
            eventCategory = eventCategory,
            eventAction = eventAction,
            eventLabel = eventLabel
        )
    }

    /**
     * Sets one spoken description for the whole scoreboard and refreshes both badge descriptions
     * with the same team names.
     */
    private fun updateScoreboardAccessibility(
        homeName: String,
        homeScore: String,
        awayName: String,
        awayScore: String
    ) {
        binding.itemViewScoreboard.apply {
            root.contentDescription = getString(
                R.string.confront_accessibility_scoreboard,
                homeName, homeScore, awayName, awayScore
            )
            imgHomeBadge.contentDescription = getString(
                R.string.confront_accessibility_home_badge,
                homeName
            )
            imgAwayBadge.contentDescription = getString(
                R.string.confront_accessibility_away_badge,
                awayName
            )
        }
    }
}
