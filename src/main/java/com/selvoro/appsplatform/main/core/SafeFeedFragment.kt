/*
 * Picks and hosts the content of a feed screen. On each resume the fragment hands its URI to the
 * view model, which emits a loading state and then a result. The result shows one of three things:
 * a feed-core child fragment, a web-content child fragment whose URL carries extra query
 * parameters, or a redirect image and text when there is no content. Both child fragments replace
 * one another in the same container. A separate survey stream slides an evaluate button in or out
 * sideways. The URI, title, tag and team id travel in the argument Bundle, while the two callbacks
 * live only in fields.
 */
package com.selvoro.appsplatform.main.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selvoro.appsplatform.main.core.extensions.ConfigZalnozaImpl
import com.selvoro.appsplatform.main.core.extensions.newInstance
import com.selvoro.appsplatform.webcontent.WebContentFragment
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.core.BaseFragment
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.ge.app.R
import com.selvoro.ge.app.databinding.FragmentSafeFeedBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortavik.feedcore.FeedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafeFeedFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so code that touches views must run within the view lifecycle.
     */
    private var _binding: FragmentSafeFeedBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SafeFeedViewModel by viewModel()

    private val firebaseRemoteConfig: FirebaseRemoteConfig by inject()

    /**
     * Each argument falls back to an empty string when it is absent or not a String. A null title
     * or teamId stored by newInstance also ends up as an empty string. Lazy means each value is
     * read once, on first access.
     */
    private val uri by lazy { arguments?.get(ARGUMENT_URI) as? String ?: "" }
    private val title by lazy { arguments?.get(ARGUMENT_TITLE) as? String ?: "" }
    private val feedTag by lazy { arguments?.get(ARGUMENT_TAG) as? String ?: "" }
    private val teamID by lazy { arguments?.get(ARGUMENT_TEAM_ID) as? String ?: ""}

    /**
     * Set only through newInstance and setOnScrollingHorizontally, not read from the arguments.
     * Until one is set, each callback does nothing.
     */
    private var onCustomPostPlaylistClicked: (String) -> Unit = {}
    private var onScrollingHorizontally: (Boolean) -> Unit = {}

    companion object {
        private const val TAG_FEED = "TAG_FEED"
        private const val ZALNOZA_SHARE_URL = "https://sports.example/#video="
        private const val TOGGLE_FEED_ZALNOZA = "show_zalnoza_feed"
        private const val ARGUMENT_URI = "ARGUMENT_URI"
        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_TAG = "ARGUMENT_TAG"
        private const val ARGUMENT_TEAM_ID = "ARGUMENT_TEAM_ID"
        private const val TAG_MY_TEAM_FEED = "MY_TEAM_FEED"
        private const val TAG_TEAM_FEED = "TEAM_FEED"
        private const val CHANNEL_KEY = "channel"
        private const val CHANNEL_VALUE = "webview"
        private const val PLATFORM_KEY = "platform"
        private const val PLATFORM_VALUE = "mobile"

        /**
         * An empty tag, which is the default, makes setupFeedCore use the Home screen tag and pass
         * TAG_FEED to the feed.
         */
        fun newInstance(
            uri: String,
            title: String? = null,
            tag: String = "",
            teamId: String? = null,
            onScrollingHorizontally: (Boolean) -> Unit = { },
            onCustomPostPlaylistClicked: (String) -> Unit = { }
        ): SafeFeedFragment {
            return SafeFeedFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_URI, uri)
                    putString(ARGUMENT_TITLE, title)
                    putString(ARGUMENT_TAG, tag)
                    putString(ARGUMENT_TEAM_ID, teamId)
                }
                this.onCustomPostPlaylistClicked = onCustomPostPlaylistClicked
                setOnScrollingHorizontally(onScrollingHorizontally)
            }
        }
    }

    private fun instanceZalnozaConfig(activity: Activity): ConfigZalnozaImpl {
        // apply runs on ConfigZalnozaImpl itself, so every call overwrites the fields of that
        // single shared instance. The click callback captures whichever activity was passed last.
        return ConfigZalnozaImpl.apply {
            UA = "UA-000000-0"
            tenantID = "ge"
            shareUrl = ZALNOZA_SHARE_URL
            // Read again on every call, so the feed gets the toggle value current at the moment
            // setupFeedCore runs.
            toggleEnabled = RemoteConfigHolder.instance.getBoolean(
                TOGGLE_FEED_ZALNOZA
            )
            // Adds the clicked fragment to the activity's container and puts it on the back stack,
            // so Back removes it. The cast throws if the activity is not a FragmentActivity.
            clickItemCallback = {
                (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                    .add(com.selvoro.core.R.id.zalnoza_container_ge, it)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * Slides the button from its resting position to one button-width to the right over 300 ms,
     * then marks it gone. The listener is added after start, but it still receives the end event
     * because the animation ends on a later frame.
     */
    private fun hideSurveyEvaluateButton() {
        val animator = ObjectAnimator.ofFloat(
            binding.evaluateButton,
            "translationX",
            0f,
            binding.evaluateButton.width.toFloat()
        )
        animator.duration = 300
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.evaluateButton.gone()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    /**
     * Using replace keeps at most one content fragment in the container, so each new result swaps
     * out the previous one. The commit runs asynchronously.
     */
    private fun openFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.safe_feed_container, fragment)
            .commit()
    }

    /**
     * Both subscriptions are tied to the view lifecycle, so they stop when the view is destroyed.
     * Every Result emission builds a new child fragment. An EMPTY result only reveals the redirect
     * views and does not remove a child that is already shown.
     */
    private fun setupObservers() {
        viewModel.showSurveyButton.observe(viewLifecycleOwner) { showButton ->
            if (showButton) {
                showSurveyEvaluateButton()
            } else {
                hideSurveyEvaluateButton()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is SafeFeedUiState.Loading -> binding.safeFeedLoading.visible()
                    is SafeFeedUiState.Result -> {
                        binding.safeFeedLoading.gone()
                        when (state.type) {
                            SafeFeedType.FEED_CORE -> setupFeedCore()
                            SafeFeedType.WEB_CONTENT -> setupWebContent()
                            SafeFeedType.EMPTY -> {
                                binding.safeFeedRedirectImage.visible()
                                binding.safeFeedRedirectText.visible()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupSurveyButton() {
        binding.evaluateButton.setOnClickListener {
            viewModel.onSurveyButtonClick()
        }
    }

    /**
     * Maps the tag to a screen name: "TEAM_FEED" gives Feed(uri), "MY_TEAM_FEED" gives
     * MyTeamFeed(uri), and anything else, including an empty string, gives Home. If the fragment
     * has no activity, nothing is opened.
     */
    internal fun setupFeedCore() {
        activity?.let { activity ->
            val tag = when (feedTag) {
                TAG_TEAM_FEED -> ScreenNameTag.Feed(uri)
                TAG_MY_TEAM_FEED -> ScreenNameTag.MyTeamFeed(uri)
                else -> ScreenNameTag.Home()
            }

            openFragment(
                FeedFragment.newInstance(
                    tenantUri = uri,
                    screenNameTag = tag,
                    activity = activity,
                    onScrollingHorizontally = { onScrollingHorizontally(it) },
                    zalnoza = instanceZalnozaConfig(activity),
                    onCustomPostPlaylistClicked = { link ->
                        onCustomPostPlaylistClicked(link)
                        if (GeHomeTeamsExperiment.editoriaType == EntityType.TEAM) {
                            viewModel.conversionOldTeamHome()
                        }
                    },
                    firebaseRemoteConfig = firebaseRemoteConfig,
                    tag = feedTag.ifEmpty { TAG_FEED }
                )
            )
        }
    }

    internal fun setupWebContent() {
        val url = Uri.parse(uri)
            .buildUpon()
            .appendQueryParameter(CHANNEL_KEY, CHANNEL_VALUE)
            .appendQueryParameter(PLATFORM_KEY, PLATFORM_VALUE)
            .build()
            .toString()
        openFragment(WebContentFragment.newInstance(url))
    }

    private fun showSurveyEvaluateButton() {
        // Made visible before the animation is built. If the button has not been measured yet, its
        // width is 0, the start and end positions coincide, and it simply appears.
        binding.evaluateButton.visible()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Slides in from one button-width to the right back to 0 over 300 ms.
            val animator = ObjectAnimator.ofFloat(
                binding.evaluateButton,
                "translationX",
                binding.evaluateButton.width.toFloat(), 0f
            )
            animator.duration = 300
            val animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSafeFeedBinding.inflate(
            inflater,
            container,
            false
        )
        // The click listener is attached as soon as the layout exists, and each click is forwarded
        // to the view model.
        setupSurveyButton()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the views so they are not held after the view is destroyed, even
        // though the fragment itself lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen hands the URI to
        // the view model again.
        viewModel.setUri(this.uri)
        // The survey is set up only in the TEAM variant of the experiment, using the team id,
        // which may be an empty string.
        if(GeHomeTeamsExperiment.editoriaType == EntityType.TEAM) viewModel.setupSurvey(this.teamID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because viewLifecycleOwner is available only once the view
        // exists.
        setupObservers()
    }

    /**
     * Public so that the host can swap the callback after creation. The feed's lambda reads this
     * field, so the change takes effect there as well.
     */
    fun setOnScrollingHorizontally(onScrollingHorizontally: (Boolean) -> Unit) {
        this.onScrollingHorizontally = onScrollingHorizontally
    }
}
