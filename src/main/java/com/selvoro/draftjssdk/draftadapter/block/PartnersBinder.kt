/*
 * Shows a Partners block's embed HTML in a WebView. Each holder remembers the item it last loaded.
 * bind reloads the page only when the new item is not equal to that one, so binding the same
 * content again keeps the current page and its state. The holder turns on DOM storage and
 * JavaScript once, when it is created.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selvoro.draftjssdk.datatypeslocal.block.Partners
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class PartnersBinder : BaseDraftBlockBinder<Partners, PartnersBinder.WebViewViewHolder>() {
    override fun bind(item: Partners, holder: PartnersBinder.WebViewViewHolder) {
        // The comparison uses equals. An equal item from a different instance also skips the
        // reload.
        if (holder.item != item) {
            val fields = item.data.fields
            holder.item = item
            // Relative URLs in the HTML resolve against the given base URL. If fields or code is
            // null, an empty page is loaded.
            holder.webView.loadDataWithBaseURL(
                "https://embed.dugout.com",
                fields?.code ?: "",
                "text/html; charset=utf-8",
                "utf-8",
                ""
            )
        }
    }

    override fun createHolder(parent: ViewGroup): PartnersBinder.WebViewViewHolder {
        return WebViewViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_web_view, parent, false)
        )
    }

    class WebViewViewHolder(override val rootView: View) : GenericHolder {
        var item: Partners? = null
        val webView: WebView = rootView.findViewById(R.id.itemWebView)

        /**
         * These settings are applied once per holder, before any page loads, and they carry over
         * to every later load.
         */
        init {
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = WebChromeClient()
        }
    }
}
