package com.selvoro.baseviews.viewcomponents.viewpagertabs

import androidx.fragment.app.Fragment
import com.selvoro.baseviews.ErrorFragment

/**
 * Factory class who will create the fragments when there is no tab factory provided
 * */
class ErrorTabFragmentFactory : ViewPagerTabsFragment.TabFragmentFactory {

    /**
     * The position is ignored, and every tab gets a new ErrorFragment.
     */
    override fun createFragmentWithTab(position: Int): Fragment {
        return ErrorFragment.newInstance()
    }
}
