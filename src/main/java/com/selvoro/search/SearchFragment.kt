/*
 * Runs a search screen: a header search bar, a recent-searches list, a live suggestions list, an
 * explore section and a tabbed results pager. Typed text is pushed into one MutableStateFlow that
 * the view model turns into suggestion states, which come back through observers and are shown by
 * updateSearchSuggestions. A submit, an IME search or a list click saves the query and calls
 * handleResultFragmentVisibility, which rebuilds the tabs and swaps the lists for the pager. The
 * flags hasPerformedSearch, isPerformingKeyboardAction and previousKeyboardWasVisible are written
 * by those paths and read by the keyboard-insets listener, which in FOCUS mode may close the host
 * activity. newInstance must set the plain fields before attach, and onViewCreated must build both
 * adapters before the observers and views that use them.
 */
package com.selvoro.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.FontRes
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.widget.SearchView
import ui.EventTracker
import resources.FontResources
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.architecture.observeUiState
import com.selvoro.search.core.enumerator.TabType
import com.selvoro.search.databinding.FragmentSearchBinding
import com.selvoro.search.di.SearchKoinComponent
import com.selvoro.search.di.SearchSDK
import com.selvoro.search.domain.model.NativeSearch
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.presentation.ui.ExploreAdapter
import com.selvoro.search.presentation.ui.SearchAdapter
import com.selvoro.search.presentation.ui.SearchKeywordTypeAdapter
import com.selvoro.search.presentation.ui.SearchListener
import com.selvoro.search.presentation.viewmodel.SearchViewModel
import com.selvoro.search.utils.sendClickEventInTab
import com.selvoro.search.utils.sendClickEventMagnifyingGlass
import com.selvoro.search.utils.sendClickEventSearchInputFocus
import com.selvoro.search.utils.sendClickEventSoftInputSearch
import com.selvoro.search.utils.trackSearchExploreView
import com.selvoro.search.utils.trackSearchRecentEmptyView
import com.selvoro.search.utils.trackSearchRecentView
import com.selvoro.search.utils.trackSearchResultView
import com.selvoro.search.utils.trackSearchSuggestionView
import com.google.android.material.tabs.TabLayoutMediator
import app.svg.hide
import app.svg.setTintColor
import app.svg.show
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The class has two modes: STANDARD shows the explore area and handles back in layers inside the
 * fragment, while FOCUS hides explore, opens the keyboard at once and sends back presses to the
 * host through events.
 */
@Keep
class SearchFragment : Fragment(R.layout.fragment_search), SearchKoinComponent {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws on the !! in the getter.
     */
    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!

    /**
     * Created only in onAttach when navigationMode is FOCUS; onDestroyView removes it, and
     * onResume drops it in STANDARD mode.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * events, exploreList, showBackButton, trackSearch, searchFocus and navigationMode are set
     * only by newInstance as plain fields, not through arguments.
     */
    private var events: SearchUiEvents? = null
    /**
     * A null list makes configureExploreLayout show the empty explore container instead of the
     * explore list.
     */
    private var exploreList: List<NativeSearch.ExploreItem>? = null
    /**
     * Set to true by every path that starts a search; nothing in this class sets it back, so once
     * true the keyboard listener no longer closes the activity.
     */
    private var hasPerformedSearch = false
    /**
     * Covers the keyboard hide caused by a submit or click; the insets listener clears it each
     * time it sees the keyboard hidden.
     */
    private var isPerformingKeyboardAction = false
    /**
     * Last IME visibility seen by the insets listener, used to detect a change from visible to
     * hidden.
     */
    private var previousKeyboardWasVisible = false
    /**
     * Root view that holds the insets listener, kept so onDestroyView can clear that listener.
     */
    private var keyboardInsetsView: View? = null
    /**
     * Both adapters are created in onViewCreated; displayRecentSearchesList decides visibility
     * from this adapter's itemCount.
     */
    private lateinit var recentSearchesAdapter: SearchAdapter
    private lateinit var searchSuggestionAdapter: SearchAdapter

