/*
 * Builds analytics events for the multicontent autoplay player, its ad overlay and the login
 * incentive bottom sheet. Each event goes to GoogleTagManager.trackEventToAllServices as category,
 * action, label and property strings. The class also derives a screen name string and a GA4 extras
 * Bundle from an article URI. It holds no state apart from the injected manager, so calls can come
 * in any order.
 */
package com.selvoro.multicontent.utils

import android.os.Bundle
import com.selvoro.googletagmanager.GoogleTagManager
import com.dortavik.multicontent.core.util.player.Volume

class MultiContentTracking(
    private val googleTagManager: GoogleTagManager
) {
    companion object {
        /**
         * Regex group indexes. Group 0 is the whole match, so 1 is the editorial path and 3 is the
         * page ending in .ghtml.
         */
        private const val EDITORIAL_PATH_PART_INDEX = 1
        private const val URL_PART_INDEX = 3
    }

    fun trackAutoPlayComponnentImpression(videoId: String, connectionType: String) {
        googleTagManager.trackEventToAllServices(
            category = "autoplay | mc",
            action = "view",
            label = videoId,
            property = connectionType
        )
    }

    fun trackAutoPlayVolumeClick(
        videoId: String,
        connectionType: String,
        currentTimePosition: String,
        volume: Volume
    ) {
        // Any volume other than MUTE is reported as unmute.
        val value =
            if (volume == Volume.MUTE) "click | mute"
            else "click | unmute"
        googleTagManager.trackEventToAllServices(
            category = "autoplay | mc",
            action = value,
            label = videoId,
            property = "$connectionType | $currentTimePosition"
        )
    }

    fun trackAutoPlayCloseClick(
        videoId: String,
        connectionType: String,
        currentTimePosition: String
    ) {

        googleTagManager.trackEventToAllServices(
            category = "autoplay | mc",
            action = "click | close",
            label = videoId,
            property = "$connectionType | $currentTimePosition"
        )
    }

    fun trackAutoPlayVolumeOverlayClick(
        videoId: String,
        connectionType: String,
        volume: Volume
    ) {
        val value =
            if (volume == Volume.MUTE) "click | desativar som"
            else "click | ativar som"
        googleTagManager.trackEventToAllServices(
            category = "autoplay | mc",
            action = value,
            label = "ad | ${videoId}",
            property = connectionType
        )
    }

    fun trackAutoPlayCloseClickOverlayPreRoll(
        videoId: String,
        connectionType: String,
    ) {
        googleTagManager.trackEventToAllServices(
            category = "autoplay | mc",
            action = "click | close ad",
            label = "ad | ${videoId}",
            property = connectionType
        )
    }

    fun normalizeScreenName(uri: String): String {
        return "pv | ${uri.substringAfter("portal.example/").substringBefore(".ghtml").take(100)}"
    }

    fun extrasToGA4(uri: String, multicontentId: String): Bundle {
        val bundle = Bundle()

        // Groups: 1 = editorial path, 2 = content kind, 3 = article page
        val extractUriPattern = Regex("\\/([a-zA-Z0-9\\-\\/]+)\\/(noticia|post)\\/([a-zA-Z0-9\\-\\/]+\\.ghtml)$")
        val urlParts = extractUriPattern.find(uri)?.groupValues

        // With no match, urlParts is null and both values fall back to "".
        val editorial = urlParts?.get(EDITORIAL_PATH_PART_INDEX) ?: ""
        val url = urlParts?.get(URL_PART_INDEX) ?: ""
        // Unlike normalizeScreenName, this cap counts the "mc | " prefix.
        val screenNameEvent = "mc | $url".take(100)

        bundle.putString("screen_name", screenNameEvent)
        bundle.putString("content_type_internal", "multi-content")
        bundle.putString("path_editoria", editorial)
        bundle.putString("multicontent_id", multicontentId)

        return bundle

    }

    fun modalIncentiveView(
        urlNews: String
    ) {
        // The four incentive events share the same category, label and property and differ only in
        // action.
        googleTagManager.trackEventToAllServices(
            category = "incentivo",
            action = "view",
            label = "bottom-sheet login | multicontent ",
            property = urlNews
        )
    }

    fun modalIncentiveClickOverlay(
        urlNews: String
    ) {
        googleTagManager.trackEventToAllServices(
            category = "incentivo",
            action = "click | overlay",
            label = "bottom-sheet login | multicontent ",
            property = urlNews
        )
    }

    fun modalIncentiveClickClose(
        urlNews: String
    ) {
        googleTagManager.trackEventToAllServices(
            category = "incentivo",
            action = "click | fechar",
            label = "bottom-sheet login | multicontent ",
            property = urlNews
        )
    }

    fun modalIncentiveClickGetInOrCreateAccount(
        urlNews: String
    ) {
        googleTagManager.trackEventToAllServices(
            category = "incentivo",
            action = "click | entrar ou criar conta",
            label = "bottom-sheet login | multicontent ",
            property = urlNews
        )
    }

}
