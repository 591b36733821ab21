/*
 * Hosts the match screen: a scoreboard strip on top, a TrDuringFragment child in the stage
 * container, and a composed header shown before the match. Every update comes from LiveData on a
 * view model shared with the activity. The fragment turns each stream into view changes and
 * accessibility text. The child-fragment factory has to be installed before super.onCreate. The
 * duringFragment field makes sure the child is created and committed only once per fragment
 * instance, however many times setupConfront runs. Penalty and scoreboard updates both change the
 * same penalty panel, so the last one to arrive decides whether it shows.
 */
package com.selvoro.confront.presentation.fragments

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentConfrontBinding
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.Match
import com.selvoro.confront.extensions.toWeekDay
import com.selvoro.confront.presentation.components.goalcard.GoalCardData
import com.selvoro.confront.presentation.components.goalcard.GoalCardListener
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.SocialMedia
import com.selvoro.confront.presentation.components.prematch.PreMatchDateHeader
import com.selvoro.confront.presentation.components.prematch.PreMatchDateHeaderModel
import com.selvoro.confront.presentation.fragments.transmission.TransmissionListener
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.confront.utils.StringUtils
import com.selvoro.core.BaseFragment
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.renderPng
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The optional listener is handed to every TrDuringFragment this class builds, whether created
 * directly or by the child factory. When it is null the children simply receive null.
 */
class ConfrontFragment(private val transmissionListener: TransmissionListener? = null) : BaseFragment() {

    private val confrontViewModel: ConfrontViewModel by sharedViewModel()
    /**
     * Non-null view of _binding. It throws if read before onCreateView assigns the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Set the first time setupConfront runs and never cleared here. Later calls see it as non-null
     * and skip rebuilding the child.
     */
    private var duringFragment: TrDuringFragment? = null
    private var _binding: FragmentConfrontBinding? = null
    private var confrontLiveEvent: ConfrontLiveEvent? = null

    /**
     * Used by childFragmentManager when it recreates child fragments from saved state. It rebuilds
     * TrDuringFragment with the same live data, playback callback, transmission listener and
     * shadow callback as setupConfront. Any other class name goes to the default reflective
     * instantiation.
     */
    private inner class ConfrontChildFragmentFactory : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when (className) {
                TrDuringFragment::class.java.name -> {
                    TrDuringFragment.newInstance(
                        confrontLiveData = confrontViewModel
                            .confrontLiveData,
                        playVideo = {
                            confrontViewModel.startPlayerVideo(it)
                        },
                        transmissionListener = transmissionListener,
                        onChangeShadowVisibility = ::onChangeShadowVisibility,
                        includeBannerOdds = true,
                        // Recreated child fragments get a listener that does nothing
                        goalCardListener = object : GoalCardListener {
                            override fun onCardShareButtonClick(data: GoalCardData) {
                            }

                            override fun onBottomSheetShareButtonClick(
                                socialMedia: SocialMedia,
                                withScoreboard: Boolean
                            ) {
                            }

                            override fun onCardView() {
                            }
                        }
                    )
                }
                else -> {
                    super.instantiate(classLoader, className)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate. That call restores saved child fragments,
        // and it would otherwise instantiate them without this factory.
        childFragmentManager.fragmentFactory = ConfrontChildFragmentFactory()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfrontBinding.inflate(inflater, container, false)
        // Clears any orientation lock an earlier screen left on the activity, so the system and
        // sensor pick the orientation again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupConfront runs once here, before any observer is registered. The first
        // confrontLiveData emission then calls it again, and the duringFragment guard turns that
        // second call into a no-op.
        setupViews()
        observers()
    }

    private fun setupViews() {
        setupConfront()
    }

    private fun observers() {
        // The latest event is cached in confrontLiveEvent. Each emission re-enters setupConfront,
        // which only does work while no child exists yet.
        confrontViewModel.confrontLiveData.observe(viewLifecycleOwner) {
            confrontLiveEvent = it
            setupConfront()
        }

        confrontViewModel.showTimerOrGameStatusLiveData.observe(viewLifecycleOwner) { timerOrStatus ->
            binding.itemViewScoreboard.txtTimerOrStatusMatch.contentDescription = "${StringUtils.removeSuffixT(timerOrStatus)} do ${StringUtils.timeDescription(
                requireContext(),
                timerOrStatus
            )}"
            binding.itemViewScoreboard.txtTimerOrStatusMatch.text = timerOrStatus
        }

