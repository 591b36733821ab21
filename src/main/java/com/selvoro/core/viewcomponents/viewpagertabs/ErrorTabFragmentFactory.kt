/*
 * Supplies an ErrorFragment for every tab position, ignoring the position, as the fallback tab
 * factory.
 */
package com.selvoro.core.viewcomponents.viewpagertabs

import androidx.fragment.app.Fragment
import com.selvoro.core.ErrorFragment

class ErrorTabFragmentFactory : ViewPagerTabsFragment.TabFragmentFactory {
    override fun createFragmentWithTab(position: Int): Fragment = ErrorFragment.newInstance()
}
