/*
 * Renders a table block as a horizontal grid of header and cell views inside a RecyclerView. The
 * holder creates its adapter and grid layout manager once. Each bind pushes the block's items into
 * the adapter, sets the title and resizes the grid to the block's column count. The adapter
 * chooses one of two layouts per item from its header flag and hides the trailing divider on items
 * marked as last.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.draftjssdk.datatypeslocal.block.TablePlugin
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class TablePluginBinder: BaseDraftBlockBinder<TablePlugin, TablePluginBinder.TablePluginViewHolder>() {

    override fun bind(item: TablePlugin, holder: TablePluginViewHolder) {
        holder.tablePluginAdapter.updateRows(item.data.tableItems)
        holder.dataTitle.text = item.data.title
        // A table with no rows has columnCount 0, and a grid needs at least one span.
        (holder.recyclerView.layoutManager as GridLayoutManager).spanCount = item.data.columnCount.coerceAtLeast(1)
        // Keeps one off-screen view per item in the cache, so scrolling back across the table
        // reuses bound views instead of binding them again.
        holder.recyclerView.setItemViewCacheSize(item.data.tableItems.size)
    }

    override fun createHolder(parent: ViewGroup): TablePluginViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_table_plugin, parent, false)
        return TablePluginViewHolder(view)
    }

    class TablePluginViewHolder(override val rootView: View) : GenericHolder {

        val tablePluginAdapter : TablePluginAdapter = TablePluginAdapter()
        val dataTitle = rootView.findViewById<TextView>(R.id.list_table_plugin_title)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.list_table_plugin_recyclerview)

        init {
            recyclerView.adapter = tablePluginAdapter
            // Starts with one span, which bind replaces. In horizontal orientation the spans stack
            // vertically, so with spanCount 3 items 0–2 fill the first vertical strip, items 3–5
            // fill the next, and the grid scrolls sideways.
            recyclerView.layoutManager = GridLayoutManager(rootView.context, 1, GridLayoutManager.HORIZONTAL, false)
        }
    }

    class TablePluginAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val tableItems : MutableList<TablePlugin.TableItem> =  mutableListOf()

        override fun getItemCount(): Int = tableItems.size

        /**
         * Type 0 is a header cell and 1 is a normal cell. onCreateViewHolder relies on these same
         * values to choose the layout.
         */
        override fun getItemViewType(position: Int): Int = if (tableItems[position].header) 0 else 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = tableItems[position]
            if (holder is ItemViewHolder) {
                holder.text.text = item.content
                // Both branches are needed because a recycled cell may still carry the divider
                // visibility set for an earlier item.
                if (item.lastItem) {
                    holder.divisor.visibility = View.GONE
                } else {
                    holder.divisor.visibility = View.VISIBLE
                }
            } else if (holder is HeaderViewHolder){
                holder.header.text = item.content
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_table_plugin_header, parent, false)
                HeaderViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_table_plugin, parent, false)
                ItemViewHolder(view)
            }
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val divisor: View = itemView.findViewById(R.id.table_plugin_end_divisor)
            val text: TextView = itemView.findViewById(R.id.table_plugin_text)
        }

        class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val header : TextView = itemView.findViewById(R.id.table_plugin_header_text)
        }

        /**
         * Copies the items and redraws every cell, because no finer change notices are sent.
         */
        fun updateRows(tableItems: List<TablePlugin.TableItem>) {
            this.tableItems.clear()
            this.tableItems.addAll(tableItems)
            notifyDataSetChanged()
        }
    }
}
