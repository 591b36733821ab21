/*
 * Renders a trending-articles block as a titled list of ranked items, where a tap reports the
 * item's url through the shared callback with false as the second argument. Each bind builds a new
 * TrendingsItemsAdapter from the block's items and primary colour and installs it on the holder's
 * list, replacing the previous adapter. It also sets the header text to a fixed prefix followed by
 * the block's header.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.draftjssdk.datatypeslocal.block.Trendings
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class TrendingsBinder(private val urlClickedListener: ((String, Boolean) -> Unit))
    : BaseDraftBlockBinder<Trendings, TrendingsBinder.TrendingsViewHolder>() {

    override fun bind(item: Trendings, holder: TrendingsViewHolder) {
        holder.bindViews(item, urlClickedListener)
    }

    override fun createHolder(parent: ViewGroup): TrendingsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_trendings, parent, false)
        return TrendingsViewHolder(view)
    }

    inner class TrendingsViewHolder(override val rootView: View) : GenericHolder {

        private val trendingsRecyclerView: RecyclerView = rootView.findViewById(R.id.trends_recycle_view)
        private val trendingsTitle: TextView = rootView.findViewById(R.id.trends_header)

        fun bindViews (item: Trendings, urlClickedListener: ((String, Boolean) -> Unit)) {
            // Because each bind creates a new adapter, the list shows the current block's items
            // without any change notices.
            trendingsRecyclerView.adapter = TrendingsItemsAdapter(item.data.trendingItems, urlClickedListener, item.style.colorPrimary)
            val title = "Mais lidas ${item.data.header}"
            trendingsTitle.text = title
        }
    }

    class TrendingsItemsAdapter(
        private val trendingsItemsList: List<Trendings.TrendingItem>,
        private val urlClickedListener: ((String, Boolean) -> Unit),
        private val colorPrimary: Int
    ): RecyclerView.Adapter<TrendingsItemsAdapter.ViewHolder>() {

        override fun getItemCount(): Int = trendingsItemsList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Destructuring is positional and reads the first four components of TrendingItem in
            // this order. Reordering its properties would swap these values without any error.
            val (ranking, url, section, title) = trendingsItemsList[position]
            holder.titleTv.text = title
            // The content descriptions repeat the visible text, so accessibility services read the
            // same title and section that are shown.
            holder.titleTv.contentDescription = title
            holder.titleTv.setTextColor(colorPrimary)
            holder.sectionTv.text = section
            holder.sectionTv.contentDescription = section
            holder.rankingTv.text = ranking
            // Set on every bind rather than at creation, so a recycled row reports the url of the
            // item it currently shows.
            holder.itemView.setOnClickListener { urlClickedListener(url, false) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_trending, parent, false)
            return ViewHolder(view)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rankingTv: TextView = itemView.findViewById(R.id.trend_item_position)
            val titleTv: TextView = itemView.findViewById(R.id.trend_item_title)
            val sectionTv: TextView = itemView.findViewById(R.id.trend_item_header)
        }
    }
}