    /**
     * Read only by the keyboard listener, as one of the conditions for closing the activity.
     */
    private var searchFocus = false
    private var showBackButton = false
    private lateinit var tenant: Tenant
    private var trackSearch: SearchBarViewEvents? = null
    private var tenantURI = ""
    /**
     * Tab keys for the results pager; index i is both page i and the title of tab i.
     */
    private var optionsArray = listOf<String>()
    private val viewModel: SearchViewModel by viewModel()
    private var navigationMode: SearchNavigationMode = SearchNavigationMode.STANDARD

    /**
     * Reads the tenant from arguments and fails fast with NativeSDKException when EXTRA_TENANT_URI
     * is missing, so the fragment cannot run without arguments like those newInstance builds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments().getString(EXTRA_TENANT_URI)?.let {
            tenantURI = it
        } ?: run {
            throw NativeSDKException("Não foi possivel resolver o Tenant: ${requireArguments().getString(EXTRA_TENANT_URI)}")
        }
        tenant = Tenant.fromProductTenant(tenantURI)

        // A tab list passed in the arguments wins; without one the tenant's default tab list from
        // TabType is used.
        optionsArray = requireArguments().getStringArrayList(EXTRA_TENANT_TAB_LIST) ?: TabType.getListByTenant(tenantURI)

        // In FOCUS mode the callback is enabled at once and tied to this fragment's lifecycle, so
        // system back goes to the host's onSearchBackPressed instead of the fragment's layered
        // handling.
        if (navigationMode == SearchNavigationMode.FOCUS) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    events?.onSearchBackPressed()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
            backPressedCallback = callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The insets listener captures this fragment and its view, so it is cleared here to stop it
     * from running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.keywordContainer.searchViewPager.unregisterOnPageChangeCallback(searchViewPagerOnPageChange())
        backPressedCallback?.remove()
        keyboardInsetsView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        keyboardInsetsView = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // In STANDARD mode back is handled only through the header back button, so any registered
        // system-back callback is removed.
        if (navigationMode == SearchNavigationMode.STANDARD) {
            backPressedCallback?.remove()
            backPressedCallback = null
        }
    }

    /**
     * Adapters must exist before initObservers, because the observers submit lists into them, and
     * before setupView, which attaches them to the recycler views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recentSearchesAdapter = SearchAdapter(
            searchListener = recentListener,
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            tenant = tenant,
        )
        searchSuggestionAdapter = SearchAdapter(
            searchListener = suggestionListener,
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            tenant = tenant,
        )
        initObservers()

        setupView()

        when (navigationMode) {
            SearchNavigationMode.FOCUS -> {
                binding.exploreContainer.root.hide()
                binding.exploreEmptyContainer.root.hide()
                binding.headerInclude.backButton.show()
                // Removing and adding again moves the callback to the top of the dispatcher, which
                // tries the most recently added callback first, so it wins over callbacks added
                // after onAttach.
                backPressedCallback?.let {
                    it.remove()
                    requireActivity().onBackPressedDispatcher.addCallback(this, it)
                }
                setupKeyboardVisibilityListener(view)
                // Posted so the focus request and keyboard show run after the view is attached.
                view.post { onViewCreatedShowIme() }
            }
            SearchNavigationMode.STANDARD -> {
                configureExploreLayout()
                setupBackButton()
            }
        }

        // The result comes back through observeRecent.
        viewModel.getRecentSearches()
    }

    /**
     * Sets visibility from focus and query length. For example, in FOCUS mode with an empty bar
     * and no focus, the response container stays visible. With focus and the query "ab" (length 2
     * < 3), suggestions are hidden. The recent list is shown only for a focused empty bar, hidden
     * on focus loss, and left as it is for a focused non-empty bar.
     */
    private fun checkInputFocusRule(searchBar: SearchView, hasFocus: Boolean) {
        val length = searchBar.query.length
        if (hasFocus || (navigationMode == SearchNavigationMode.FOCUS && length == 0)) {
            binding.searchResponseContainer.show()
        } else {
            binding.searchResponseContainer.hide()
        }

        val shouldShowBackButton = hasFocus ||
                showBackButton ||
                binding.keywordContainer.root.visibility == View.VISIBLE ||
                navigationMode == SearchNavigationMode.FOCUS

        binding.headerInclude.backButton.visibility = if (shouldShowBackButton) View.VISIBLE else View.GONE

        val shouldDisplaySuggestions = hasFocus && length >= MIN_QUERY_SIZE
        displaySuggestionSearchesList(shouldDisplaySuggestions)

        if (length == 0 && hasFocus) {
            displayRecentSearchesList(true)
        } else if (!hasFocus) {
            binding.recentSearchListInclude.root.hide()
        }
    }

