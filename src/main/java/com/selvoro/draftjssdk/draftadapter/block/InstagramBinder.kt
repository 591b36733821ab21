/*
 * Renders an InstagramPost's extra block html in the WebView each holder owns; bind reloads the
 * page only when the block differs from the one the holder last showed.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selvoro.draftjssdk.datatypeslocal.block.InstagramPost
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

/**
 * Shows the embed html loaded into the post's extras, as TwitterBinder does for tweets.
 */
class InstagramBinder : BaseDraftBlockBinder<InstagramPost, InstagramBinder.WebViewViewHolder>() {

    override fun bind(item: InstagramPost, holder: WebViewViewHolder) {
        val extras = item.extraBlock

        // Skips the reload on a rebind with an equal block; a first bind whose block is null also
        // loads nothing, since null equals the empty holder's null.
        if (holder.item?.extraBlock != extras) {
            holder.item = item
            // Relative links in the html resolve against the Instagram base url; a missing block
            // loads an empty page.
            holder.webView.loadDataWithBaseURL("https://www.instagram.com", extras?.htmlContent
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

        var item: InstagramPost? = null
    }
}
