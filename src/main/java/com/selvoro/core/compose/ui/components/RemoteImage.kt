/*
 * Shows an image from a URL with Coil, and if that fails, downloads and decodes the bytes itself
 * and shows them instead. The first AsyncImage's error callback sets imageUrl, which keys an
 * effect that reads the stream on the IO dispatcher. A decoded bitmap then swaps the first
 * AsyncImage for a second one built from that bitmap. isLoaded only decides whether the error
 * color filter applies to the first image.
 */
package com.selvoro.core.compose.ui.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import logging.Logger
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coil.request.ImageRequest

/**
 * Matched against the lowercased URL, so a name ending in ".SVG" also selects the SVG decoder.
 */
private const val SVG_EXTENSION = ".svg"

@Composable
fun RemoteImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    @DrawableRes placeholderRes: Int? = null,
    @DrawableRes errorRes: Int? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    errorColorFilter: ColorFilter? = null,
    onError: () -> Unit = {}
) {
    // Stays null until the first load fails. Setting it is what starts the fallback effect, and
    // later failures write the same value, so the effect does not restart.
    var imageUrl by remember {
        mutableStateOf<String?>(null)
    }
    // Once non-null, the first AsyncImage is no longer composed.
    var imgBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Stays false while loading and after a failure, so errorColorFilter tints the placeholder and
    // error painters.
    var isLoaded by remember {
        mutableStateOf(false)
    }
    val placeholderResPainter = placeholderRes?.let {
        painterResource(id = placeholderRes)
    }
    val errorResPainter = errorRes?.let {
        painterResource(id = errorRes)
    }

    // Falls back to downloading the bitmap directly once the image loader has failed
    LaunchedEffect(imageUrl) {
        // Skips the first run, where the key is still null.
        if (imageUrl != null) {
            launch(Dispatchers.IO) {
                try {
                    // Downloads url directly rather than imageUrl. decodeStream returns null for
                    // undecodable data, which leaves the first image in place without calling
                    // onError.
                    URL(url).openStream().use { getBitmapInputStream ->
                        imgBitmap = BitmapFactory.decodeStream(getBitmapInputStream)
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                    onError.invoke()
                }
            }
        }
    }

    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .allowHardware(false)
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .apply {
            if (url.lowercase().endsWith(SVG_EXTENSION)) decoderFactory(SvgDecoder.Factory())
        }
        .build()

    if (imgBitmap == null) AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholderResPainter,
        error = errorResPainter,
        onSuccess = { isLoaded = true },
        onError = { imageUrl = url },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = if (!isLoaded && errorColorFilter != null) errorColorFilter else colorFilter
    )
    // This image is composed in place of the first one, using the same modifier.
    imgBitmap?.let {
        // Coil receives the already decoded Bitmap as its data, so no second download happens.
        val bitmapRequest = ImageRequest.Builder(LocalContext.current)
            .data(it)
            .build()

        AsyncImage(
            model = bitmapRequest,
            contentDescription = contentDescription,
            modifier = modifier,
            onSuccess = {
                isLoaded = true
            },
            onError = { onError.invoke() },
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

@Preview
@Composable
fun RemoteImagePreview() {
    RemoteImage(
        "https://images.example/media/organizations/2019/09/30/team.svg",
        "preview de imagem",
    )
}