    /**
     * Only hides suggestions for short text; showing them is left to updateSearchSuggestions when
     * results arrive. Any text, or an unfocused bar, hides the recent list.
     */
    private fun checkTextChangeRule(text: String) {
        val length = text.length

        if (length < MIN_QUERY_SIZE) {
            displaySuggestionSearchesList(false)
        }

        if (length == 0 && binding.headerInclude.searchBar.hasFocus()) {
            displayRecentSearchesList(true)
        } else {
            binding.recentSearchListInclude.root.hide()
        }
    }

    /**
     * FOCUS mode always hides both explore containers. In STANDARD mode a visible results pager
     * hides explore and turns explore tracking off; otherwise tracking is turned on and either the
     * list or the empty state is shown.
     */
    private fun configureExploreLayout() {
        if (navigationMode == SearchNavigationMode.FOCUS) {
            binding.exploreContainer.root.hide()
            binding.exploreEmptyContainer.root.hide()
            return
        }

        if (binding.keywordContainer.root.isVisible) {
            viewModel.setTrackExploreView(false)

            binding.exploreContainer.root.hide()
            binding.exploreEmptyContainer.root.hide()
        } else {
            viewModel.setTrackExploreView(true)
            exploreList?.let { explore ->
                if (!binding.exploreContainer.root.isVisible) {
                    binding.exploreContainer.root.show()
                    binding.exploreEmptyContainer.root.hide()

                    binding
                        .exploreContainer
                        .searchExploreRecyclerView
                        .adapter = ExploreAdapter(
                        exploreItemsList = explore,
                        events = events,
                        tenant = tenant.code
                    )
                }
            } ?: run {
                binding.exploreEmptyContainer.root.show()
                binding.exploreContainer.root.hide()
            }
        }
    }

