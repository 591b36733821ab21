/*
 * Pager adapter that creates one ChampionshipScheduleFragment per day, with each position standing
 * for today shifted by its distance from todayPosition.
 */
package com.selvoro.schedule.championship

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selvoro.domain.extensions.format

import java.util.Calendar

class ChampionshipDateAdapter(
    fragment: Fragment,
    private val itemsCount: Int
) : FragmentStateAdapter(fragment) {

    /**
     * Must be set before the pager asks for fragments, since every date is worked out relative to
     * it.
     */
    var todayPosition = 0

    override fun getItemCount() = itemsCount

    override fun createFragment(position: Int): Fragment =
        ChampionshipScheduleFragment.newInstance(getDateForPosition(position))

    /**
     * Starts from today at midnight and adds position minus todayPosition days; with todayPosition
     * 30, position 31 gives tomorrow and position 0 gives thirty days ago, and the result is then
     * formatted with format().
     */
    fun getDateForPosition(position: Int): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, position.minus(todayPosition))
        }.time.format()

        return calendar
    }
}
