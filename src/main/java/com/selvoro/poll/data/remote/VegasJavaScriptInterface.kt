/*
 * Receives calls from the page script in the WebView and forwards each string unchanged to the
 * matching VegasServiceImpl handler. That handler then completes the pending begin or commit call.
 * Android invokes these methods on a background thread rather than the main thread.
 */
package com.selvoro.poll.data.remote

import android.webkit.JavascriptInterface

internal class VegasJavaScriptInterface(private val vegasService: VegasServiceImpl) {

    @JavascriptInterface
    fun handleBeginVoteResponse(response: String) {
        vegasService.handleBeginVoteResponse(response)
    }

    @JavascriptInterface
    fun handleBeginVoteError(error: String) {
        vegasService.handleBeginVoteError(error)
    }

    @JavascriptInterface
    fun handleCommitVoteResponse(response: String) {
        vegasService.handleCommitVoteResponse(response)
    }

    @JavascriptInterface
    fun handleCommitVoteError(error: String) {
        vegasService.handleCommitVoteError(error)
    }
}
