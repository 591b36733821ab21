/*
 * Builds one results page per filter type for a ViewPager2. Each page gets its filter and tenant
 * string as arguments, plus the shared events callback.
 */
package com.selvoro.search.presentation.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvoro.search.SearchUiEvents

class SearchKeywordTypeAdapter(
    private val filterTypes: List<String>,
    private val tenant: String,
    private val events: SearchUiEvents?,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = filterTypes.size

    override fun createFragment(position: Int): SearchResultsFragment {
        // These keys must match the ones the results fragment reads from its arguments.
        val args = bundleOf(
            "FILTER_PARAM" to filterTypes[position],
            "SEARCH_BY_TENANT" to tenant
        )

        return SearchResultsFragment().also {
            it.arguments = args
            it.populateEvents(events)
        }
    }
}
