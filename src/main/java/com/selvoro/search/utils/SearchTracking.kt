/*
 * Reports the search explore screen view to GoogleTagManager using the Search screen tag and fixed
 * extras.
 */
package com.selvoro.search.utils

import android.os.Bundle
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.ScreenNameTag

class SearchTracking(
    private val googleTagManager: GoogleTagManager
    ) {

    fun searchScreenViewTrackingGA4() {
        googleTagManager.trackView(ScreenNameTag.Search(), extras = Bundle().apply {
            // Extras are fixed strings; path_editoria is always sent empty.
            putString("screen_name", "busca | explorar")
            putString("content_type_internal", "busca")
            putString("path_editoria", "")
        })
    }
}
