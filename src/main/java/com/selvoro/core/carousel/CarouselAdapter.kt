/*
 * Shows a list of items in view holders built by a pluggable factory, and tracks one selected
 * position. setItemsList diffs the current list against the new one with DiffCallback, replaces
 * the list, then dispatches the changes to the adapter. Each bind gives the holder a click lambda
 * that reports the item to the listener and then moves the selection. holderFactory must be set
 * before the adapter creates or types any view, since it is lateinit.
 */
package com.selvoro.core.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class CarouselAdapter<X: Any, T: CarouselGenericItemViewHolder<X>>: RecyclerView.Adapter<T>() {

    lateinit var holderFactory: CarouselGenericHolderFactory<X, T>

    private var selectedPosition: Int = 0
    private var onItemClicked: ((X) -> Unit)? = null
    private var itemsList: List<X> = emptyList()

    fun getItem(position: Int): X = itemsList[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T =
        holderFactory.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: T, position: Int) {
        holder.bind(itemsList[position],
            isSelected = selectedPosition == position,
            onClickForPosition(position)
        )
    }

    /**
     * A non-empty payloads list carries the values returned by getChangePayload, which gives a
     * partial rebind that passes no isSelected flag; an empty list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isNotEmpty() -> {
                holder.bindWithPayload(itemsList[position], payloads, onClickForPosition(position))
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int = holderFactory.getViewType(itemsList[position])

    override fun onViewRecycled(holder: T) {
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = itemsList.size

    /**
     * The lambda captures the position at bind time, so a click on the row that was last when
     * bound reports the item but leaves the selection where it was.
     */
    private fun onClickForPosition(position: Int): (X) -> Unit =
        { carouselGenericAdapterItem ->
            onItemClicked?.invoke(carouselGenericAdapterItem)
            if (position != itemsList.size - 1) {
                val oldSelectedPosition = selectedPosition
                // The new selection is the first index whose item equals the clicked one, so among
                // equal items the earliest one wins.
                selectedPosition = itemsList.indexOf(carouselGenericAdapterItem)
                // Both rows are notified so the old one redraws unselected and the new one
                // selected; for example, moving from 0 to 3 rebinds rows 0 and 3.
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        }

    fun getItemPosition(item: X): Int = itemsList.indexOf(item)

    fun setItemsList(items: List<X>) {
        // The diff must use the list before it is replaced, and the dispatch must come after the
        // assignment because the rebinds it triggers read itemsList.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this.itemsList, items))
        this.itemsList = items
        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnItemClicked(listener: (X) -> Unit) {
        this.onItemClicked = listener
    }

    private class DiffCallback<X: Any>(
        private val oldList: List<X>,
        private val newList: List<X>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // The interface decides identity only when both items implement it; any mixed pair is
            // compared with equals.
            return if (oldItem is CarouselDiffableItem && newItem is CarouselDiffableItem) {
                oldItem.areItemsTheSame(newItem)
            } else oldItem == newItem
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // CarouselDiffableItem compares contents only for two items of the same runtime class
            // that both implement it; every other pair is compared with equals.
            return if (oldItem.javaClass == newItem.javaClass) {
                if (oldItem is CarouselDiffableItem && newItem is CarouselDiffableItem) {
                    if (oldItem.javaClass == newItem.javaClass) oldItem.areContentsTheSame(newItem)
                    else oldItem == newItem
                } else oldItem == newItem
            } else oldItem == newItem
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Only same-class diffable pairs supply their own payload; the others use the DiffUtil
            // default, which gives null and therefore a full rebind.
            return if (oldItem.javaClass == newItem.javaClass) {
                if (oldItem is CarouselDiffableItem && newItem is CarouselDiffableItem) {
                    oldItem.getChangePayload(newItem)
                } else super.getChangePayload(oldItemPosition, newItemPosition)
            } else super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
