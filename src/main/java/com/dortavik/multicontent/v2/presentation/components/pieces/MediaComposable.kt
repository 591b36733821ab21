/*
 * Shows an embedded media post in a WebView. The factory turns on JavaScript and DOM storage,
 * looks up the MediaType from item.media to get an HTML asset template and its placeholder token,
 * puts the HTML-encoded url in place of that token, and loads the result as inline HTML. A handle
 * from LocalPinnableContainer is pinned when the composable is first remembered and released once
 * the factory finishes.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import android.annotation.SuppressLint
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.viewinterop.AndroidView
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.enums.MediaType
import com.dortavik.multicontent.v2.extension.readTextFromAsset

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun MediaComposable(
    item: BlockData.MediaPost,
    modifier: Modifier = Modifier,
) {
    val lifecycleOwner = LocalPinnableContainer.current
    // remember keeps this from pinning again on recomposition, and the handle is null when there
    // is no pinnable container.
    val handle = remember { lifecycleOwner?.pin() }

    // All the work happens in factory, which runs when the view is created, and there is no update
    // block, so a later item is not reloaded into this WebView.
    AndroidView(
        factory = { context ->
            // Inicializa o WebView
            val webView =
                WebView(context).apply {
                    settings.domStorageEnabled = true
                    settings.javaScriptEnabled = true
                    webChromeClient = WebChromeClient()
                }

            val mediaType = item.media?.let { MediaType.fromString(it) }
            val (htmlTemplate, placeholder) =
                mediaType
                    .let { Pair(it?.templateFile, it?.placeholder) }

            var urlToCheck = item.url
            if (mediaType == MediaType.INSTAGRAM) {
                // For Instagram, only the last path segment goes into the template, so "p/abc"
                // becomes "abc".
                urlToCheck = item.url.split("/").last()
            }

            val htmlFile =
                htmlTemplate
                    ?.let { it.readTextFromAsset(context) }
                    .orEmpty()
                    .replace(
                        oldValue = placeholder.orEmpty(),
                        newValue = TextUtils.htmlEncode(urlToCheck),
                        ignoreCase = false,
                    )

            webView.loadDataWithBaseURL(
                "",
                htmlFile,
                "text/html; charset=utf-8",
                "utf-8",
                "",
            )

            handle?.release()
            webView
        },
        modifier = modifier,
    )
}
