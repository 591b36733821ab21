/*
 * Backs a ViewPager2 with fragments that the supplied factory builds for each position, hosted by
 * the given fragment.
 */
package com.selvoro.core.viewcomponents.viewpagertabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerTabsAdapter(
    fragment: Fragment,
    private val tabTitles: List<String>,
    private val fragmentFactory: ViewPagerTabsFragment.TabFragmentFactory
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = fragmentFactory.createFragmentWithTab(position)
    /**
     * Only the titles list sets the page count.
     */
    override fun getItemCount(): Int = tabTitles.size
}
