/*
 * Renders an embedded tweet inside a WebView for TwitterPost blocks. createHolder inflates a
 * WebView row, and its holder enables JavaScript and DOM storage once. bind pulls the numeric
 * tweet id out of the post URL and tags the WebView with it. It then loads a small HTML page with
 * an empty wrapper div and the widget script, and when the page finishes it calls the widget API
 * to draw the tweet into that div. Because of the tag, rebinding the same tweet to the same
 * WebView does nothing.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R
import extensions.toLongOrDefault

class TrTwitterBinder : BaseDraftBlockBinder<TwitterPost, TrTwitterBinder.WebViewViewHolder>() {

    override fun bind(item: TwitterPost, holder: WebViewViewHolder) {
        // Takes the text between "status/" and the next "?": for a URL ending in status/12345?s=20
        // this yields 12345. The call passes 0L as its default.
        val tweetId =
            item.data.url.substringAfter(STATUS).substringBefore(DELIMITER).toLongOrDefault(0L)

        // The tag starts null, so the first bind always loads; later binds reload only when the
        // holder is reused for a different tweet id.
        if (holder.webView.tag != tweetId) {

            holder.item = item
            holder.webView.tag = tweetId

            // The client is set before the page is loaded so that its onPageFinished applies to
            // this load; it captures this bind's tweetId.
            holder.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.evaluateJavascript(SCRIPT_LOAD, null)

                    // The id is inserted into the createTweet call through %d, and the tweet
                    // renders into the wrapper element of HTML_CONTENT.
                    view?.evaluateJavascript(
                        String.format(
                            SCRIPT_CREATE_TWEET,
                            tweetId
                        ),
                        null
                    )
                }
            }
            holder.webView.loadDataWithBaseURL(
                TWITTER_URL,
                HTML_CONTENT,
                MIME_TYPE,
                ENCODING,
                HISTORY_URL
            )
        }
    }

    override fun createHolder(parent: ViewGroup): WebViewViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_web_view, parent, false)
        return WebViewViewHolder(view)
    }

    class WebViewViewHolder(override val rootView: View) : GenericHolder {
        val webView: WebView = rootView.findViewById(R.id.itemWebView)
        var item: TwitterPost? = null

        /**
         * The settings are applied once per holder, and JavaScript must be on for the widget calls
         * made in bind.
         */
        init {
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = WebChromeClient()
        }
    }

    companion object {
        private const val TWITTER_URL = "https://twitter.com"
        private const val MIME_TYPE = "text/html; charset=utf-8"
        private const val ENCODING = "utf-8"
        private const val HISTORY_URL = ""
        private const val STATUS = "status/"
        private const val DELIMITER = "?"

        private const val SCRIPT_LOAD = "twttr.widgets.load();"

        private const val SCRIPT_CREATE_TWEET = """twttr.widgets.createTweet(
                    '%d',
                    document.getElementById('wrapper'),
                    { align: 'center' }
                ).then(el => {
                });"""

        private const val HTML_CONTENT =
            "<html>\n" +
                    "    <head>\n" +
                    "        <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=" +
                    "1.0, minimum-scale=1.0, user-scalable=no'>\n" +
                    "    </head>\n" +
                    "    <body>\n" +
                    "        <div id='wrapper'></div>\n" +
                    "    </body>\n" +
                    "</html>" +
                    "<script async src=\"file:///android_asset/twitterwidgets.js\" charset=\"utf-8\"></script>"
    }
}
