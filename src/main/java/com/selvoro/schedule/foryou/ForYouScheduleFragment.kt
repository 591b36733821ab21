/*
 * Shows the "for you" schedule of one team. The team id arrives through the fragment arguments set
 * by newInstance. It is read lazily and passed to Koin as the view model's constructor parameter.
 * The adapter flattens the loaded TeamSchedule into rows. The init block registers screen-time and
 * screen-view tracking under one ScheduleForYou tag.
 */
package com.selvoro.schedule.foryou

import android.os.Bundle
import com.selvoro.domain.entity.schedule.TeamSchedule
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.schedule.base.BaseScheduleListFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

internal class ForYouScheduleFragment : BaseScheduleListFragment<TeamSchedule>() {

    override val viewModel: ForYouScheduleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Reading viewModel first reads teamId, and so the fragment's arguments.
        getViewModel { parametersOf(teamId) }
    }

    override val listAdapter: ForYouScheduleAdapter by lazy { ForYouScheduleAdapter(requireContext()) }

    override val tabName: String
        get() = FOR_YOU_SCHEDULE_TAB

    /**
     * Falls back to -1 when there are no arguments or the stored value is not an Int.
     */
    private val teamId by lazy { arguments?.get(ARG_TEAM_ID) as? Int ?: -1 }

    companion object {
        private const val ARG_TEAM_ID = "ARG_TEAM_ID"
        private const val FOR_YOU_SCHEDULE_TAB = "pra voce"

        /**
         * Use this instead of the bare constructor, because it is the only place ARG_TEAM_ID is
         * set.
         */
        fun newInstance(teamId: Int): ForYouScheduleFragment {
            return ForYouScheduleFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TEAM_ID, teamId)
                }
            }
        }
    }

    init {
        ScreenNameTag.ScheduleForYou().let { screenNameTag ->
            setupTimeTracking(ScreenTimeTracker(screenNameTag))
            setupViewTracking(ScreenViewTracker(screenNameTag))
        }
    }
}
