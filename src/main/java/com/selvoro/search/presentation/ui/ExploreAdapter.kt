/*
 * Shows a fixed list of explore items in a RecyclerView, each row a tinted card with a title and
 * an optional thumbnail. onCreateViewHolder inflates one binding per row, and onBindViewHolder
 * looks up the item by position and passes it to the holder's bind. bind sets the text, a tint
 * derived from the tenant string, thumbnail visibility and a click listener. A click sends an
 * analytics event with the title and bind-time position, then forwards the item URL to the
 * optional events callback.
 */
package com.selvoro.search.presentation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.svg.hide
import app.svg.setTintColor
import app.svg.show
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.architecture.extension.loadImage
import com.selvoro.search.SearchUiEvents
import com.selvoro.search.databinding.ExploreItemViewHolderBinding
import com.selvoro.search.domain.model.NativeSearch
import com.selvoro.search.utils.sendClickEventExploreItem

internal class ExploreAdapter(
    private val exploreItemsList: List<NativeSearch.ExploreItem>,
    private val events: SearchUiEvents?,
    private val tenant: String
) : RecyclerView.Adapter<ExploreAdapter.ExploreItemViewHolder>() {

    inner class ExploreItemViewHolder(
        private val binding: ExploreItemViewHolderBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NativeSearch.ExploreItem, position: Int) {
            with(binding) {
                exploreItemTitle.text = item.title
                // The tenant string is mapped through Tenant.fromProductTenant on every bind, so
                // each row gets the tenant's hex colour as tint.
                root.setTintColor(Tenant.fromProductTenant(tenant).hexColor)

                item.thumbnail?.let {
                    exploreItemThumbnail.show()
                    exploreItemThumbnailGradient.show()
                    // Whenever loadImage invokes the trailing lambda, both the thumbnail and its
                    // gradient overlay are hidden, leaving only the title.
                    exploreItemThumbnail.loadImage(context, it) {
                        exploreItemThumbnailGradient.hide()
                        exploreItemThumbnail.hide()
                    }
                } ?: run {
                    // With no thumbnail URL only the gradient is hidden here; the thumbnail view
                    // keeps whatever visibility the layout gives it.
                    exploreItemThumbnailGradient.hide()
                }

                root.setOnClickListener {
                    // The position sent is the one captured at bind time, not looked up again at
                    // click time.
                    sendClickEventExploreItem(item.title, position)
                    events?.onExploreItemClick(item.url)
                }
            }
        }
    }

    override fun getItemCount() = exploreItemsList.size

    override fun onBindViewHolder(holder: ExploreItemViewHolder, position: Int) {
        // Marking the holder non-recyclable stops RecyclerView from reusing it for another item,
        // so visibility changes from one bind never carry over to a different row.
        holder.setIsRecyclable(false)
        val exploreItem = exploreItemsList[position]
        holder.bind(exploreItem, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreItemViewHolder {
        val binding = ExploreItemViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ExploreItemViewHolder(binding, parent.context)
    }
}