        confrontViewModel.showPenaltyLiveData.observe(viewLifecycleOwner) {
            setPenalty(it)
        }

        confrontViewModel.showScoreBoardLiveData.observe(viewLifecycleOwner) {
            setScoreBoardMatchItems(it)
        }

        // Observer for PreMatchInfo
        confrontViewModel.showPreMatchHeaderInfoLiveData.observe(viewLifecycleOwner) { preMatchInfo ->
            setupPreMatchInfo()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the shadow's space in the layout, so toggling it from the
     * child never shifts the scoreboard.
     */
    private fun onChangeShadowVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.viewScoreboardShadow.visibility = View.VISIBLE
        } else {
            binding.viewScoreboardShadow.visibility = View.INVISIBLE
        }
    }

    /**
     * Switches the penalty area from the divider to the penalty panel. It then rebuilds the
     * scoreboard's spoken text, reusing the scores already shown in the score views.
     */
    private fun setPenalty(penalty: Penalty) {
        binding.itemViewScoreboard.itemViewScoreboardPenalty.viewDivisorScoreboard.visibility =
            View.GONE
        binding.itemViewScoreboard.itemViewScoreboardPenalty.clPenalty.visibility =
            View.VISIBLE

        // Uses the nullable context, so a detached fragment leaves the text null instead of
        // throwing.
        binding.itemViewScoreboard.itemViewScoreboardPenalty.txtPenaltyScoreboardHome.text =
            context?.getString(R.string.scoreboard_penalty_home, penalty.home)

        binding.itemViewScoreboard.itemViewScoreboardPenalty.txtPenaltyScoreboardAway.text =
            context?.getString(R.string.scoreboard_penalty_away, penalty.away)

        // Team names fall back to an empty string when the live data has no match yet. The
        // accessibility strings are still built, just without names.
        val homeName = confrontViewModel.confrontLiveData.value?.match?.home?.popularName ?: ""
        val awayName = confrontViewModel.confrontLiveData.value?.match?.away?.popularName ?: ""

        // Missing penalty counts are read out as "0". The visible texts above receive the raw
        // nullable values.
        binding.itemViewScoreboard.itemViewScoreboardPenalty.clPenalty.contentDescription =
            getString(
                R.string.confront_accessibility_penalty_scoreboard,
                homeName,
                penalty.home?.toString() ?: "0",
                awayName,
                penalty.away?.toString() ?: "0",
            )
        updateScoreboardAccessibility(
            homeName = homeName,
            homeScore = binding.itemViewScoreboard.txtHomeScoreboard.text.toString(),
            awayName = awayName,
            awayScore = binding.itemViewScoreboard.txtAwayScoreboard.text.toString(),
        )
    }

    /**
     * Fills abbreviations, scores and badges from the match, then resets the penalty area to its
     * divider. Because of that reset, a scoreboard emission after a penalty emission hides the
     * penalty panel again.
     */
    private fun setScoreBoardMatchItems(match: Match) {
        binding.itemViewScoreboard.txtHomeName.text = match.home.abbreviation
        binding.itemViewScoreboard.txtAwayName.text = match.away.abbreviation

        // A null score is shown as 0. For example, a scoreboard with home null and away 2 displays
        // "0" and "2".
        binding.itemViewScoreboard.txtHomeScoreboard.text = (match.scoreboard.home ?: 0).toString()
        binding.itemViewScoreboard.txtAwayScoreboard.text = (match.scoreboard.away ?: 0).toString()

        if (match.home.badgePng.isNotEmpty()) {
            // A badge is loaded only when the URL is non-empty and ends in ".png". Any other value
            // leaves whatever image the view already holds.
            if (match.home.badgePng.endsWith(".png")) {
                binding.itemViewScoreboard.imgHomeBadge.renderPng(match.home.badgePng)
            }
        }
        binding.itemViewScoreboard.imgHomeBadge.contentDescription =
            getString(R.string.confront_accessibility_home_badge, match.home.popularName)

        if (match.away.badgePng.isNotEmpty()) {
            if (match.away.badgePng.endsWith(".png")) {
                binding.itemViewScoreboard.imgAwayBadge.renderPng(match.away.badgePng)
            }
        }
        binding.itemViewScoreboard.imgAwayBadge.contentDescription =
            getString(R.string.confront_accessibility_away_badge, match.away.popularName)

        binding.itemViewScoreboard.itemViewScoreboardPenalty.viewDivisorScoreboard.visibility =
            View.VISIBLE
        binding.itemViewScoreboard.itemViewScoreboardPenalty.clPenalty.visibility = View.GONE
        binding.itemViewScoreboard.itemViewScoreboardPenalty.clPenalty.contentDescription = null

        updateScoreboardAccessibility(
            homeName = match.home.popularName,
            homeScore = binding.itemViewScoreboard.txtHomeScoreboard.text.toString(),
            awayName = match.away.popularName,
            awayScore = binding.itemViewScoreboard.txtAwayScoreboard.text.toString(),
        )

        // After every scoreboard refresh, the view model is asked to recompute the timer/status
        // value. That value reaches the UI through showTimerOrGameStatusLiveData.
        confrontViewModel.setTimerOrStatusTheGame()
    }

    /**
     * Builds the stage only once. While duringFragment is null, it shows the pre-match header if
     * the match has not started, sets the background, reveals the container and commits a new
     * child.
     */
    private fun setupConfront() {
        if (duringFragment == null) {
            // Check if the game has not started yet
            if (confrontViewModel.confrontLiveData.value?.isBeforePreMatch() == true) {
                setupPreMatchInfo()
            }

            binding.imgConfrontBackground.setBackgroundResource(R.drawable.confronto_background)
            binding.flStageGame.visibility = View.VISIBLE

            // The listener here sends a tracking event for each goal-card interaction. Each
            // callback creates a fresh ConfrontTracking and tags the screen with the view model's
            // confrontUrl.
            duringFragment = TrDuringFragment.newInstance(
                confrontLiveData = confrontViewModel
                    .confrontLiveData,
                playVideo = {
                    confrontViewModel.startPlayerVideo(it)
                },
                transmissionListener = transmissionListener,
                onChangeShadowVisibility = ::onChangeShadowVisibility,
                includeBannerOdds = true,
                goalCardListener = object : GoalCardListener {
                    override fun onCardShareButtonClick(data: GoalCardData) {
                        val tagging = ConfrontTracking()

                        tagging.trackConfrontEvent(
                            eventCategory = EventCategoryTag.ImmersionArea(),
                            eventAction = EventActionTag.GoalCardShareClick(),
                            eventLabel = EventLabelTag.GoalCardTag(),
                            eventProperty = EventPropertyTag.GoalCardSharedContent("generico"),
                            screenName = ScreenNameTag.Confront(confrontViewModel.confrontUrl)
                        )
                    }

                    override fun onBottomSheetShareButtonClick(
                        socialMedia: SocialMedia,
                        withScoreboard: Boolean
                    ) {
                        val tagging = ConfrontTracking()

                        tagging.trackConfrontEvent(
                            eventCategory = EventCategoryTag.ImmersionArea(),
                            eventAction = EventActionTag.GoalCardOptionShareClick(socialMedia.tagName),
                            eventLabel = EventLabelTag.GoalCardOptionShareTag(),
                            eventProperty = EventPropertyTag.GoalCardOptionShare(withScoreboard),
                            screenName = ScreenNameTag.Confront(confrontViewModel.confrontUrl)
                        )
                    }

                    override fun onCardView() {
                        val tagging = ConfrontTracking()

                        tagging.trackConfrontEvent(
                            eventCategory = EventCategoryTag.ImmersionArea(),
                            eventAction = EventActionTag.ConfrontTouchpointImpression(),
                            eventLabel = EventLabelTag.GoalCardTag(),
                            eventProperty = EventPropertyTag.GoalCardSharedContent(),
                            screenName = ScreenNameTag.Confront(confrontViewModel.confrontUrl)
                        )
                    }
                }
            )
            // replace rather than add, so any fragment already in fl_stage_game, such as one
            // restored through the factory, is swapped out. commit is asynchronous, so the child
            // attaches after this method returns.
            childFragmentManager.beginTransaction().replace(
                R.id.fl_stage_game,
                duringFragment!!
            ).commit()
        }
    }

    /**
     * Does nothing but hide the scoreboard when preMatchInfo is null. Otherwise it shrinks the
     * scoreboard container and renders the header.
     */
    private fun setupPreMatchInfo() {
        // The dp constant is converted with the current density. At density 3.0, 70 dp gives 210
        // px, and toInt truncates any fraction.
        confrontViewModel.preMatchInfo?.let { preMatchInfo ->
            // Set scoreboard height to 70dp
            val heightInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                PRE_MATCH_SCOREBOARD_HEIGHT,
                resources.displayMetrics
            ).toInt()

            // Apply the height to the main scoreboard container
            val layoutParams = binding.itemViewScoreboard.root.layoutParams
            layoutParams.height = heightInPixels
            // Reassigning layoutParams and calling requestLayout makes the new height take effect
            // on the next layout pass.
            binding.itemViewScoreboard.root.layoutParams = layoutParams
            binding.itemViewScoreboard.root.requestLayout()

            // Calling setContent again replaces the previous header. The parsing inside runs on
            // each composition of this content.
            binding.headerPreMatchInfoCompose.setContent {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // startDate must match the year-month-day pattern, or parse throws ParseException.
                // The parsed value is re-rendered as day/month, and its Calendar weekday (1 to 7)
                // is passed to toWeekDay.
                val newDate = inputFormat.parse(preMatchInfo.startDate)

                val output = SimpleDateFormat("dd/MM", Locale.getDefault())
                val dateCompare = Calendar.getInstance().apply {
                    time = newDate
                }

                // hour drops the last three characters of startHour. An eight-character
                // hours:minutes:seconds value keeps its first five characters, and a string
                // shorter than three characters makes substring throw.
                PreMatchDateHeader(model = PreMatchDateHeaderModel(
                    homeTeamNameAbbreviation = preMatchInfo.home.abbreviation,
                    awayTeamNameAbbreviation = preMatchInfo.away.abbreviation,
                    homeTeamBadge = preMatchInfo.home.badgeSvg,
                    awayTeamBadge = preMatchInfo.away.badgeSvg,
                    date = output.format(newDate),
                    dayOfWeek = dateCompare[Calendar.DAY_OF_WEEK].toWeekDay(),
                    hour = preMatchInfo.startHour.substring(0, preMatchInfo.startHour.length - 3),
                    status = confrontViewModel.matchPeriodStatus,
                ),
                    onBackClick = {
                        requireActivity().onBackPressed()
                    },
                    onShareClick = {
                        confrontViewModel.confrontLiveData.value?.url?.let { url ->
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, url)
                                type = "text/plain"
                            }

                            // Sharing only happens when the live data holds a URL. The chooser is
                            // created with a null title, so the system's default prompt is used.
                            val shareIntent = Intent.createChooser(sendIntent, null)
                            startActivity(shareIntent)
                        }
                    }
                )
            }
        }
        // Runs whether or not preMatchInfo was present, so the scoreboard row is always hidden
        // once this method is called.
        binding.itemViewScoreboard.clScoreboard.gone()
    }

    /**
     * Builds the scoreboard's spoken summary from names and score strings. It also rewrites both
     * badge descriptions with the same names, replacing any values set earlier by the callers.
     */
    private fun updateScoreboardAccessibility(
        homeName: String,
        homeScore: String,
        awayName: String,
        awayScore: String,
    ) {
        binding.itemViewScoreboard.root.contentDescription =
            getString(
                R.string.confront_accessibility_scoreboard,
                homeName,
                homeScore,
                awayName,
                awayScore
            )

        binding.itemViewScoreboard.imgHomeBadge.contentDescription =
            getString(R.string.confront_accessibility_home_badge, homeName)

        binding.itemViewScoreboard.imgAwayBadge.contentDescription =
            getString(R.string.confront_accessibility_away_badge, awayName)
    }

    companion object {
        /**
         * Passes the listener through the constructor parameter. From there it reaches every
         * TrDuringFragment this fragment creates.
         */
        fun newInstance(listener: TransmissionListener): ConfrontFragment {
            return ConfrontFragment(listener)
        }

        /**
         * The pre-match scoreboard height in dp, converted to pixels in setupPreMatchInfo.
         */
        private const val PRE_MATCH_SCOREBOARD_HEIGHT =
            70f // Height in dp
        private const val ACTIVATE_BANNER_ODDS = true
    }
}
