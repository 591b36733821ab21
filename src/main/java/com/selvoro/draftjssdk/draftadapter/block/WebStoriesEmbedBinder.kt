/*
 * Shows a web story embed by loading its URL in a WebView with JavaScript and DOM storage turned
 * on. The holder remembers the last item it loaded. bind reloads only when the new item is not
 * equal to that one, so scrolling back to the same row does not restart the page.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selvoro.draftjssdk.datatypeslocal.block.WebStoriesEmbed
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class WebStoriesEmbedBinder :
    BaseDraftBlockBinder<WebStoriesEmbed, WebStoriesEmbedBinder.WebViewViewHolder>() {

    override fun bind(item: WebStoriesEmbed, holder: WebViewViewHolder) {
        // Comparison is by equals, so an item equal to the last one skips loadUrl even if it is a
        // new instance.
        if (holder.item != item) {
            holder.item = item
            holder.webView.loadUrl(item.data.url)
        }
    }

    override fun createHolder(parent: ViewGroup): WebViewViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wv_webstories, parent, false)
        return WebViewViewHolder(view)
    }

    class WebViewViewHolder(override val rootView: View) : GenericHolder {
        val webView: WebView = rootView.findViewById(R.id.itemWVWebView)
        var item: WebStoriesEmbed? = null

        init {
            with(webView) {
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                webChromeClient = WebChromeClient()
            }
        }
    }
}
