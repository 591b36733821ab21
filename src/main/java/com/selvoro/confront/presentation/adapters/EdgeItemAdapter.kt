/*
 * Feeds a RecyclerView from a list of EdgeItem values and chooses each row's view holder from a
 * list of binders matched by item class. updateItems first weaves generated items into the
 * incoming list following the pacing configs. It then diffs the result against the current list
 * using isSame and isEqual, and dispatches the changes. Subclasses set the configs through
 * updatePacingConfigList, which takes effect only on the next updateItems call.
 */
package com.selvoro.confront.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PacingConfig
import com.selvoro.confront.presentation.adapters.binders.EdgeItemBinder
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder

open class EdgeItemAdapter(
  private val itemBinderList: List<EdgeItemBinder>
) : RecyclerView.Adapter<EdgeItemViewHolder>() {

  /**
   * DiffUtil callback: isSame decides whether two positions hold the same item, for moves; isEqual
   * decides whether a kept item needs rebinding.
   */
  internal class EdgeItemDiffUtilCallback(
    private val oldList: List<EdgeItem>,
    private val newList: List<EdgeItem>
  ) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition].isSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition].isEqual(newList[newItemPosition])

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
  }

  private var pacingConfigList: List<PacingConfig> = emptyList()
  private val itemList = arrayListOf<EdgeItem>()

  /**
   * Works on a copy, leaving the input list untouched. index carries over between configs, so each
   * config counts its start from where the previous one stopped. After an insert, adding pacing +
   * 1 skips the new item and pacing original ones. Example: with 10 items and one config of start
   * 2, pacing 3 and occurrences 2, items go in at 2 and 6, giving 12.
   */
  private fun insertDynamicItems(items: List<EdgeItem>): List<EdgeItem> {
    val itemListTemp = ArrayList(items)
    var index = 0
    var occurrencesCount = 0

    if (pacingConfigList.size > 0) {
      for (i in pacingConfigList.indices) {
        if (index >= itemListTemp.size || i >= pacingConfigList.size) break

        val pacingConfig = pacingConfigList[i]
        index += pacingConfig.start
        occurrencesCount = 0
        // An occurrences value of -1 means no limit
        while ((index < itemListTemp.size) &&
          (pacingConfig.occurrences == -1 || occurrencesCount < pacingConfig.occurrences)
        ) {
          // generateItem is called once per insertion, so each slot gets its own item.
          val item = pacingConfig.generateItem.invoke()

          itemListTemp.add(index, item)
          occurrencesCount++
          index += pacingConfig.pacing + 1
        }
      }
    }
    return itemListTemp
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  /**
   * The binder's position in itemBinderList serves as the view type, which onCreateViewHolder uses
   * to get the same binder back.
   */
  override fun getItemViewType(position: Int): Int {
    val item = itemList[position]
    val binder = itemBinderList.firstOrNull { it.isBinderFor() == item.javaClass }
    return itemBinderList.indexOf(binder)
  }

  fun updateItems(items: List<EdgeItem>) {
    val updatedItems = insertDynamicItems(items)
    // The diff must run before itemList is cleared, because the callback holds this same list and
    // reads it as the old state.
    val result = DiffUtil.calculateDiff(EdgeItemDiffUtilCallback(itemList, updatedItems))
    itemList.apply {
      clear()
      addAll(updatedItems)
    }
    result.dispatchUpdatesTo(this)
  }

  protected fun updatePacingConfigList(pacingItems: List<PacingConfig>) {
    pacingConfigList = pacingItems
  }

  override fun onBindViewHolder(holder: EdgeItemViewHolder, position: Int) =
    holder.bind(itemList[position])

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EdgeItemViewHolder =
    itemBinderList[viewType].createViewHolder(parent)
}
