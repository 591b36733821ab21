/*
 * Draws a collapsible summary card from a MultiContentHeader.Summary item. bind passes the text of
 * each summary block to a nested bullet list adapter. Tapping the card's title shows or hides that
 * list, swaps the chevron icon and the title text, and fires onClick only when the card opens.
 */
package com.dortavik.multicontent.presentation.binders.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.svg.hide
import app.svg.show
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.dortavik.multicontent.R
import com.dortavik.multicontent.domain.MultiContentHeader

class SummaryBinder(
    var onClick: () -> Unit,
) : GenericBinder {

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_content_summary, parent, false)

        return SummaryViewHolder(view, onClick)
    }

    override fun bind(item: GenericItem, holder: GenericHolder) {
        // Any other item or holder type is ignored rather than cast, so a mismatch leaves the row
        // unchanged.
        if (holder is SummaryViewHolder && item is MultiContentHeader.Summary) {
            holder.submit(item.summaryBlocks.map { it.text })
        }
    }

    class SummaryViewHolder(
        override val rootView: View,
        var onClick: () -> Unit,
    ) : GenericHolder {

        private val bulletText: RecyclerView
        private val cardOfertaBulletTextAdapter = SummaryBulletTextAdapter()
        private val imageView: ImageView
        /**
         * Expansion state belongs to the holder, not the item, so a holder bound to a new item
         * keeps the state its earlier item left.
         */
        private var expanded: Boolean = false

        init {
            bulletText = rootView.findViewById(R.id.summary_bullet_text_recycler_view)
            bulletText.adapter = cardOfertaBulletTextAdapter
            imageView = rootView.findViewById(R.id.arrow_down_imageview)
            rootView.findViewById<TextView>(
                R.id.summary_title
            ).also { summaryView ->
                summaryView.setOnClickListener {
                    val changeIconText = if (setExpanded()) {
                        onClick()
                        summaryView.context.getText(
                            R.string.multicontent_summary_title
                        )
                    } else {
                        summaryView.context.getText(
                            R.string.multicontent_see_summary_title
                        )
                    }
                    summaryView.text = changeIconText
                }
            }
        }

        /**
         * Acts on the state before flipping it. From false it shows the list with an up chevron
         * and returns true; from true it hides the list with a down chevron and returns false.
         */
        private fun setExpanded(): Boolean {
            if (expanded) {
                bulletText.hide()
            } else {
                bulletText.show()
            }
            imageView.setImageResource(
                if (expanded) {
                    R.drawable.ic_summary_chevron_down
                } else {
                    R.drawable.ic_summary_chevron_up
                }
            )
            expanded = !expanded
            return expanded
        }

        fun submit(list: List<String?>) {
            cardOfertaBulletTextAdapter.submitList(list)
        }
    }
}
