/*
 * Shows an image from a url with Coil and, if that request fails, downloads and decodes the bytes
 * itself. The first AsyncImage's onError stores the url in imageUrlFallback, which restarts the
 * LaunchedEffect. The effect then fetches the stream on the IO dispatcher and stores the decoded
 * Bitmap. Once the bitmap is set, the first AsyncImage leaves composition and a second one draws
 * the bitmap instead. The caller's onError runs when the download throws or when Coil cannot draw
 * the decoded bitmap.
 */
package com.selvoro.globoui.components.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun RemoteImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    @DrawableRes placeholderResId: Int? = null,
    @DrawableRes errorResId: Int? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    errorColorFilter: ColorFilter? = null,
    onError: () -> Unit = {}
) {
    // Until a load succeeds, errorColorFilter (when given) is applied instead of colorFilter, so
    // the placeholder and error drawables are tinted with it.
    var isLoaded by remember { mutableStateOf(false) }
    // This stays null until the first Coil request fails; the change to a non-null value is what
    // restarts the effect below.
    var imageUrlFallback by remember { mutableStateOf<String?>(null) }
    var imageFallbackBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // When Coil fails, download and decode the image manually as a fallback.
    LaunchedEffect(imageUrlFallback) {
        // The effect also runs on first composition with a null key, and this check skips that
        // run.
        if (imageUrlFallback != null) {
            // The blocking network read and decode run off the main thread, in a child of the
            // effect's scope.
            launch(Dispatchers.IO) {
                try {
                    val url = URL(url)
                    val stream = url.openStream()
                    // If the bytes cannot be decoded, decodeStream returns null, so the first
                    // image stays and onError is not called.
                    imageFallbackBitmap = BitmapFactory.decodeStream(stream)
                } catch (e: Exception) {
                    Log.e("RemoteImage", e.message, e)
                    // This runs on the IO dispatcher, so the caller's callback is invoked off the
                    // main thread.
                    onError()
                }
            }
        }
    }

    if (imageFallbackBitmap == null) AsyncImage(
        model = ImageRequest
            .Builder(LocalContext.current).data(url)
            .allowHardware(false)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .apply {
                // The match ignores case, so "logo.SVG" gets the SVG decoder, but "logo.svg?v=2"
                // does not.
                if (url.lowercase().endsWith(".svg")) decoderFactory(
                    SvgDecoder.Factory()
                )
            }.build(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholderResId?.let { painterResource(id = it) },
        error = errorResId?.let { painterResource(id = it) },
        onSuccess = {
            isLoaded = true
        },
        onError = {
            imageUrlFallback = url
        },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = if (!isLoaded && errorColorFilter != null) errorColorFilter else colorFilter,
    )

    // Present only after a successful manual decode, in place of the image above. It always uses
    // colorFilter.
    imageFallbackBitmap?.let {
        // Coil is given the decoded Bitmap directly, and only a failure here reports onError from
        // this path.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(it).build(),
            contentDescription = contentDescription,
            modifier = modifier,
            onSuccess = {
                isLoaded = true
            },
            onError = {
                onError()
            },
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

/**
 * RemoteImage for the schedule's photos and thumbnails, which name the url imageUrl and the
 * alignment contentAlignment.
 */
@Composable
fun remoteImageContent(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit
) {
    // The placeholder, error drawables, alpha, colour filters and onError all keep their defaults.
    RemoteImage(
        url = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = contentAlignment,
        contentScale = contentScale
    )
}
