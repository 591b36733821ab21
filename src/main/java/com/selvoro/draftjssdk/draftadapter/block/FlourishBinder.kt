/*
 * Shows an embedded chart by loading into a WebView a page that holds a single iframe. The holder
 * enables JavaScript and DOM storage once, at creation. Bind builds the iframe URL and height and
 * loads the page only when the item differs from the one last bound. When the page finishes
 * loading, a script looks for an iframe nested inside the first one; if it finds one, the WebView
 * navigates directly to that inner iframe's address.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.selvoro.draftjssdk.datatypeslocal.block.Flourish
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class FlourishBinder : BaseDraftBlockBinder<Flourish, FlourishBinder.WebViewViewHolder>() {

    @SuppressLint("SetJavaScriptEnabled")
    class WebViewViewHolder(override val rootView: View) : GenericHolder {
        var item: Flourish? = null
        val webView: WebView = rootView.findViewById(R.id.itemWebView)
        init {
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = WebChromeClient()
        }
    }
    override fun bind(item: Flourish, holder: WebViewViewHolder) {
        // Equality with the stored item guards the reload, so scrolling back to a holder that
        // already shows the same item does not load the chart again.
        if (holder.item != item) {
            holder.item = item
            // An explicit embed URL takes priority. Otherwise the URL is built from the part of
            // dataSrc before the first "?", so for example "abc?x=1" yields "abc".
            val url = item.data.embedUrl ?: "https://flo.uri.sh/${item.data.dataSrc.split("?")[0]}/embed"

            // In personalized mode the height becomes "1px". In any other mode it is heightMobile
            // followed by dataHeightUnit, so a height of 400 with the unit "px" gives "400px".
            val isHeightModePersonalised = item.data.dataHeightMode == "personalized"
            val height = TextUtils.htmlEncode("${if (isHeightModePersonalised) "1" else item.data.heightMobile}")
            val heightUnit = TextUtils.htmlEncode("${if (isHeightModePersonalised) "px" else item.data.dataHeightUnit}")
            // Both the root and the WebView are made unfocusable.
            holder.rootView.isFocusable = false
            holder.webView.isFocusable = false
            // A new client is set on every bind that reloads, so the page-finished logic always
            // belongs to the current item.
            holder.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The script returns the inner iframe's src, or null when there is no inner
                    // iframe. evaluateJavascript hands the result back JSON-encoded, so a missing
                    // value arrives as the text null and a found URL arrives wrapped in double
                    // quotes.
                    val javascript = "(function() { var innerIframe = document.getElementById('myIframe').contentWindow.document.querySelector('iframe'); if (innerIframe) { document.getElementById('myIframe').src = innerIframe.src; return innerIframe.src; } else { return null; }})();"
                    view?.evaluateJavascript(javascript) { result ->
                        if (result != "null") {
                            // Removing the surrounding JSON quotes turns the result back into a
                            // plain URL before it is loaded.
                            holder.webView.loadUrl(result.trim('"'))
                        }
                    }
                }
            }

            // The iframe's id must match the id the page-finished script looks up. Its height and
            // unit come from the values above, and its width always fills the view.
            holder.webView.loadDataWithBaseURL(
                "https://flo.uri.sh/",
                "<iframe id=myIframe src=\"${TextUtils.htmlEncode(url)}\" scrolling=\"yes\" style=\"height: $height$heightUnit; width: 100%; overflow-y:scroll !important;\" type=\"text/html\" frameborder=\"0\"/></iframe>",
                "text/html; charset=utf-8",
                "utf-8",
                ""
            )
        }
    }

    /**
     * The layout must contain a view with the id itemWebView, which the holder looks up.
     */
    override fun createHolder(parent: ViewGroup): WebViewViewHolder {
        return WebViewViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_data_wrapper,
                parent,
                false)
        )
    }
}
