package com.selvoro.draftjssdk.draftadapter.block

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.selvoro.draftjssdk.datatypeslocal.block.FacebookPost
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class FacebookWebViewBinder :
    BaseDraftBlockBinder<FacebookPost, FacebookWebViewBinder.WebViewViewHolder>() {

    override fun bind(item: FacebookPost, holder: WebViewViewHolder) {
        // The check uses equals on the stored post, so rebinding an equal post to the same holder
        // keeps the page already loaded instead of reloading it.
        if (holder.facebookPost != item) {
            holder.facebookPost = item
            // The post URL is HTML-encoded before it goes into the attribute, so quotes or angle
            // brackets in it cannot end the attribute.
            val data = "<html><body>\n  <script async defer src=\"https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v3.2\"></script>  \n  <div class=\"fb-post\" \n      data-href=\"${TextUtils.htmlEncode(item.data.url)}\"\n  </div>\n</body></html>"
            // With a fixed base URL as the page origin, the embed script resolves relative paths
            // and its requests against that site, not against an empty origin.
            holder.webView.loadDataWithBaseURL(
                "https://www.facebook.com/", data,
                "text/html; charset=utf-8", "utf-8", ""
            )

        }
    }

    override fun createHolder(parent: ViewGroup): WebViewViewHolder {
        return WebViewViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_web_view,
                parent,
                false
            )
        )
    }

    class WebViewViewHolder(override val rootView: View) : GenericHolder {

        val webView: WebView = rootView.findViewById(R.id.itemWebView)

        var facebookPost: FacebookPost? = null

        init {
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = WebChromeClient()
        }
    }

}
