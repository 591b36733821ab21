/*
 * Forwards WebView page-start and commit-visible events to the two supplied callbacks.
 */
package com.selvoro.confront.presentation.components.livetracker

import android.graphics.Bitmap
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

internal class LiveTrackerWebViewClient(
    private val onPageStart: () -> Unit,
    private val onPageCommitVisible: () -> Unit,
) : AccompanistWebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // The base client handles each event first, and only then is the callback invoked.
        super.onPageCommitVisible(view, url)
        onPageCommitVisible.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStart.invoke()
    }
}
