/*
 * Hosts a tab pager for a live event inside a bottom sheet. setupViews builds the ViewPager
 * adapter and TabLayout, and the tab count and titles depend on whether the current event is
 * post-game; startObservers rebuilds them whenever that status changes. A child FragmentFactory,
 * installed in onCreate, gives each tab fragment the shared LiveData and callbacks. Tapping or
 * re-tapping a tab tracks the choice, expands the sheet, reports the tab title to TabColorConfront
 * and swaps the title colours, which turn white while the video tab is selected.
 */
package com.selvoro.confront.presentation.fragments.tab

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentTabHostBinding
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.VideoTabConfront
import com.selvoro.confront.presentation.components.goalcard.GoalCardData
import com.selvoro.confront.presentation.components.goalcard.GoalCardListener
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.SocialMedia
import com.selvoro.confront.presentation.fragments.TrDuringFragment
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The bottom sheet behaviour comes through a provider lambda and is read fresh on every use, so
 * this fragment never holds the behaviour itself.
 */
class TabHostFragment(
    private val getBottomSheetBehavior: () -> BottomSheetBehavior<View>,
    private val confrontLiveData: LiveData<ConfrontLiveEvent>,
    private val classificationLiveData: LiveData<ConfrontClassification>,
    private val tabColorConfront: TabColorConfront,
    private val startVideoTab: (tabVideo: VideoTabConfront, titleTab: String, position: Int) -> Unit,
    private val playVideo: (videoId: Int) -> Unit
) : Fragment(R.layout.fragment_tab_host) {

    /**
     * Assigned in onViewCreated, so changeColorTitlesTab and setupViews must not run before the
     * view exists.
     */
    private lateinit var binding: FragmentTabHostBinding
    /**
     * Records which layout the pager was last built for; startObservers compares it with each new
     * event to decide whether a rebuild is needed.
     */
    private var tabsBuiltForPostGame = false
    /**
     * Set to true before every tab-triggered expansion; this fragment never reads it or clears it.
     */
    var isExpandingFromTabClick = false
    var tabLayout: TabLayout? = null
    /**
     * The TabLayout's own text colours, captured before any override so that non-video tabs can go
     * back to them.
     */
    var tabLayoutConfrontColorDefault: ColorStateList? = null
    var tabLayoutVideoConfrontColor: ColorStateList? = null

    /**
     * Each callback sends a tracking event only when the current event has a URL; with a null
     * event or URL nothing is tracked.
     */
    private val goalCardListener = object : GoalCardListener {
        override fun onCardView() {
            confrontLiveData.value?.url?.let {
                ConfrontTracking()
                    .trackConfrontEvent(
                        eventCategory = EventCategoryTag.EnrichmentArea(),
                        eventAction = EventActionTag.ConfrontTouchpointImpression(),
                        eventLabel = EventLabelTag.GoalCardTag(),
                        eventProperty = EventPropertyTag.GoalCardSharedContent(),
                        screenName = ScreenNameTag.Confront(it)
                    )
            }
        }

        override fun onCardShareButtonClick(data: GoalCardData) {
            confrontLiveData.value?.url?.let {
                ConfrontTracking()
                    .trackConfrontEvent(
                        eventCategory = EventCategoryTag.ImmersionArea(),
                        eventAction = EventActionTag.GoalCardShareClick(),
                        eventLabel = EventLabelTag.GoalCardTag(),
                        eventProperty = EventPropertyTag.GoalCardSharedContent(socialTagName = "generico"),
                        screenName = ScreenNameTag.Confront(it)
                    )
            }
        }

        // Unlike the generic share click, this event carries the chosen network's tag name and
        // whether the scoreboard was included.
        override fun onBottomSheetShareButtonClick(socialMedia: SocialMedia, withScoreboard: Boolean) {
            confrontLiveData.value?.url?.let {
                ConfrontTracking()
                    .trackConfrontEvent(
                        eventCategory = EventCategoryTag.EnrichmentArea(),
                        eventAction = EventActionTag.GoalCardOptionShareClick(socialMedia.tagName),
                        eventLabel = EventLabelTag.GoalCardOptionShareTag(),
                        eventProperty = EventPropertyTag.GoalCardOptionShare(withScoreboard),
                        screenName = ScreenNameTag.Confront(it)
                    )
            }
        }
    }

    companion object {
        /**
         * Passes every argument straight to the constructor, in the same order.
         */
        fun newInstance(
            provideBottomSheetBehavior: () -> BottomSheetBehavior<View>,
            confrontLiveData: LiveData<ConfrontLiveEvent>,
            classificationLiveData: LiveData<ConfrontClassification>,
            tabColorConfront: TabColorConfront,
            startVideoTab: (tabVideo: VideoTabConfront, titleTab: String, position: Int) -> Unit,
            playVideo: (videoId: Int) -> Unit
        ) =
            TabHostFragment(
                provideBottomSheetBehavior,
                confrontLiveData,
                classificationLiveData,
                tabColorConfront,
                startVideoTab,
                playVideo
            )
    }

    /**
     * Implemented by the host, which receives the title of the tab the user tapped.
     */
    interface TabColorConfront {
        fun setColorTab(titleTab: String)
    }

    /**
     * Recreates child tab fragments by class name with the arguments they need, which the default
     * factory cannot supply; unknown class names fall back to the default.
     */
    private inner class ConfrontTabsChildFragmentFactory : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
            TrDuringFragment::class.java.name -> {
                TrDuringFragment.newInstance(confrontLiveData, playVideo, goalCardListener = goalCardListener)
            }
            TabVideoFragment::class.java.name -> {
                // The video tab sits at pager position 1 after the game and at 0 before it. Either
                // way its title resolves to TabsType index 1, because before the game ends
                // positions are shifted by one.
                val position = if (isGameFinished()) 1 else 0
                val titleTab = getString(TabsType.values()[if (isGameFinished()) position else position + 1].title)
                TabVideoFragment.newInstance(confrontLiveData) { confront ->
                    startVideoTab.invoke(confront, titleTab, position)
                }
            }
            TabScaleFragment::class.java.name -> {
                TabScaleFragment.newInstance(confrontLiveData)
            }
            ClassificationFragment::class.java.name -> {
                ClassificationFragment.newInstance(classificationLiveData, confrontLiveData)
            }
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * Both the checked and unchecked states map to white, so every tab title is white while the
     * video tab is selected.
     */
    private fun setColorTitlesTab() {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            Color.WHITE,
            Color.WHITE
        )

        // Must read the colours while they are still the defaults; setupViews restores the
        // defaults before calling this on a rebuild.
        tabLayoutConfrontColorDefault = tabLayout?.tabTextColors
        tabLayoutVideoConfrontColor = ColorStateList(states, colors)
    }

    private fun changeColorTitlesTab() {
        // Holds exactly when the selected tab is the video tab: position 1 after the game,
        // position 0 before it. `&&` binds tighter than `||`, so each side is one case.
        if (binding.tabLayout.selectedTabPosition == 1 && isGameFinished() || binding.tabLayout.selectedTabPosition == 0 && !isGameFinished()) {
            binding.tabLayout.setTabTextColors(tabLayoutVideoConfrontColor)
            return
        }

        binding.tabLayout.setTabTextColors(tabLayoutConfrontColorDefault)
    }

    private fun expandedBottomSheetWhenClickTab(tabLayout: TabLayout?) {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                with(this@TabHostFragment) {
                    // Tracking runs before expansion, so the recorded expanded flag shows the
                    // sheet's state before this tap.
                    tab?.let { trackChoiceTab(it) }
                    expandedBottomSheet(tab?.text.toString())
                    changeColorTitlesTab()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Tapping the current tab again is handled like a new selection, so it still
            // re-expands a collapsed sheet and is tracked.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                with(this@TabHostFragment) {
                    tab?.let { trackChoiceTab(it) }
                    expandedBottomSheet(tab?.text.toString())
                    changeColorTitlesTab()
                }
            }

            private fun expandedBottomSheet(tabName: String) {
                with(this@TabHostFragment) {
                    isExpandingFromTabClick = true

                    // Only writes the state when it differs, so an already expanded sheet is not
                    // sent a redundant state change.
                    if (getBottomSheetBehavior().state != BottomSheetBehavior.STATE_EXPANDED) {
                        getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    tabColorConfront.setColorTab(tabName)
                }
            }
        })
    }

    /**
     * The factory must be set before super.onCreate, because that call restores saved child
     * fragments and would otherwise build them without their LiveData and callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = ConfrontTabsChildFragmentFactory()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTabHostBinding.bind(view)

        setupViews()
        startObservers()
    }

    private fun setupViews() {
        tabLayout = binding.tabLayout
        // Captures the post-game status used for this build so the observer can detect when it
        // flips.
        tabsBuiltForPostGame = isGameFinished()
        // A rebuild drops the earlier build's tab listeners, so taps are not handled twice and
        // the new first tab is selected without a tracked tap, and restores the default colours.
        tabLayout?.clearOnTabSelectedListeners()
        tabLayoutConfrontColorDefault?.let { tabLayout?.setTabTextColors(it) }
        with(binding) {
            // Before the game is over the first tab type is left out, so tab positions are shifted by one
            val length = if (isGameFinished()) TabsType.values().size else TabsType.values().size - 1

            // With the game finished, the adapter gets every TabsType; before that it gets one
            // fewer. Its position-only video callback is widened here with the tab title, using
            // the same shift as the titles below.
            pager.adapter = TabPagerAdapter(
                length,
                this@TabHostFragment,
                confrontLiveData = confrontLiveData,
                classificationLiveData = classificationLiveData,
                gameIsFinished = isGameFinished(),
                playVideo = playVideo,
                goalCardListener = goalCardListener,
                startVideoTab = { tabVideo, position ->
                    val positionTab = when (isGameFinished()) {
                        true -> position
                        false -> position + 1
                    }
                    val titleTab = getString(TabsType.values()[positionTab].title)
                    startVideoTab(tabVideo, titleTab, position)
                }
            )

            tabLayout?.let { tabLayout ->
                TabLayoutMediator(tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
                    val positionTab = when (isGameFinished()) {
                        true -> position
                        false -> position + 1
                    }

                    tab.text = getString(TabsType.values()[positionTab].title)
                }.attach()
            }
        }

        // Runs after the rebuild has reset the text colours, so the default captured here is never
        // the white override.
        setColorTitlesTab()
        expandedBottomSheetWhenClickTab(tabLayout)
    }

    private fun startObservers() {
        // Bound to the view lifecycle, so rebuilds stop when the view is destroyed and observation
        // starts again with the next view.
        confrontLiveData.observe(viewLifecycleOwner) { result ->
            with(result) {
                // Rebuilds only when the post-game status differs from the last build, so ordinary
                // event updates leave the tabs, selection and colours alone.
                if (tabsBuiltForPostGame != isPostGame()) {
                    setupViews()
                }
            }
        }
    }

    /**
     * Sends nothing when there is no current event. The tab's text and position are included
     * together with the sheet's expanded state.
     */
    private fun trackChoiceTab(tab: TabLayout.Tab) {
        confrontLiveData.value?.apply {
            val isExpanded = getBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED

            ConfrontTracking().trackConfrontEvent(
                confrontUrl = url,
                periodId = period.id,
                broadcastStatus = match.transmission?.broadcastStatus?.id,
                eventCategory = EventCategoryTag.EnrichmentArea(),
                eventAction = EventActionTag.BottomSheetClicked(),
                eventLabel = EventLabelTag.BottomSheetClick(tab.text.toString(), tab.position, isExpanded)
            )
        }
    }

    /**
     * A missing event counts as not finished, so the reduced pre-game tab set is built until an
     * event says otherwise.
     */
    fun isGameFinished(): Boolean = confrontLiveData.value?.isPostGame() ?: false
}
