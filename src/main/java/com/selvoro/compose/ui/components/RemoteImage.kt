/*
 * Loads an image from a URL into Compose through Coil's AsyncImage, optionally showing drawable
 * resources while loading and on failure. A remembered flag records a successful load and decides
 * which color filter is applied, so the placeholder can carry its own tint.
 */
package com.selvoro.compose.ui.components

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

@Composable
fun RemoteImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    @DrawableRes placeholderResId: Int? = null,
    @DrawableRes errorResId: Int? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    placeholderColorFilter: ColorFilter? = null,
    onError: () -> Unit = {},
) {
    // Set true only by onSuccess and never reset here, even if url changes.
    var isLoaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Every request disables hardware bitmaps and asks for ARGB_8888.
    val builder = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .bitmapConfig(Bitmap.Config.ARGB_8888)

    if (url.lowercase().contains(".svg")) {
        builder.decoderFactory(SvgDecoder.Factory())
    }

    // Null resource ids leave placeholder or error unset.
    AsyncImage(
        model = builder.build(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholderResId?.let { painterResource(id = placeholderResId) },
        error = errorResId?.let { painterResource(id = errorResId) },
        onSuccess = {
            isLoaded = true
        },
        onError = { onError() },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        // The placeholder tint applies only until the image has loaded.
        colorFilter = if (isLoaded || placeholderColorFilter == null) colorFilter else placeholderColorFilter
    )
}
