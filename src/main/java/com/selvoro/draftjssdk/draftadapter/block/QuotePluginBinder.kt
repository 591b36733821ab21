/*
 * Fills an inflated quote layout from a QuotePlugin block. createHolder inflates item_quote_plugin
 * and looks up the image, caption and author views once. bind then writes the caption, an optional
 * author line prefixed with an em dash, and the tint of the image. The class is open, so
 * subclasses may override either step.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.QuotePlugin
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class QuotePluginBinder :
    BaseDraftBlockBinder<QuotePlugin, QuotePluginBinder.QuotePluginViewHolder>() {

    override fun bind(item: QuotePlugin, holder: QuotePluginViewHolder) {
        holder.caption.text = item.data.caption
        // Hidden before the check so that binding a holder again for a quote whose author is null
        // or blank does not leave an earlier author line showing.
        holder.author.visibility = View.GONE
        if (item.data.author?.isNotBlank() == true) {
            holder.author.text = ("\u2014 ${item.data.author}")
            holder.author.visibility = View.VISIBLE
        }

        holder.image.setColorFilter(item.style.colorPrimary)
    }

    override fun createHolder(parent: ViewGroup): QuotePluginViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_quote_plugin, parent, false)

        return QuotePluginViewHolder(view)
    }

    class QuotePluginViewHolder(override val rootView: View) : GenericHolder {

        val image: ImageView = rootView.findViewById(R.id.quotePluginImage)
        val caption: TextView = rootView.findViewById(R.id.quotePluginCaption)
        val author: TextView = rootView.findViewById(R.id.quotePluginAuthor)
    }
}
