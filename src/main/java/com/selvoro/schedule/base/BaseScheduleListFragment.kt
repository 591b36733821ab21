/*
 * An abstract schedule-tab screen that shows one list of matches and switches between loading,
 * list, empty and error views. Subclasses supply the view model, the adapter and the tab name. The
 * view model's state LiveData picks which views are visible, and its schedule LiveData fills the
 * adapter. Clicks, reminder toggles and show-more/less events go either to the tab's own view
 * model or to a parent view model shared across the Activity, always tagged with tabName. Reloads
 * start from onResume, pull-to-refresh and the error view's retry button, and all three call
 * onLoadScreen.
 */
package com.selvoro.schedule.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvoro.core.decorations.StickyHeaderItemDecoration
import com.selvoro.baseviews.extensions.bind
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.core.viewcomponents.ErrorView
import com.selvoro.domain.entity.Championship
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.schedule.R
import com.selvoro.schedule.ScheduleViewModel
import com.selvoro.schedule.base.BaseScheduleListViewModel.ViewState
import com.selvoro.widget.ShimmerListView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseScheduleListFragment<S> : Fragment() {

    /**
     * Drives both LiveData streams observed in setupObservers and receives reminder changes and
     * reload requests.
     */
    protected abstract val viewModel: BaseScheduleListViewModel<S>
    protected abstract val listAdapter: BaseScheduleListAdapter<S>
    /**
     * Sent with every event forwarded to either view model, so the receiver can tell which tab it
     * came from.
     */
    protected abstract val tabName: String

    /**
     * Subclasses call this to attach a tracker to the fragment lifecycle, so it receives that
     * lifecycle's events.
     */
    protected fun setupViewTracking(screenViewTracker: ScreenViewTracker) {
        lifecycle.addObserver(screenViewTracker)
    }

    protected fun setupTimeTracking(screenTimeTracker: ScreenTimeTracker) {
        lifecycle.addObserver(screenTimeTracker)
    }

    /**
     * These views come from fragment_base_schedule_list, so they are only used from onViewCreated
     * onward.
     */
    private val matchesSwipeRefresh: SwipeRefreshLayout by bind(R.id.schedule_list_swipe_refresh)
    private val matchesRecyclerView: RecyclerView by bind(R.id.schedule_list_recycler_list)
    private val emptyTextView: TextView by bind(R.id.schedule_list_empty_text)
    private val errorView: ErrorView by bind(R.id.schedule_list_error_view)
    private val shimmerListView: ShimmerListView by bind(R.id.schedule_list_shimmer_list)

    /**
     * Koin's sharedViewModel scopes this to the host Activity, so every schedule tab talks to the
     * same instance.
     */
    private val parentViewModel: ScheduleViewModel by sharedViewModel()

    private val matchItemListener = object : BaseScheduleListAdapter.MatchItemListener {
        override fun onItemClick(item: BaseScheduleListAdapter.ScheduleItem.MatchItem) {
            parentViewModel.onMatchClick(item, tabName)
        }

        override fun onItemReminderCheckChanged(item: BaseScheduleListAdapter.ScheduleItem.MatchItem, isChecked: Boolean) {
            // Checking a reminder schedules it and also tells the parent; unchecking only
            // unschedules it, and the parent is not told.
            if (isChecked) {
                viewModel.scheduleLocalNotification(item.match, tabName)
                parentViewModel.onLocalNotificationScheduled()
            } else {
                viewModel.unscheduleLocalNotification(item.match, tabName)
            }
        }
    }

    private val collapseButtonListener = object : BaseScheduleListAdapter.CollapseButtonListener {
        override fun onShowMoreClicked(championship: Championship) {
            parentViewModel.onShowMoreClick(championship, tabName)
        }

        override fun onShowLessClicked(championship: Championship) {
            parentViewModel.onShowLessClick(championship, tabName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base_schedule_list, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered after the adapter is attached, so the first schedule data
        // reaches a ready list.
        setupSwipeRefreshLayout()
        setupList()
        setupObservers()
        setupErrorView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the schedule is reloaded each time the
        // user comes back to this tab.
        viewModel.onLoadScreen()
    }

    // region UI Setup
    private fun setupList() {
        with(listAdapter) {
            this.matchItemListener = this@BaseScheduleListFragment.matchItemListener
            this.collapseButtonListener = this@BaseScheduleListFragment.collapseButtonListener
            matchesRecyclerView.layoutManager = LinearLayoutManager(matchesRecyclerView.context)
            matchesRecyclerView.adapter = this
            // The adapter decides which positions are headers, and the decoration keeps the
            // current header pinned while scrolling.
            matchesRecyclerView.addItemDecoration(
                StickyHeaderItemDecoration(matchesRecyclerView) { isHeaderPosition(it) }
            )
        }
    }

    private fun setupErrorView() {
        errorView.setImageId(R.drawable.deflated_ball)
        errorView.setTitleText(R.string.error_title)
        errorView.setBodyText(R.string.error_body)
        // Retrying uses the same load path as onResume, so the view state goes through LOADING
        // again.
        errorView.setButtonBehavior(R.string.error_try_again) {
            viewModel.onLoadScreen()
        }
    }

    private fun setupSwipeRefreshLayout() {
        matchesSwipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.tenant_color)
        )
        matchesSwipeRefresh.setOnRefreshListener {
            viewModel.onLoadScreen()
        }
    }
    // endregion

    // region observers
    private fun setupObservers() {
        with(viewModel) {
            // Tied to viewLifecycleOwner so the observers are removed when the view is destroyed,
            // and a recreated view does not get duplicate callbacks.
            scheduleLiveData.observe(viewLifecycleOwner) { scheduleListData ->
                listAdapter.setListData(scheduleListData)
            }
            viewStateLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    ViewState.LOADING -> handleLoadingState()
                    ViewState.LIST -> handleListState()
                    ViewState.EMPTY -> handleEmptyState()
                    ViewState.ERROR -> handleErrorState()
                    else -> {}
                }
            }
        }
    }

    private fun handleLoadingState() {
        emptyTextView.gone()
        errorView.gone()
        shimmerListView.visible()
        matchesRecyclerView.gone()
        // Pull-to-refresh is turned off while the shimmer shows, so a second load cannot be
        // started during one in progress.
        matchesSwipeRefresh.isEnabled = false
    }

    private fun handleListState() {
        errorView.gone()
        emptyTextView.gone()
        matchesRecyclerView.visible()
        shimmerListView.gone()
        matchesSwipeRefresh.isEnabled = true
        // Ends the pull-to-refresh spinner once the load gives a result; the empty and error
        // states do the same.
        matchesSwipeRefresh.isRefreshing = false
    }

    private fun handleEmptyState() {
        errorView.gone()
        shimmerListView.gone()
        emptyTextView.visible()
        matchesSwipeRefresh.isEnabled = true
        matchesSwipeRefresh.isRefreshing = false
    }

    private fun handleErrorState() {
        emptyTextView.gone()
        shimmerListView.gone()
        matchesSwipeRefresh.isEnabled = true
        matchesSwipeRefresh.isRefreshing = false
        errorView.visible()
    }
    // endregion
}
