/*
 * Gives ViewPager2 one page per tab title and delegates each page's fragment to the factory. The
 * titles only set the page count and never reach the fragments.
 */
package com.selvoro.baseviews.viewcomponents.viewpagertabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerTabsAdapter(
    fragment: Fragment,
    private val tabTitles: List<String>,
    private val fragmentFactory: ViewPagerTabsFragment.TabFragmentFactory
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentFactory.createFragmentWithTab(position)
    }
}
