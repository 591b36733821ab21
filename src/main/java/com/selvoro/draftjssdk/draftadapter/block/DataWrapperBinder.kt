/*
 * Shows a chart block by loading a small HTML page holding one iframe into a web view. The holder
 * enables JavaScript and DOM storage once at creation and remembers the last item it loaded, so
 * bind reloads only for a different item.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selvoro.draftjssdk.datatypeslocal.block.DataWrapper
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class DataWrapperBinder : BaseDraftBlockBinder<DataWrapper, DataWrapperBinder.WebViewViewHolder>() {

    override fun bind(item: DataWrapper, holder: WebViewViewHolder) {
        // The comparison uses equals, so rebinding an equal item, for example when scrolling back,
        // keeps the page already loaded instead of reloading it.
        if (holder.item != item) {
            holder.item = item
            // Height and src are HTML-escaped before going into the quoted attributes, and
            // relative urls in the page resolve against the given base url.
            holder.webView.loadDataWithBaseURL(
                "https://datawrapper.dwcdn.net/",
                "<iframe style=\"height: ${TextUtils.htmlEncode("${item.data.height}")}; width: 100%\" " +
                    "type=\"text/html\" src=\"${TextUtils.htmlEncode("${item.data.src}")}\" frameborder=\"0\"/></iframe>",
                "text/html; charset=utf-8",
                "utf-8",
                ""
            )
        }

    }

    override fun createHolder(parent: ViewGroup): WebViewViewHolder {
        return WebViewViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_data_wrapper, parent, false)
        )
    }

    class WebViewViewHolder(override val rootView: View) : GenericHolder {
        val webView = rootView.findViewById<WebView>(R.id.itemWebView)
        var item: DataWrapper? = null

        init {
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = WebChromeClient()
        }
    }
}
