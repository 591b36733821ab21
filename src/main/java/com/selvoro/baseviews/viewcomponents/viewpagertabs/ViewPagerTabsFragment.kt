package com.selvoro.baseviews.viewcomponents.viewpagertabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.selvoro.baseviews.R
import com.selvoro.baseviews.extensions.bind
import com.selvoro.baseviews.extensions.enforceSingleScrollDirection
import com.selvoro.baseviews.extensions.recyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewPagerTabsFragment : Fragment() {

    private lateinit var viewPagerTabsAdapter: ViewPagerTabsAdapter

    private val viewPager: ViewPager2 by bind(R.id.viewpager_tabs_viewpager)
    private val tabLayout: TabLayout by bind(R.id.viewpager_tabs_tab_layout)

    /**
     * Falls back to 0 when there are no arguments, the key is absent, or the stored value is not
     * an Int.
     */
    private val initialPosition: Int by lazy {
        val initialPosition = arguments
        if (initialPosition != null && initialPosition.containsKey(INITIAL_POSITION)) {
            when (val value = initialPosition[INITIAL_POSITION]) {
                is Int -> value
                else -> 0
            }
        } else {
            0
        }
    }

    /**
     * No titles means an empty list and therefore zero pages.
     */
    private val tabTitles: List<String> by lazy {
        arguments?.getStringArray(TAB_TITLE_LIST)?.asList() ?: emptyList()
    }

    /**
     * Read once in onViewCreated when the adapter is built, so it must be assigned before then.
     * The default shows ErrorFragment for every tab.
     */
    var fragmentFactory: TabFragmentFactory = ErrorTabFragmentFactory()

    /**
     * Listener who will be notified when a tab is clicked
     * */
    var tabItemListener: TabItemListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_viewpager_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPagerTabsAdapter = ViewPagerTabsAdapter(
            this,
            tabTitles,
            fragmentFactory
        )
        viewPager.adapter = viewPagerTabsAdapter
        // Must follow the adapter assignment, because ViewPager2 ignores setCurrentItem without an
        // adapter. The false argument jumps straight to the page without a smooth scroll.
        viewPager.setCurrentItem(initialPosition, false)
        viewPager.recyclerView?.enforceSingleScrollDirection()
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        arguments?.takeIf { it.containsKey(TAB_COLOR) }?.let {
            // No color is stored when newInstance got a null tabColor, so the layout's background
            // is kept. A ColorInt of 0 is fully transparent.
            val tabColor: Int = it.getInt(TAB_COLOR)
            tabLayout.setBackgroundColor(tabColor)
        }

        // This listener is added after the mediator has already selected the initial tab, so that
        // first selection is not reported. Later selections also fire on swipes and on
        // setCurrentItem, not only on clicks.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // 1 is added because TabItemListener positions start at 1, while tab positions
                    // start at 0.
                    tabItemListener?.onTabItemClick(it.position + 1, tabTitles[tab.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Enables or disables the horizontal scroll
     * */
    fun enableViewpagerScroll(enabled: Boolean) {
        viewPager.isUserInputEnabled = enabled
    }

    /**
     * Sets the current item showed in the ViewPager2
     * @param position: position of the tab to be set as current
     * */
    fun setCurrentItem(position: Int) {
        viewPager.setCurrentItem(position, false)
    }

    interface TabItemListener {
        /**
         * Called when a tab is clicked
         * @param position: position of the clicked tab, starting from 1
         * @param tabTitle: title of the clicked tab
         * */
        fun onTabItemClick(position: Int, tabTitle: String)
    }

    interface TabFragmentFactory {
        /**
         * Creates the view for each tab in the ViewPager, its called on every time a tab is created
         * @param position: position of the created tab, starting from 0
         * */
        fun createFragmentWithTab(position: Int): Fragment
    }

    companion object {
        private const val INITIAL_POSITION = "INITIAL_POSITION"
        private const val TAB_TITLE_LIST = "TAB_TITLE_LIST"
        private const val TAB_COLOR = "TAB_COLOR"

        /**
         * New instance method for the ViewPagerTabsFragment
         * @param tabColor: @ColorInt color to the tab
         * @param tabTitleList: list of strings for the tab title
         * @param initialPosition: selected tab
         * */
        fun newInstance(
            @ColorInt tabColor: Int? = null,
            tabTitleList: List<String>,
            initialPosition: Int = 0
        ): ViewPagerTabsFragment {
            // Values go into the arguments Bundle so they are restored when the system recreates
            // the fragment.
            return ViewPagerTabsFragment().apply {
                val args = Bundle()
                tabColor?.let { args.putInt(TAB_COLOR, it) }
                args.putStringArray(
                    TAB_TITLE_LIST,
                    tabTitleList.toTypedArray()
                )
                args.putInt(INITIAL_POSITION, initialPosition)
                arguments = args
            }
        }
    }
}
