/*
 * Shows a YouTube video block as an embedded player in a WebView. createHolder inflates the row
 * and builds a holder whose init configures its WebView. bind then sizes that WebView to the
 * screen width at 16:9 and loads an HTML page holding an embed iframe. It stores the item on the
 * holder.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.app.Activity
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selvoro.draftjssdk.datatypeslocal.block.YoutubeVideo
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class YoutubeVideoWebViewBinder : BaseDraftBlockBinder<YoutubeVideo, YoutubeVideoWebViewBinder.WebViewViewHolder>() {

    override fun bind(item: YoutubeVideo, holder: WebViewViewHolder) {

        // Skips resizing and reloading when the holder already shows an item equal to this one, so
        // rebinding does not restart the player.
        if (holder.youtubeVideo != item) {
            val dm = DisplayMetrics()
            // The root view's context must be an Activity, or this cast throws.
            val context = holder.rootView.context as Activity
            @Suppress("DEPRECATION")
            context.windowManager.defaultDisplay.getMetrics(dm)
            // For example, 1080 pixels wide gives 1080 / 16 * 9 = 607.5, truncated to a height of
            // 607.
            val width = dm.widthPixels
            // 16:9 aspect ratio for the player
            val height = (width / 16F * 9F).toInt()

            holder.youtubeVideo = item
            holder.run {
                val data = item.data

                // The video id is URI-encoded into the embed URL, and the CSS makes the iframe
                // fill its container.
                val html = """<html>
 <head><style>body {margin: 0;} .video-container { padding-bottom: 50%; position: relative; height: 0; padding-left: 0; padding-right: 0; margin: 0; overflow: hidden; } .video-container iframe { padding: 0; margin: 0; position: absolute; top:0; left: 0; width: 100%; height: 100%; }</style></head> 
<body>
<div class="video-container"><iframe id="ytplayer" type="text/html" src="https://www.youtube.com/embed/${Uri.encode(data.videoId)}" frameborder="0"/></iframe></div> 
</body>
</html>"""

                webView.layoutParams.height = height

                // The YouTube base URL gives the loaded page that origin instead of a blank one.
                webView.loadDataWithBaseURL(
                        "https://www.youtube.com/",
                        html,
                        "text/html; charset=utf-8",
                        "utf-8",
                        ""
                )
            }
        }

    }

    override fun createHolder(parent: ViewGroup): WebViewViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_youtube_video_web_view, parent, false)
                .run { WebViewViewHolder(this) }
    }


    class WebViewViewHolder(override val rootView: View) : GenericHolder {
        val webView: WebView = rootView.findViewById(R.id.itemYoutubeWebView)
        var youtubeVideo: YoutubeVideo? = null

        /**
         * JavaScript and DOM storage are enabled once per holder, so every later bind reuses a
         * configured WebView.
         */
        init {

            with(webView) {
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                webChromeClient = WebChromeClient()
            }
        }

    }
}
