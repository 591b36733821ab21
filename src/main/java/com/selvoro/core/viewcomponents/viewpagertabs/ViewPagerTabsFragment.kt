/*
 * Hosts a ViewPager2 and a scrollable TabLayout. Pages come from a replaceable factory, and tab
 * labels come from a title list in the arguments bundle. newInstance packs the colour, titles and
 * start page into the bundle, and onViewCreated reads them to build the adapter, link tabs to
 * pages and open the start page. Each tab selection sends a tracking event and then tells the
 * optional listener. The factory and listener are read in onViewCreated, so they must be set
 * before the view is created.
 */
package com.selvoro.core.viewcomponents.viewpagertabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.R
import com.selvoro.core.extensions.bind
import com.selvoro.core.extensions.enforceSingleScrollDirection
import com.selvoro.core.extensions.recyclerView
import com.selvoro.core.utils.HomeTeamsTracking
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.getKoin

class ViewPagerTabsFragment: Fragment() {
    private val viewPager: ViewPager2 by bind(R.id.viewpager_tabs_viewpager)
    private val tabLayout: TabLayout by bind(R.id.viewpager_tabs_tab_layout)
    private val tagManager: HomeTeamsTracking by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<HomeTeamsTracking>() }
    /**
     * A missing value, or one that is not an Int, falls back to page 0.
     */
    private val initialPosition: Int by lazy { arguments?.get(INITIAL_POSITION) as? Int ?: 0 }
    /**
     * With no stored titles the list is empty, so the pager has zero pages.
     */
    private val tabTitles: List<String> by lazy { arguments?.getStringArray(TAB_TITLE_LIST)?.toList() ?: emptyList() }
    private val homeTeamsExperiment: GeHomeTeamsExperiment by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    /**
     * Held only in memory, not in the arguments, so a recreated instance starts again with the
     * error factory.
     */
    var fragmentFactory: TabFragmentFactory = ErrorTabFragmentFactory()
    var tabItemListener: TabItemListener? = null
    private lateinit var viewPagerTabsAdapter: ViewPagerTabsAdapter

    companion object {
        private const val INITIAL_POSITION = "INITIAL_POSITION"
        private const val TAB_COLOR = "TAB_COLOR"
        private const val TAB_TITLE_LIST = "TAB_TITLE_LIST"
        /**
         * The colour is stored only when given, and the listener is kept on the instance rather
         * than in the bundle.
         */
        fun newInstance(@ColorInt tabColor: Int? = null, tabTitleList: List<String>, initialPosition: Int = 0, tabItemListener: TabItemListener?) =
            ViewPagerTabsFragment().apply {
                arguments = Bundle().apply {
                    tabColor?.let {
                        putInt(TAB_COLOR, it)
                    }
                    putStringArray(TAB_TITLE_LIST, tabTitleList.toTypedArray())
                    putInt(INITIAL_POSITION, initialPosition)
                }
                this.tabItemListener = tabItemListener
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? =
        inflater.inflate(R.layout.fragment_viewpager_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPagerTabsAdapter = ViewPagerTabsAdapter(this, tabTitles, fragmentFactory)
        viewPager.adapter = viewPagerTabsAdapter
        // Runs after the adapter is set, because ViewPager2 cannot move to a page before it has
        // items; false jumps without animation.
        viewPager.setCurrentItem(initialPosition, false)
        viewPager.recyclerView?.enforceSingleScrollDirection()

        // The mediator makes one tab per adapter item, so indexing tabTitles by position stays
        // within the list.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // If no colour was stored, getInt returns 0 and that value is still applied as the
        // background.
        arguments?.let { tabLayout.setBackgroundColor(it.getInt(TAB_COLOR)) }

        // Added after attach, so the tab selection made while the mediator fills the strip does
        // not fire this listener.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Reads feedUrlOrigin from the factory's enclosing instance, if there is one
                val feedUrlOrigin = with(fragmentFactory.javaClass) {
                    // declaredFields covers only this class, not its superclasses; any missing
                    // field leaves feedUrlOrigin null, and the event is sent with a null feed URL.
                    val outerClassField = this.declaredFields
                        .firstOrNull { it.name == "this\$0" }
                        ?.apply { isAccessible = true }
                    val outerClass = outerClassField?.get(fragmentFactory)

                    val feedUrlField = outerClass?.javaClass?.declaredFields
                            ?.firstOrNull { it.name == "feedUrlOrigin" }
                            ?.apply { isAccessible = true }
                    feedUrlField?.get(outerClass)
                }
                tagManager.trackEventTabs(
                    tabText = tab?.text.toString(),
                    tabPosition = tab?.position?.plus(1).toString(),
                    feedUrl = feedUrlOrigin?.toString()
                )

                tab?.let {
                    // The listener gets the 0-based position together with its title.
                    tabItemListener?.onTabItemClick(tab.position, tabTitles[tab.position])
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    fun enableViewpagerScroll(enabled: Boolean) {
        // Blocks only swiping and touch scrolling; setCurrentItem still changes pages.
        viewPager.isUserInputEnabled = enabled
    }

    fun setCurrentItem(position: Int) {
        // Jumps without animation, and the mediator moves the selected tab to match.
        viewPager.setCurrentItem(position, false)
    }

    interface TabFragmentFactory {
        fun createFragmentWithTab(position: Int): Fragment
    }

    interface TabItemListener {
        fun onTabItemClick(position: Int, tabTitle: String)
    }
}
