/*
 * Sends click analytics for feed posts through AnalyticsTracker. sendClickEventFeedPost is the
 * only public entry. Posts with a video id send a bare "video" event. Other posts send a "post"
 * event labelled with post type, section, regular or special flag and list position. The screen
 * name comes from the post URL's path with its last segment removed, and the event name is
 * prefixed with feedType, which callers may change from "feed".
 */
package com.dortavik.feedcore.core.util

import analytics4.AnalyticsTracker
import android.net.Uri
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupadorItem

class AnalyticsUtil {
    companion object {
        /**
         * Placeholders are filled with String.replace, not format: type "post-materia", null
         * section, regular item, position 3 give "materia | N/A | regularItem | 3".
         */
        const val FEED_LABEL_STANDARD = "post-%1s | %2s | %3s | %4s"
        const val FEED_CATEGORY = "feed"
    }

    var feedType: String = FEED_CATEGORY

    private fun sendEvent(screenName: String, action: String, label: String="") {
        AnalyticsTracker.trackEvent("$feedType | $screenName", FEED_CATEGORY, "$action-click", label)
    }

    private fun getPostType(type: String?): String {
        return type?.replace("post-","") ?: ""
    }

    private fun getPostTypeRegularOrSpecial(post: Post): String {
        return if (post.regularItem) "regularItem" else "specialItem"
    }

    private fun getScreenNameUrl(post: Post): String {
        return post.url?.let {
            val uri: Uri = Uri.parse(it)
            // For path "/a/b/c" the last segment "c" is removed, leaving "/a/b/", then the slashes
            // are trimmed to "a/b"; a null URL or path gives "".
            uri.path?.replace(uri.lastPathSegment.toString(),"")
                ?.removePrefix("/")?.removeSuffix("/")
        } ?: ""
    }

    fun sendClickEventFeedPost(post: Post, position: Int) {
        post.video?.id?.also {
            sendEvent(getScreenNameUrl(post), "video")
            // This return leaves sendClickEventFeedPost itself, so video posts never get a label.
            return
        }

        if (post is PostAgrupadorItem) {
            // Changes the post object's type, and the new value stays on it after this call.
            post.type = "post-agrupador-materia"
        }

        val label = FEED_LABEL_STANDARD.replace("%1s",getPostType(post.type))
            .replace("%2s", post.section ?: "N/A")
            .replace("%3s", getPostTypeRegularOrSpecial(post))
            .replace("%4s", position.toString())
        sendEvent(getScreenNameUrl(post), "post", label)
    }
}
