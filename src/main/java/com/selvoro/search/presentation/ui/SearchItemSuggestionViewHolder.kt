/*
 * Binds a suggestion row and bolds the part of its title that matches the query typed in the view
 * model. Each bind swaps the row's LiveData observer for one tied to the new item. Because of
 * this, a recycled row only re-highlights its current title. Clicks are tracked with both the
 * title and the parent label.
 */
package com.selvoro.search.presentation.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.svg.hide
import com.selvoro.search.databinding.SuggestionItemViewHolderBinding
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.presentation.viewmodel.SearchViewModel
import com.selvoro.search.utils.sendClickEventSuggestItem
import java.util.Locale
import java.util.regex.Pattern

class SearchItemSuggestionViewHolder(
    private val binding: SuggestionItemViewHolderBinding,
    listener: SearchListener,
    private val viewModel: SearchViewModel,
    private val lifecycleOwner: LifecycleOwner
) : SearchItemViewHolder(binding, listener) {

    /**
     * Holds the observer this row last registered, so the next bind can unregister it.
     */
    private var queryObserver: Observer<String>? = null

    override fun bind(item: SearchSuggestionDomain, position: Int) {
        super.bind(item, position)

        binding.searchItemDelete.hide()
        binding.searchItemIcon.hide()
        binding.searchItemEditoria.text = item.parent
        binding.searchItemText.text = item.title

        // If this step were skipped, a recycled row would keep an observer for its old item, and
        // each query change would overwrite the text with the old title.
        queryObserver?.let { viewModel.liveDataQuery.removeObserver(it) }
        val observer = Observer<String> { query ->
            highLightTitle(item.title, query)
        }
        queryObserver = observer
        // The observer is tied to the given lifecycle owner rather than to the row's view. It can
        // therefore outlive a detached row until the next bind or the end of that lifecycle.
        viewModel.liveDataQuery.observe(lifecycleOwner, observer)
    }

    // Bolds the part of the title that matches the typed query (letters and digits only)
    private fun highLightTitle(title: String, query: String) {
        val cleanedQuery = query.filter { it.isLetterOrDigit() }
        val normalizeQuery = cleanedQuery.lowercase(Locale.getDefault())

        // Only letters and digits remain in the query, so the pattern holds no regex
        // metacharacters and matches the text literally.
        val pattern = Pattern.compile(normalizeQuery)
        val matcher = pattern.matcher(title.lowercase(Locale.getDefault()))

        var spannableStringBuilder: SpannableStringBuilder? = null

        // Each match builds a fresh builder from the plain title. For title "Rio Rico" and query
        // "ri", the first pass bolds 0–2 and the second replaces it with 4–6, so only the last
        // match stays bold.
        while (matcher.find()) {
            spannableStringBuilder = SpannableStringBuilder(title).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        // When nothing matches, the builder stays null and the plain title is shown.
        val textValue = spannableStringBuilder ?: title
        binding.searchItemText.text = textValue
    }

    override fun trackItemClick(item: SearchSuggestionDomain, position: Int) {
        sendClickEventSuggestItem(item.title, item.parent, position)
    }
}
