/*
 * Shows the all-games schedule list for a single date. It reads the date from its arguments and
 * passes it to a view model provided by Koin.
 */
package com.selvoro.schedule.championship

import android.os.Bundle
import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.schedule.base.BaseScheduleListFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChampionshipScheduleFragment : BaseScheduleListFragment<List<ChampionshipSchedule>>() {
    companion object {
        private const val ARG_DATE = "ARG_DATE"

        const val ALL_GAMES_SCHEDULE_TAB = "todos os jogos"

        /**
         * Create through this factory so the date is stored in the arguments that argDate reads
         * later.
         */
        fun newInstance(date: String) = ChampionshipScheduleFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DATE, date)
            }
        }
    }

    // Falls back to an empty date when the argument is missing or not a String
    private val argDate: String by lazy {
        if (arguments?.get(ARG_DATE) is String) {
            arguments?.get(ARG_DATE) as String
        } else {
            ""
        }
    }

    /**
     * This is resolved on first access, which reads argDate, so the arguments must already be set
     * by then. The date is handed to Koin as a parameter.
     */
    override val viewModel: ChampionshipScheduleViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ChampionshipScheduleViewModel>(parameters = { parametersOf(argDate) }) }

    override val listAdapter = ChampionshipScheduleAdapter()

    override val tabName: String
        get() = ALL_GAMES_SCHEDULE_TAB
}
