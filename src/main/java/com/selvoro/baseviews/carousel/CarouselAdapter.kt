/*
 * Supplies carousel rows to a RecyclerView, handing view holder creation and view types to a
 * holder factory and tracking one selected position. A click callback, built for each bound
 * position, reports the item to the outer listener, then moves the selection and notifies the old
 * and new rows so they rebind. New lists pass through DiffUtil, where DiffCallback lets
 * CarouselDiffableItem entries decide identity, contents and payloads.
 */
package com.selvoro.baseviews.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class CarouselAdapter<X : Any, T : CarouselGenericItemViewHolder<X>> : RecyclerView.Adapter<T>() {

    lateinit var holderFactory: CarouselGenericHolderFactory<X, T>
    private var itemsList = listOf<X>()
    /**
     * Starts at 0, so the first item is drawn selected until another is clicked; list updates do
     * not adjust it.
     */
    private var selectedPosition = 0
    private var onItemClicked: ((X) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return holderFactory.createViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: T, position: Int) {
        holder.bind(
            entity = itemsList[position],
            isSelected = selectedPosition == position,
            onItemClicked = onClickForPosition(position)
        )
    }

    /**
     * The position is captured at bind time. Example: with 5 items and item 0 selected, clicking
     * the item bound at 2 sets the selection to that item's index and rebinds rows 0 and 2.
     * Clicking the item bound at 4 only calls the listener.
     */
    private fun onClickForPosition(position: Int): (X) -> Unit =
        { carouselItemPO: X ->
            onItemClicked?.invoke(carouselItemPO)

            /* Clicking the last item of the list doesn't change the selectedPosition */
            if (position != (itemsList.size - 1)) {
                val itemToUnselectPosition = selectedPosition
                selectedPosition = itemsList.indexOf(carouselItemPO)
                notifyItemChanged(itemToUnselectPosition)
                notifyItemChanged(selectedPosition)
            }
        }

    /**
     * Non-empty payloads go to bindWithPayload, which does nothing unless the holder overrides it;
     * otherwise the base call ends in the full bind above.
     */
    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.bindWithPayload(
                itemsList[position],
                payloads,
                onClickForPosition(position)
            )
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: T) {
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int) = holderFactory.getViewType(itemsList[position])

    fun setItemsList(items: List<X>) {
        val result = DiffUtil.calculateDiff(DiffCallback(itemsList, items))
        // The list is swapped before dispatch so that rows rebound by the dispatched updates read
        // the new items.
        itemsList = items
        result.dispatchUpdatesTo(this)
    }

    fun setOnItemClicked(listener: (X) -> Unit) {
        onItemClicked = listener
    }

    fun getItemPosition(item: X): Int {
        return itemsList.indexOf(item)
    }

    fun getItem(position: Int): X {
        return itemsList[position]
    }

    private class DiffCallback<X>(private val oldList: List<X>, private val newList: List<X>) :
        DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if (oldItem is CarouselDiffableItem && newItem is CarouselDiffableItem) {
                oldItem.areItemsTheSame(newItem)
            } else {
                oldItem == newItem
            }
        }

        /**
         * Diffable items compare contents only when both share a runtime class; anything else
         * falls back to equals.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if ((oldItem?.javaClass == newItem?.javaClass)
                && (oldItem is CarouselDiffableItem && newItem is CarouselDiffableItem)
                && (oldItem?.javaClass == newItem?.javaClass)
            ) {
                oldItem.areContentsTheSame(newItem)
            } else {
                oldItem == newItem
            }
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if ((oldItem?.javaClass == newItem?.javaClass)
                && (oldItem is CarouselDiffableItem && newItem is CarouselDiffableItem)
            ) {
                (oldItem).getChangePayload(newItem)
            } else {
                super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }
    }

}
