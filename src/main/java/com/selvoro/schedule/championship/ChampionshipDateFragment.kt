/*
 * Championship schedule screen that pages through days with a ViewPager2 of PAGE_COUNT pages, one
 * per date, starting on the middle page, which stands for today. Swiping is turned off, so only
 * the forward and backward arrows move the pager one page at a time. Each click also tells the
 * optional dateClickListener and the view model. A page change callback, registered in
 * initViewPager and removed in onDetach, updates the date label and turns the arrows off at both
 * ends of the range.
 */
package com.selvoro.schedule.championship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.selvoro.baseviews.BaseFragment
import com.selvoro.baseviews.extensions.bind
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.schedule.R
import com.selvoro.schedule.extensions.convertDateLabel

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChampionshipDateFragment : BaseFragment() {

    companion object {
        fun newInstance() = ChampionshipDateFragment()

        // Page count is given by a backward range from 30 up to -30 plus current day
        const val PAGE_COUNT = 61
        /**
         * Keeps up to three pages on each side of the current one alive, so nearby days are built
         * before they are shown.
         */
        const val OFFSCREEN_PAGE_LIMIT = 3

        const val FIRST_POSITION = 0
        const val SECOND_POSITION = 1
        /**
         * With 61 pages this is 59, and LAST_POSITION is 60.
         */
        const val SECOND_TO_LAST_POSITION = PAGE_COUNT - 2
        const val LAST_POSITION = PAGE_COUNT - 1
        /**
         * Integer division of 61 by 2 picks the middle page, leaving 30 days on each side of
         * today.
         */
        const val INITIAL_POSITION = PAGE_COUNT / 2 // 30
    }

    /**
     * Screen time and screen view tracking are set up when the fragment is built, both using the
     * same screen tag.
     */
    init {
        val screenNameTag = ScreenNameTag.ScheduleChampionships()
        setupTimeTracking(ScreenTimeTracker(screenNameTag))
        setupViewTracking(ScreenViewTracker(screenNameTag))
    }

    /**
     * Set by the host; when it is null, clicks still move the pager and reach the view model.
     */
    var dateClickListener: OnDateClickListener? = null
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback

    private val viewPager by bind<ViewPager2>(R.id.schedule_date_view_pager_matches)
    private val btnForwardDate by bind<ImageView>(R.id.schedule_date_img_forward)
    private val btnBackwardDate by bind<ImageView>(R.id.schedule_date_img_backward)
    private val txtPageDate by bind<TextView>(R.id.schedule_date_txt_day)

    private val viewModel by viewModel<ChampionshipDateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setLayout(R.layout.fragment_championship_date)
        return super.onCreateView(inflater, container, savedInstanceState).also {
            dismissLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    private fun initViewPager() {
        // todayPosition is set before the adapter is attached, so the middle page is treated as
        // today when fragments are created.
        val pagerAdapter = ChampionshipDateAdapter(this, PAGE_COUNT).apply {
            todayPosition = INITIAL_POSITION
        }
        viewPager.apply {
            adapter = pagerAdapter
            // Turning off user input leaves the arrow buttons and the first setCurrentItem as the
            // only ways to change pages.
            isUserInputEnabled = false
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        }

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Also fires for the first jump to INITIAL_POSITION, because the callback is
            // registered before that call, so today's label is shown at once.
            override fun onPageSelected(position: Int) {
                disableLastPages(position)
                val pageDate = pagerAdapter.getDateForPosition(position)
                setPageDate(pageDate)
            }
        }
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        btnForwardDate.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            dateClickListener?.onDateForwardClickListener()
            viewModel.onForwardDateClick()
        }

        btnBackwardDate.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            dateClickListener?.onDateBackwardClickListener()
            viewModel.onBackwardDateClick()
        }

        // Jumps to today without animation once the callback is in place.
        viewPager.setCurrentItem(INITIAL_POSITION, false)
    }

    /**
     * Only the two edge pages and their neighbours change the buttons. Reaching page 0 or 60 turns
     * an arrow off, and page 1 or 59 turns it back on. Because pages move one step at a time,
     * leaving an edge always passes through its neighbour.
     */
    private fun disableLastPages(position: Int) {
        when (position) {
            FIRST_POSITION -> {
                btnBackwardDate.isEnabled = false
                setColorBtn(btnBackwardDate, R.color.schedule_disable)
            }
            SECOND_POSITION -> {
                btnBackwardDate.isEnabled = true
                setColorBtn(btnBackwardDate, R.color.tenant_color)
            }
            SECOND_TO_LAST_POSITION -> {
                btnForwardDate.isEnabled = true
                setColorBtn(btnForwardDate, R.color.tenant_color)
            }
            LAST_POSITION -> {
                btnForwardDate.isEnabled = false
                setColorBtn(btnForwardDate, R.color.schedule_disable)
            }
        }
    }

    private fun setColorBtn(view: ImageView, colorId: Int) {
        // Without an attached context the button keeps its current color.
        context?.also {
            view.setColorFilter(ContextCompat.getColor(it, colorId))
        }
    }

    private fun setPageDate(date: String) {
        // The label is only updated while a context is available and is shown with the weekday.
        context?.let {
            txtPageDate.text =
                date.convertDateLabel(
                    context = it,
                    withWeekDay = true
                )
        }
    }

    override fun onDetach() {
        super.onDetach()
        try {
            // Removes the callback so the pager stops calling into this fragment once it is
            // detached.
            viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        } catch (e: IllegalStateException) {
            // Ignored: the view may no longer be available here
        }
    }

    /**
     * Called by the arrow click handlers right after the pager has been moved.
     */
    interface OnDateClickListener {
        fun onDateBackwardClickListener()
        fun onDateForwardClickListener()
    }
}