    /**
     * One textFlow is made per call and shared by every text change and by fetchSearchSuggestions,
     * which reads it with the tenant code. A submitted query shorter than MIN_QUERY_SIZE is still
     * reported as handled (true) but starts nothing.
     */
    private fun configureSearchBarBehavior(query: SearchView) {
        onClickKeyboardSubmit(query)

        val textFlow = MutableStateFlow("")
        query.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                checkTextChangeRule(newText.orEmpty())
                newText?.let { text ->
                    textFlow.value = text
                    viewModel.getInputQuery(textFlow)
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.takeIf { it.length >= MIN_QUERY_SIZE }?.let { input ->
                    isPerformingKeyboardAction = true
                    hasPerformedSearch = true

                    viewModel.saveQuery(input)
                    handleResultFragmentVisibility()
                }
                return true
            }
        })

        viewModel.fetchSearchSuggestions(textFlow, tenant.code)
    }

    /**
     * Sets a tenant-specific hint, removes the search icon view from its frame and gives the edit
     * frame a transparent background. The views are found by ids held in EventTracker.
     */
    private fun configureSearchViewLayout(searchBar: SearchView) {
        searchBar.setQueryHint(getString(R.string.query_hint, tenant.code))

        val edit = searchBar.findViewById<LinearLayout>(EventTracker.editFrame)
        val searchPlate = searchBar.findViewById<ImageView>(EventTracker.searchIcon)
        val closeBtn = searchBar.findViewById<LinearLayout>(EventTracker.iconFrame)
        closeBtn.removeView(searchPlate)
        edit.background = ResourcesCompat.getDrawable(
            resources,
            android.R.color.transparent,
            null
        )
    }

    /**
     * Called on every search, so each call builds a new pager adapter and a new TabLayoutMediator
     * from optionsArray. Color.parseColor throws IllegalArgumentException if tenant.hexColor is
     * not a valid color string.
     */
    @SuppressLint("DefaultLocale")
    private fun configureTabLayout() {
        val color = Color.parseColor(tenant.hexColor)
        binding.keywordContainer.searchTabLayout.setSelectedTabIndicatorColor(color)
        binding.keywordContainer.searchTabLayout.setTabTextColors(
            ResourcesCompat.getColor(resources, R.color.search_tab_text_color, null),
            ResourcesCompat.getColor(resources, R.color.search_tab_text_selected_color, null)
        )
        // Header background is hidden while results show; handleBackAction restores it to 0xFF.
        binding.headerInclude.searchBarContainer.background.alpha = 0

        binding.keywordContainer.searchViewPager.adapter = SearchKeywordTypeAdapter(
            fragment = this,
            filterTypes = optionsArray,
            tenant = tenant.code,
            events = events
        )

        binding.keywordContainer.searchViewPager.offscreenPageLimit = 1

        TabLayoutMediator(
            binding.keywordContainer.searchTabLayout,
            binding.keywordContainer.searchViewPager
        ) { tab, index ->
            var tabName = optionsArray[index].run {
                when (this) {
                    TabType.VIDEOS.tabName -> "Vídeos"
                    TabType.BLOG.tabName -> "Matérias"
                    else -> optionsArray[index]
                }
            }.let { name ->
                if (name.isNotEmpty()) {
                    name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                } else {
                    name
                }
            }

            tab.text = tabName
        }.attach()
    }

    /**
     * The list is visible only when display is requested and the adapter has items. Tracking runs
     * on every request, even when the list stays hidden. For example, a request with 0 items
     * leaves the list GONE and sends the recent-empty event to both trackers.
     */
    private fun displayRecentSearchesList(shouldDisplay: Boolean) {
        val hasSearches = recentSearchesAdapter.itemCount > 0
        val shouldDisplayList = shouldDisplay && hasSearches
        binding.recentSearchListInclude.root.visibility = if (shouldDisplayList) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (shouldDisplay) {
            if (hasSearches) {
                trackSearchRecentView()
                trackSearch?.trackSearchRecentView()
            } else {
                trackSearchRecentEmptyView()
                trackSearch?.trackSearchRecentEmptyView()
            }
        }
    }

    private fun displaySuggestionSearchesList(shouldDisplay: Boolean) {
        binding.searchList.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    /**
     * Unwinds one layer per press: first the response overlay, then the results pager, then the
     * screen itself. Closing the pager restores the header background and recomputes explore. With
     * nothing left open, the host is called only when showBackButton is set; otherwise the button
     * is just hidden.
     */
    private fun handleBackAction() {
        if (binding.searchResponseContainer.visibility == View.VISIBLE) {
            binding.searchResponseContainer.hide()
            binding.headerInclude.searchBar.clearFocus()

            if (binding.keywordContainer.root.isVisible || showBackButton) {
                binding.headerInclude.backButton.show()
            }
        } else if (binding.keywordContainer.root.isVisible) {
            binding.keywordContainer.root.hide()
            binding.headerInclude.searchBar.clearFocus()
            binding.headerInclude.searchBarContainer.background.alpha = 0xFF
            binding.headerInclude.backButton.visibility = if (showBackButton) View.VISIBLE else View.GONE
            configureExploreLayout()
        } else {
            if (showBackButton) {
                events?.onSearchBackPressed()
            } else {
                binding.headerInclude.backButton.hide()
            }
        }
    }

    /**
     * Rebuilds the tabs, then swaps the recent and suggestion lists for the pager. In STANDARD
     * mode configureExploreLayout then sees the pager visible and hides explore.
     */
    private fun handleResultFragmentVisibility() {
        configureTabLayout()
        hasPerformedSearch = true
        binding.recentSearchListInclude.root.hide()
        binding.searchList.hide()

        binding.keywordContainer.root.show()
        binding.headerInclude.backButton.show()
        if (navigationMode == SearchNavigationMode.STANDARD) {
            configureExploreLayout()
        }
    }

    private fun initObservers() {
        observeSearch()
        observeRecent()
        observeTrackExploreView()
    }

    /**
     * A success shows the list only for a focused, empty search bar, the same condition that
     * checkTextChangeRule uses. Errors are ignored, and an empty result clears the adapter and
     * hides the list.
     */
    private fun observeRecent() {
        viewModel.recentListLiveData.observeUiState<List<SearchSuggestionDomain>>(
            this,
            onSuccess = { recentSearches ->
                recentSearchesAdapter.submitList(recentSearches)
                if (binding.headerInclude.searchBar.hasFocus()
                    && binding.headerInclude.searchBar.query.isEmpty()
                ) {
                    displayRecentSearchesList(true)
                }
            },
            onError = { },
            onEmpty = {
                recentSearchesAdapter.submitList(it)
                displayRecentSearchesList(false)
            }
        )
    }

    /**
     * The progress bar follows the suggestion request: shown while it loads and hidden on success
     * or error.
     */
    private fun observeSearch() {
        viewModel.suggestionListLiveData.observeUiState<List<SearchSuggestionDomain>>(
            viewLifecycleOwner,
            onSuccess = {
                binding.headerInclude.progressBar.hide()
                updateSearchSuggestions(it)
            },
            onError = {
                binding.headerInclude.progressBar.hide()
            },
            onLoading = {
                binding.headerInclude.progressBar.show()
            }
        )
    }

    /**
     * The explore view event fires each time the LiveData emits true, which configureExploreLayout
     * requests whenever explore is not covered by the pager.
     */
    private fun observeTrackExploreView() {
        viewModel.trackExploreView.observe(viewLifecycleOwner) { shouldTrackExploreView ->
            if (shouldTrackExploreView) {
                trackSearchExploreView()
            }
        }
    }

    /**
     * Handles the keyboard search action on the inner text field. With at least MIN_QUERY_SIZE
     * characters, a non-empty suggestion list makes its last item the chosen query, so that item's
     * title is saved, not the typed text. Otherwise the typed text is saved. Returning false for
     * short text or other actions leaves them to default handling.
     */
    private fun onClickKeyboardSubmit(query: SearchView) {
        val textView =
            query.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)

        textView.setOnEditorActionListener { view, actionId, _ ->
            val queryText = view.text.toString()
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (queryText.length >= MIN_QUERY_SIZE) {
                        isPerformingKeyboardAction = true
                        hasPerformedSearch = true

                        val suggestions = searchSuggestionAdapter.currentList
                        if (suggestions.isNotEmpty()) {
                            val lastItem = suggestions.last()
                            suggestionListener.onQuerySearchClick(lastItem)
                        } else {
                            viewModel.saveQuery(queryText)
                            query.clearFocus()
                            handleResultFragmentVisibility()
                        }

                        sendClickEventSoftInputSearch(queryText)
                        sendClickEventMagnifyingGlass(queryText)

                        true
                    } else {
                        false
                    }
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Focuses the bar and asks the window insets controller to show the IME; the call is skipped
     * if no controller is available.
     */
    private fun onViewCreatedShowIme() {
        binding.headerInclude.searchBar.requestFocus()
        ViewCompat.getWindowInsetsController(binding.headerInclude.searchBar)?.show(
            WindowInsetsCompat.Type.ime()
        )
    }

    /**
     * Each call returns a new callback object. When a page is selected, the current query is
     * fetched from the view model and the result-view and tab-click events are sent with that
     * tab's title and position.
     */
    private fun searchViewPagerOnPageChange(): ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.getQuery {
                    val title =
                        binding.keywordContainer.searchTabLayout.getTabAt(position)?.text?.toString()
                            .orEmpty()
                    trackSearchResultView(title, it)
                    trackSearch?.trackSearchResultview(title, it)
                    sendClickEventInTab(
                        title,
                        it,
                        binding.keywordContainer.searchTabLayout.getTabAt(position)?.position
                    )
                }
                super.onPageSelected(position)
            }
        }

    /**
     * Handles clicks on recent searches. Each click fills the bar, drops focus and then either
     * shows results or passes the item to the host.
     */
    private val recentListener =
        object : SearchListener {
            override fun onDeleteClick(search: SearchSuggestionDomain) {
                viewModel.deleteRecentSearch(search)
            }

            override fun onQuerySearchClick(search: SearchSuggestionDomain) {
                isPerformingKeyboardAction = true
                hasPerformedSearch = true

                // Passing false keeps SearchView from submitting, so onQueryTextSubmit does not
                // run the search a second time.
                binding.headerInclude.searchBar.setQuery(search.title, false)
                binding.headerInclude.searchBar.clearFocus()
                viewModel.saveQuery(search.title)
                viewModel.saveClickedSearch(search)
                handleResultFragmentVisibility()
            }

            override fun onSearchClick(search: SearchSuggestionDomain) {
                isPerformingKeyboardAction = true
                hasPerformedSearch = true

                binding.headerInclude.searchBar.setQuery(search.title, false)
                binding.headerInclude.searchBar.clearFocus()
                
                // A suggestion item opens the results tabs; any other item is saved as clicked and
                // passed to the host through onSearchSuggestionItemClick.
                when (search.isSuggestion()) {
                    true -> {
                        viewModel.saveQuery(search.title)
                        handleResultFragmentVisibility()
                    }
                    false -> {
                        viewModel.saveClickedSearch(search)
                        events?.onSearchSuggestionItemClick(search)
                    }
                }
            }
        }

    /**
     * Unlike recentListener, this does not write the item's title into the bar, so the bar keeps
     * what the user typed.
     */
    private val suggestionListener =
        object : SearchListener {
            override fun onQuerySearchClick(search: SearchSuggestionDomain) {
                isPerformingKeyboardAction = true
                hasPerformedSearch = true

                binding.headerInclude.searchBar.clearFocus()
                viewModel.saveQuery(search.title)
                viewModel.saveClickedSearch(search)
                handleResultFragmentVisibility()
            }

            override fun onSearchClick(search: SearchSuggestionDomain) {
                isPerformingKeyboardAction = true
                hasPerformedSearch = true

                binding.headerInclude.searchBar.clearFocus()
                viewModel.saveClickedSearch(search)
                events?.onSearchSuggestionItemClick(
                    searchDomain = search
                )
            }
        }

    /**
     * Applies the font to the inner text field of the search bar, found by the appcompat
     * search_src_text id.
     */
    private fun setSearchBarFontFamily(@FontRes fontFamily: Int) {
        val fontDrawable = ResourcesCompat.getFont(requireContext(), fontFamily)
        val textView =
            binding.headerInclude.searchBar.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        textView.typeface = fontDrawable
    }

    private fun setupBackButton() {
        // FOCUS mode always shows the button; STANDARD shows it only when the caller asked for it.
        val shouldShowBackButton = showBackButton || navigationMode == SearchNavigationMode.FOCUS
        binding.headerInclude.backButton.visibility = if (shouldShowBackButton) View.VISIBLE else View.GONE
    }

    /**
     * Detects the keyboard closing, a change from visible to hidden. It closes the activity only
     * in FOCUS mode with searchFocus set, no keyboard action in progress and no search started.
     * For example, the keyboard opens and the user dismisses it without searching, so finish is
     * posted. After a submit, hasPerformedSearch keeps the screen open.
     */
    private fun setupKeyboardVisibilityListener(view: View) {
        keyboardInsetsView = view.rootView
        ViewCompat.setOnApplyWindowInsetsListener(view.rootView) { _, insets ->
            val imaVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

            val shouldCloseOnContextReturn = !imaVisible &&
                previousKeyboardWasVisible &&
                navigationMode == SearchNavigationMode.FOCUS &&
                searchFocus &&
                !isPerformingKeyboardAction &&
                !hasPerformedSearch

            if (shouldCloseOnContextReturn) {
                view.post {
                    // The check runs again at post time, because the fragment may be detached or
                    // the activity already finishing by then.
                    if (isAdded && !requireActivity().isFinishing) {
                        requireActivity().finish()
                    }
                }
            }

            if (!imaVisible) {
                isPerformingKeyboardAction = false
            }

            previousKeyboardWasVisible = imaVisible
            // The insets are returned unchanged, so the rest of the view tree still receives them.
            insets
        }
    }

    /**
     * Item animators are off on both lists. The back button goes straight to the host in FOCUS
     * mode and to the layered handleBackAction in STANDARD mode. Focus changes recompute
     * visibility and report an input-focus event when focus is gained.
     */
    private fun setupView() {
        setSearchBarFontFamily(FontResources.searchBarFont)

        binding.searchList.adapter = searchSuggestionAdapter
        binding.searchList.itemAnimator = null

        binding
            .recentSearchListInclude
            .recentSearchRecycler
            .adapter = recentSearchesAdapter
        binding.recentSearchListInclude.recentSearchRecycler.itemAnimator = null

        binding
            .headerInclude
            .backButton
            .setOnClickListener {
                if (navigationMode == SearchNavigationMode.FOCUS) {
                    events?.onSearchBackPressed()
                } else {
                    handleBackAction()
                }
            }

        binding
            .headerInclude
            .searchBar
            .setOnQueryTextFocusChangeListener { view, hasFocus ->
                checkInputFocusRule(view as SearchView, hasFocus)
                if (hasFocus) {
                    sendClickEventSearchInputFocus()
                }
            }

        binding.headerInclude.progressBar.setTintColor(tenant.hexColor)

        val query = binding.headerInclude.searchBar
        configureSearchViewLayout(searchBar = query)
        configureSearchBarBehavior(query)

        // Registers the callback that reports tab views when the pager page changes.
        binding.keywordContainer.searchViewPager.registerOnPageChangeCallback(searchViewPagerOnPageChange())
    }

    /**
     * Visibility follows the bar's current text, not the query that produced these results. For
     * example, results for "sho" arriving after the user deleted back to "sh" are stored but
     * hidden. The suggestion view is tracked on every emission.
     */
    private fun updateSearchSuggestions(
        suggestionList: List<SearchSuggestionDomain>
    ) {
        val query = binding.headerInclude.searchBar.query.toString()

        searchSuggestionAdapter.submitList(suggestionList)

        displaySuggestionSearchesList(query.length >= MIN_QUERY_SIZE)
        trackSearchSuggestionView()
        trackSearch?.trackSearchSuggestionView()
        if (navigationMode == SearchNavigationMode.STANDARD) {
            configureExploreLayout()
        }
    }

    companion object {
        const val EXTRA_TENANT_URI = "EXTRA_TENANT_URI"
        const val EXTRA_TENANT_TAB_LIST = "EXTRA_TENANT_TAB_LIST"
        const val TENANT_URI = "TENANT_URI"

        /**
         * Initialises SearchSDK with the application context and tenant before building the
         * fragment. Only the tenant URI and tab list go into arguments; a null tabList makes
         * onAttach fall back to the tenant's default tabs.
         */
        @Keep
        fun newInstance(
            context: Context,
            tenantURI: String,
            events: SearchUiEvents,
            trackSearch: SearchBarViewEvents? = null,
            tabList: List<String>? = null,
            showBackButton: Boolean = false,
            exploreList: List<NativeSearch.ExploreItem>? = null,
            searchFocus: Boolean = false,
            navigationMode: SearchNavigationMode = SearchNavigationMode.STANDARD,
        ): SearchFragment {
            SearchSDK.init(
                context = context.applicationContext,
                tenant = tenantURI
            )
            return SearchFragment().apply {
                this.arguments = bundleOf(
                    EXTRA_TENANT_URI to tenantURI,
                    EXTRA_TENANT_TAB_LIST to tabList
                )
                this.events = events
                this.exploreList = exploreList
                this.showBackButton = showBackButton
                this.trackSearch = trackSearch
                this.searchFocus = searchFocus
                this.navigationMode = navigationMode
            }
        }

        /**
         * Minimum length for showing suggestions and for any typed submit; for example, "ab" is
         * ignored and "abc" starts a search.
         */
        const val MIN_QUERY_SIZE = 3

    }
}
