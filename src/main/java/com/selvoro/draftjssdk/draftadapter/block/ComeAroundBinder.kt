/*
 * Renders a date summary block. createHolder inflates the layout into an inner holder, and bind
 * passes the item and the binder's url listener to bindViews. bindViews fills the day, month, week
 * and summary texts and colors the month, day and footer with the block's primary color. A tap
 * anywhere on the card reports the item's url as internal navigation.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.ComeAround
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class ComeAroundBinder(
    private val urlClickedListener: ((url: String, isInternalNavigation: Boolean) -> Unit)
) : BaseDraftBlockBinder<ComeAround, ComeAroundBinder.ComeAroundViewHolder>() {

    override fun bind(item: ComeAround, holder: ComeAroundViewHolder) {
        holder.bindViews(item, urlClickedListener)
    }

    override fun createHolder(parent: ViewGroup): ComeAroundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comes_around, parent, false)
        return ComeAroundViewHolder(view)
    }

    inner class ComeAroundViewHolder(override val rootView: View) : GenericHolder {
        private val dayText = rootView.findViewById<TextView>(R.id.item_comes_around_day_of_month)
        private val monthText = rootView.findViewById<TextView>(R.id.item_comes_around_resume_month)
        private val weekText = rootView.findViewById<TextView>(R.id.item_comes_around_resume_week)
        private val summaryDescription = rootView.findViewById<TextView>(R.id.item_comes_around_resume_description)
        private val footerText = rootView.findViewById<TextView>(R.id.item_comes_around_resume_footer)

        fun bindViews(item: ComeAround, urlClickedListener: ((url: String, isInternalNavigation: Boolean) -> Unit)) {
            monthText.text = item.data.month
            weekText.text = item.data.week
            dayText.text = item.data.day

            // Colors are set on every bind because a holder is reused across items whose styles
            // may differ; the week and summary texts are not recolored here.
            monthText.setTextColor(item.style.colorPrimary)
            dayText.setTextColor(item.style.colorPrimary)
            footerText.setTextColor(item.style.colorPrimary)
            summaryDescription.text = item.data.summaryDescription

            // Replacing the listener on each bind keeps a reused card from opening the previous
            // item's url.
            rootView.setOnClickListener {
                urlClickedListener(item.data.url, true)
            }
        }
    }
}
