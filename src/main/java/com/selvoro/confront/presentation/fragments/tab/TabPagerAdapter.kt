/*
 * Builds the pages of a ViewPager2 for a match screen and picks each page's fragment by position.
 * Which fragment a position gets depends on whether the game is finished. A finished game maps
 * four positions and starts with TrDuringFragment; an unfinished one maps three and starts with
 * the video tab. Every page gets the same LiveData instances, so all pages observe one shared
 * match state, and callbacks are forwarded to the host.
 */
package com.selvoro.confront.presentation.fragments.tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.VideoTabConfront
import com.selvoro.confront.presentation.components.goalcard.GoalCardListener
import com.selvoro.confront.presentation.fragments.TrDuringFragment

internal class TabPagerAdapter(
    private val numOfTabs: Int,
    private val host: TabHostFragment,
    private val confrontLiveData: LiveData<ConfrontLiveEvent>,
    private val classificationLiveData: LiveData<ConfrontClassification>,
    private val gameIsFinished: Boolean,
    private val playVideo: (position: Int) -> Unit,
    private val goalCardListener: GoalCardListener,
    private val startVideoTab: (VideoTabConfront, Int) -> Unit
) : FragmentStateAdapter(host) {

    /**
     * Page count comes only from numOfTabs; any position past the mapped ones falls to the else
     * branch instead of failing.
     */
    override fun getItemCount() = numOfTabs

    override fun createFragment(position: Int): Fragment {
        return if (gameIsFinished) {
            when (position) {
                0 -> TrDuringFragment.newInstance(confrontLiveData,
                    playVideo, goalCardListener = goalCardListener)
                1 -> TabVideoFragment.newInstance(confrontLiveData) {
                    // The page position goes along with the video, so the callback gets 1 here in
                    // a finished game and 0 in an unfinished one.
                    startVideoTab(it, position)
                }
                2 -> TabScaleFragment.newInstance(confrontLiveData)
                3 -> ClassificationFragment.newInstance(classificationLiveData, confrontLiveData)
                else -> TrDuringFragment.newInstance(confrontLiveData,
                    playVideo, goalCardListener = goalCardListener)
            }
        } else {
            when (position) {
                0 -> TabVideoFragment.newInstance(confrontLiveData) {
                    startVideoTab(it, position)
                }
                1 -> TabScaleFragment.newInstance(confrontLiveData)
                2 -> ClassificationFragment.newInstance(classificationLiveData, confrontLiveData)
                else -> {
                    // Positions above 2 in an unfinished game also get a video tab, built through
                    // the constructor directly rather than newInstance.
                    TabVideoFragment(confrontLiveData) {
                        startVideoTab(it, position)
                    }
                }
            }
        }
    }
}
