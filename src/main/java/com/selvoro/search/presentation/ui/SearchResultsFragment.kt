/*
 * Shows a paged list of species search results for a tenant and filter taken from the fragment
 * arguments, and switches between loading, error, empty and list views. onAttach copies the
 * arguments into fields, and onViewCreated binds the layout, asks the view model for species and
 * then wires the adapter. Paging data flows from the view model's LiveData into the adapter, whose
 * refresh state picks the visible container. populateEvents must run before the view is created,
 * because the adapter receives the events object only when it is built.
 */
package com.selvoro.search.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import app.svg.hide
import app.svg.setTintColor
import app.svg.show
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.search.R
import com.selvoro.search.SearchUiEvents
import com.selvoro.search.databinding.FragmentKeywordBinding
import com.selvoro.search.di.SearchKoinComponent
import com.selvoro.search.presentation.viewmodel.SpeciesViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchResultsFragment : Fragment(R.layout.fragment_keyword), SearchKoinComponent {
    /**
     * NONE skips synchronisation, so this must only be touched from the main thread; the first
     * access is in onViewCreated.
     */
    private val viewModel: SpeciesViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SpeciesViewModel>() }
    private lateinit var binding: FragmentKeywordBinding
    private var events: SearchUiEvents? = null
    private var tenant: String = ""
    private var query: String = ""
    private var filter: String = ""
    private lateinit var feedLoadStateAdapter: SearchResultsFeedLoadStateAdapter

    private fun initView() {
        val adapter = SearchResultsAdapter(events, Tenant.fromProductTenant(tenant), filter)
        this.feedLoadStateAdapter = SearchResultsFeedLoadStateAdapter(Tenant.fromProductTenant(tenant)) { adapter.retry() }
        // The footer shows append-load progress and errors, and its retry re-runs the adapter's
        // failed load.
        binding.rvSpecies.adapter = adapter.withLoadStateFooter(feedLoadStateAdapter)
        viewModel.speciesLiveData.observe(viewLifecycleOwner) { feedData ->
            adapter.submitData(lifecycle, feedData)
        }

        // Only the refresh state is handled here; append failures are left to the footer.
        adapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.Loading -> showLoading()
                is LoadState.Error -> showError((it.refresh as LoadState.Error).error)
                is LoadState.NotLoading -> {
                    binding.loadingSpecies.hide()
                    binding.rvSpecies.show()
                    // This counts only result items, because the footer belongs to the wrapping
                    // adapter.
                    if (adapter.itemCount == 0) {
                        showNoResults()
                    }
                }
            }

        }
    }


    private fun showError(throwable: Throwable) {
        println("Error: ${throwable.message}")
        binding.fechErrorContainer.root.show()
        binding.loadingSpecies.hide()
        binding.fechErrorContainer.retryButton.setTintColor(Tenant.fromProductTenant(tenant).hexColor)
        // This starts a fresh request through the view model rather than calling adapter.retry,
        // and it throws if the FILTER_PARAM argument is absent.
        binding.fechErrorContainer.retryButton.setOnClickListener {
            val filterParam = requireArguments().getString(FILTER_PARAM)
            viewModel.getSpecies(filterParam!!)
        }
    }

    private fun showLoading() {
        binding.loadingSpecies.show()
        binding.rvSpecies.hide()
        binding.fechErrorContainer.root.hide()
        binding.noResultsContainer.root.hide()

    }

    private fun showNoResults() {
        binding.rvSpecies.hide()
        binding.noResultsContainer.root.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when no bundle was set; missing keys fall back to empty strings.
        tenant = requireArguments().getString(SEARCH_BY_TENANT) ?: ""
        query = requireArguments().getString(QUERY_PARAM) ?: ""
        filter = requireArguments().getString(FILTER_PARAM) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentKeywordBinding.bind(view)
        println("ViewModel: $viewModel")
        val filterParam = requireArguments().getString(FILTER_PARAM)
        // The filter argument is required here too, and the observer is registered only afterwards
        // in initView.
        viewModel.getSpecies(filterParam!!)
        initView()
    }

    fun populateEvents(events: SearchUiEvents?) {
        this.events = events
    }

}

// Fragment argument keys
const val SEARCH_BY_TENANT = "SEARCH_BY_TENANT"
const val FILTER_PARAM = "FILTER_PARAM"
const val QUERY_PARAM = "QUERY_PARAM"
