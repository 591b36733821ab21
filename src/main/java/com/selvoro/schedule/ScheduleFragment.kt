/*
 * Shows the schedule screen by asking the activity-scoped view model for the user's team on each
 * resume and swapping one child container between three states. While loading, the container is
 * hidden. With no team, it holds a single championship-date screen. With a team id, it holds a
 * two-tab pager whose tabs are built for that team. The tab factory and click listener are stored
 * in fields before the pager is committed, and onAttachFragment later hands them to the pager. The
 * toolbar colour follows whichever child is present, and snackbar alerts come from one-shot events
 * on the same view model.
 */
package com.selvoro.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.selvoro.baseviews.BaseActivity
import com.selvoro.baseviews.BaseFragment
import com.selvoro.baseviews.ErrorFragment
import com.selvoro.baseviews.extensions.bind
import com.selvoro.baseviews.utils.extensions.bundleExtra
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.baseviews.utils.SnackbarUtils
import com.selvoro.baseviews.viewcomponents.viewpagertabs.ViewPagerTabsFragment
import com.selvoro.baseviews.viewcomponents.viewpagertabs.ViewPagerTabsFragment.TabFragmentFactory
import com.selvoro.baseviews.viewcomponents.viewpagertabs.ViewPagerTabsFragment.TabItemListener
import com.selvoro.schedule.ScheduleViewModel.ViewState
import com.selvoro.schedule.championship.ChampionshipDateFragment
import com.selvoro.schedule.foryou.ForYouScheduleFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ScheduleFragment : BaseFragment() {

    /**
     * sharedViewModel scopes the model to the host activity, so other fragments in that activity
     * see the same state and events.
     */
    private val viewModel by sharedViewModel<ScheduleViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setLayout(R.layout.fragment_schedule)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered again each time a new view is created.
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume means returning to the screen can move it from one state to
        // another and replace the child fragment again.
        loadContent()
        updateToolbarColor()
    }

    private fun setupObservers() {
        // The snackbar is shown only when getContentIfNotHandled yields non-null content.
        viewModel.showLocalNotificationAlertLiveData.observe(viewLifecycleOwner, { event ->
            if (event.getContentIfNotHandled() != null) {
                showSnackBarAlert(R.string.local_notification_reminder_success)
            }
        })
        viewModel.showGameNoCoverageAlertLiveData.observe(viewLifecycleOwner, { event ->
            if (event.getContentIfNotHandled() != null) {
                showSnackBarAlert(R.string.schedule_game_no_coverage_alert_title)
            }
        })
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                // Idle changes nothing, so whatever child is already shown stays in place.
                ViewState.Idle -> Unit
                ViewState.Loading -> handleLoadingState()
                ViewState.NoTeamSelectedUI -> handleNoTeamSelectedUIState()
                is ViewState.TeamSelectedUI -> handleTeamSelectedUIState(viewState.teamId)
            }
        }
    }

    private fun loadContent() {
        viewModel.fetchMyTeam()
    }

    private fun handleLoadingState() {
        showLoading()
        fragmentContainer.gone()
    }

    private fun handleNoTeamSelectedUIState() {
        val fragment = ChampionshipDateFragment.newInstance()
        // Replacing under the single tag removes any pager, so the toolbar check afterwards no
        // longer finds the pager tag and resets the colour.
        childFragmentManager.commit {
            replace(
                fragmentContainer.id,
                fragment,
                FRAGMENT_TAG_SINGLE
            )
        }
        dismissLoading()
        fragmentContainer.visible()
    }

    private fun handleTeamSelectedUIState(teamId: Int) {
        // This must be assigned before the pager is committed, because onAttachFragment reads it
        // when the pager attaches; teamId is captured in the closure.
        tabFragmentFactory = object : TabFragmentFactory {
            override fun createFragmentWithTab(position: Int): Fragment {
                // fromPosition returns null for any position without a Tab, which falls to the
                // else branch and gives an ErrorFragment.
                return when (Tab.fromPosition(position)) {
                    Tab.FOR_YOU -> ForYouScheduleFragment.newInstance(teamId)
                    Tab.CHAMPIONSHIP -> ChampionshipDateFragment.newInstance()
                    else -> ErrorFragment.newInstance()
                }
            }
        }
        tabItemListener = object : TabItemListener {
            override fun onTabItemClick(
                tabPosition: Int,
                tabTitle: String
            ) {
                Timber.d("Tab: $tabPosition, title: $tabTitle")
                viewModel.onTabClick(tabPosition, tabTitle)
            }
        }
        // Positions 0 and 1 match the two Tab entries, so position 0 gets the for-you title and
        // position 1 the championships title.
        val tabTitles = ArrayList<String>(2)
        for (position in 0 until 2) {
            tabTitles.add(
                when (Tab.fromPosition(position)) {
                    Tab.FOR_YOU -> getString(R.string.schedule_tab_title_for_you)
                    Tab.CHAMPIONSHIP -> getString(R.string.schedule_tab_title_championships)
                    else -> getString(R.string.schedule_tab_title_other)
                }
            )
        }
        // initialTabPosition comes from the arguments and defaults to 0, the FOR_YOU position.
        val fragment = ViewPagerTabsFragment.newInstance(
            viewPagerTabBackgroundColor,
            tabTitles,
            initialTabPosition
        )
        childFragmentManager.commit {
            replace(
                fragmentContainer.id,
                fragment,
                FRAGMENT_TAG_VIEW_PAGER
            )
        }
        dismissLoading()
        fragmentContainer.visible()
    }

    // Hands the tab factory and click listener to the view pager once it is attached
    override fun onAttachFragment(childFragment: Fragment) {
        // The colour is refreshed here only once resumed; before that, onResume refreshes it
        // itself.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            updateToolbarColor()
        }
        if (childFragment is ViewPagerTabsFragment) {
            // Only non-null fields are handed over, so a pager attached before any team state
            // arrives keeps its own factory and listener.
            tabFragmentFactory?.let { childFragment.fragmentFactory = it }
            tabItemListener?.let { childFragment.tabItemListener = it }
        }
    }

    private fun updateToolbarColor() {
        (activity as? BaseActivity)?.run {
            // The pager tag's presence decides the colour: tinted with the tab background when
            // found, reset otherwise.
            if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG_VIEW_PAGER) != null) {
                appToolbar.setToolbarBackgroundColor(viewPagerTabBackgroundColor)
            } else {
                appToolbar.resetToolbarBackgroundColor()
            }
        }
    }

    private fun showSnackBarAlert(message: Int) {
        // If the view is already gone, no snackbar is shown.
        view?.let {
            val rootLayout = it.findViewById<View>(R.id.schedule_root_layout)
            val snackbarInstance = SnackbarUtils.getSimpleSnackbarInstance(
                rootLayout,
                resources.getString(message)
            )

            // Styling is skipped without a context, but the snackbar is still shown unstyled.
            context?.let { nonNullContext ->
                snackbarInstance.view.background = ContextCompat.getDrawable(
                    nonNullContext,
                    R.drawable.snackbar_background
                )
                snackbarInstance.view.findViewById<TextView>(R.id.snackbar_text)
                    .setTextColor(
                        ContextCompat.getColor(
                            nonNullContext,
                            R.color.white
                        )
                    )
            }
            snackbarInstance.view.elevation = SNACK_BAR_ELEVATION
            snackbarInstance.show()
        }
    }

    /**
     * Reads the tab position written by newInstance, falling back to 0 when the argument is
     * absent.
     */
    private val initialTabPosition by bundleExtra(
        ARG_INITIAL_TAB,
        DEFAULT_INITIAL_TAB.position
    )
    private var tabFragmentFactory: TabFragmentFactory? = null
    private var tabItemListener: TabItemListener? = null
    /**
     * requireContext throws if the fragment is detached, so the first read must happen while it is
     * attached.
     */
    private val viewPagerTabBackgroundColor: Int by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.schedule_tab_background
        )
    }
    private val fragmentContainer: FrameLayout by bind(R.id.schedule_fragment_container)

    /**
     * Does nothing while the no-team screen is shown, because no fragment carries the pager tag
     * then.
     */
    fun setCurrentTab(tab: Tab) {
        val tabFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG_VIEW_PAGER)

        if (tabFragment is ViewPagerTabsFragment)
            tabFragment.setCurrentItem(tab.position)
    }

    enum class Tab(val position: Int) {
        FOR_YOU(0), CHAMPIONSHIP(1);

        companion object {
            /**
             * Linear search over the entries; an unmatched position such as 2 gives null.
             */
            fun fromPosition(position: Int) = values().find { it.position == position }
        }
    }

    companion object {
        const val FRAGMENT_TAG_SINGLE = "SingleFragment"
        const val FRAGMENT_TAG_VIEW_PAGER = "TabViewPagerFragment"

        /**
         * newInstance writes this key and initialTabPosition reads it, so both must use the same
         * key.
         */
        private const val ARG_INITIAL_TAB = "ARG_SELECTED_TAB"
        private val DEFAULT_INITIAL_TAB = Tab.FOR_YOU

        const val SNACK_BAR_ELEVATION = 3f

        /**
         * Only the tab's position is stored, and it becomes the pager's starting tab.
         */
        fun newInstance(
            selectedTab: Tab = DEFAULT_INITIAL_TAB
        ) = ScheduleFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INITIAL_TAB, selectedTab.position)
            }
        }
    }
}
