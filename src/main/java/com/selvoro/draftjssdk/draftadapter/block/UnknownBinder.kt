/*
 * Renders a fallback row for items of type Unknown. bind stores the item on the holder and shows
 * the open-in-browser label only when the item carries a Url container. The click listener is set
 * up once in the holder and reads that stored item when tapped, then forwards its url to the
 * binder's listener.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R
import com.selvoro.draftjssdk.draftadapter.Unknown

open class UnknownBinder(
    private val urlClickedListener : (url: String, fromDraft: Boolean) -> Unit
) : GenericBinder {

    override fun bind(item: GenericItem, holder: GenericHolder) {
        // Both casts throw ClassCastException if the adapter pairs this binder with another holder
        // or item type.
        holder as UnknownViewHolder
        val unknown = item as Unknown
        holder.unknown = unknown

        val canShowOpenInBrowser = unknown.urlContainer is Unknown.UrlContainer.Url
        holder.openInBrowser
            .visibility = when (canShowOpenInBrowser) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unknown, parent, false)
        return UnknownViewHolder(view)
    }

    /**
     * Inner so the click handler can reach the binder's urlClickedListener.
     */
    inner class UnknownViewHolder(
        override val rootView: View
    ) : GenericHolder {
        val openInBrowser: TextView = rootView.findViewById(R.id.unknownOpenInBrowser)
        var unknown : Unknown? = null

        init {
            rootView.setOnClickListener {
                when (val urlContainer = unknown?.urlContainer) {
                    is Unknown.UrlContainer.Url -> urlClickedListener.invoke(urlContainer.url, true)
                    else -> Unit
                }
            }
        }
    }
}
