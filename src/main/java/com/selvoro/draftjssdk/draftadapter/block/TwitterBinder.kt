/*
 * Shows an embedded post as HTML in a WebView inside a draft list row. createHolder inflates the
 * row, and the holder turns on JavaScript and DOM storage once. bind loads the item's HTML only
 * when it differs from what the holder last showed, so rebinding the same content does not reload
 * the page.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class TwitterBinder : BaseDraftBlockBinder<TwitterPost, TwitterBinder.WebViewViewHolder>() {

    override fun bind(item: TwitterPost, holder: WebViewViewHolder) {
        val extras = item.extraBlock

        // Compares extraBlock values by equals; when both the new and the last value are null,
        // nothing loads and item stays null.
        if (holder.item?.extraBlock != extras) {
            holder.item = item
            holder.webView.loadDataWithBaseURL("https://twitter.com", extras?.htmlContent
                ?: "", "text/html; charset=utf-8", "utf-8", "")
        }
    }

    override fun createHolder(parent: ViewGroup): WebViewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_web_view, parent, false)
        return WebViewViewHolder(view)
    }

    class WebViewViewHolder(
        override val rootView: View
    ) : GenericHolder {
        val webView: WebView = rootView.findViewById(R.id.itemWebView)

        init {
            with(webView) {
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                webChromeClient = WebChromeClient()
            }
        }

        var item: TwitterPost? = null
    }
}
