/*
 * Shows a rail of ParcelableInt items in a RecyclerView, creating a video holder or a
 * recirculation-card holder from each item's runtime type. Setters store the listeners, labels,
 * highlight flag and selected position, which are read only when holders are created or bound, so
 * later changes show only when items rebind. The click listener is lateinit and must be set before
 * any video item binds. List updates go through ListAdapter, diffed by RailItemDiffCallback.
 */
package rentenex.rail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.RailItemViewHolder
import app.ui2.RecirculationViewHolder
import app.ui3.ParcelableInt
import com.selvoro.rentenex.ui.rail.RecirculationCard
import com.selvoro.rentenex.ui.rail.ShortVideoVO

class RailAdapter : ListAdapter<ParcelableInt, RecyclerView.ViewHolder>(RailItemDiffCallback()) {

    private lateinit var onRailItemClick: RowScopeContent
    private var onRailItemPreview: RowScopeContent? = null
    private var showLabels: Boolean = true
    private var selectedPosition: Int? = null
    private var highlightEnabled = false

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun setOnRailItemPreviewListener(onRailItemPreview: RowScopeContent) {
        this.onRailItemPreview = onRailItemPreview
    }

    fun setShowLabels(showLabels: Boolean) {
        this.showLabels = showLabels
    }

    /**
     * Add a header item only if it does not exist yet in the adapter.
     */
    fun addHeaderItem(headerItem: RecirculationCard?) {
        // A null header is ignored. If any RecirculationCard is already present, the current list
        // is resubmitted unchanged and the new header is not appended.
        headerItem?.let {
            val currentList = this.currentList.toMutableList()

            // In case the header already exists, don't add it again
            if (currentList.any { it is RecirculationCard }) {

                this.submitList(this.currentList)

                return
            }
            // Appends the header at the end of the list, so it renders after the existing items.
            currentList.add(headerItem)
            this.submitList(currentList)
        }
    }

    fun setOnRailItemClickListener(onRailItemClick: RowScopeContent) {
        this.onRailItemClick = onRailItemClick
    }

    fun setHighlightEnabled(value: Boolean) {
        this.highlightEnabled = value
    }

    // View type 0 is a short video item, 1 is a recirculation card
    override fun getItemViewType(position: Int): Int {
        // Items that are neither type fall back to 0 and are drawn as video items.
        return when (this.currentList[position]) {
            is ShortVideoVO -> 0
            is RecirculationCard -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> RecirculationViewHolder.Factory.create(parent)
            else -> RailItemViewHolder.Factory.create(parent, this.highlightEnabled, showLabels)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on itemViewType, which comes from getItemViewType, so each cast targets the
        // holder that onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            0 -> {
                (holder as RailItemViewHolder).bind(
                    item = getItem(position),
                    index = position,
                    onItemClick = onRailItemClick,
                    onItemPreview = onRailItemPreview,
                    playingPosition = selectedPosition
                )
            }
            1 -> {
                (holder as RecirculationViewHolder).bind(getItem(position))
            }
        }

    }

    companion object {
        private class RailItemDiffCallback : DiffUtil.ItemCallback<ParcelableInt>() {

            override fun areItemsTheSame(oldItem: ParcelableInt, newItem: ParcelableInt): Boolean {
                // Identity compares only the value field. areContentsTheSame then uses full equals
                // to decide whether to rebind.
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(
                oldItem: ParcelableInt,
                newItem: ParcelableInt
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

}
