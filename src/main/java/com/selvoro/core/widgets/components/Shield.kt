/*
 * Renders a team's shield in a home-screen widget, falling back to a bundled placeholder image.
 * Shield loads the bitmap for a URL in a coroutine keyed on that URL and keeps loaded bitmaps in a
 * per-composition map. Whenever no bitmap is available, PlaceholderShield is drawn in its place.
 */
package com.selvoro.core.widgets.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import com.selvoro.core.R
import com.selvoro.core.widgets.extensions.getImage

/**
 * Decorative image with no description of its own; its size comes entirely from the caller's
 * modifier.
 */
@Composable
fun PlaceholderShield(modifier: GlanceModifier = GlanceModifier) {
    Image(
        provider = ImageProvider(R.drawable.ic_stylized_shield_placeholder),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

@Composable
fun Shield(url: String?, teamName: String, modifier: GlanceModifier = GlanceModifier) {
    val context: Context = LocalContext.current
    var image by remember { mutableStateOf<Bitmap?>(null) }
    // Lives only as long as this composition and is keyed by exact URL string, so a repeated URL
    // skips the load.
    var imageCache by remember { mutableStateOf(mapOf<String, Bitmap>()) }

    // Restarts whenever url changes, cancelling any load still running for the previous URL.
    LaunchedEffect(url) {
        if (url.isNullOrEmpty()) {
            image = null
            return@LaunchedEffect
        }

        if (imageCache.containsKey(url)) {
            image = imageCache[url]
            return@LaunchedEffect
        }

        // A null result falls through to the placeholder.
        val bitmap = context.getImage(url, false)
        if (bitmap != null) {
            // Assigns a new map rather than mutating the old one, so the state write is observed.
            imageCache = imageCache + (url to bitmap)
            image = bitmap
        } else {
            image = null
        }
    }

    Box(
        modifier = modifier
            .size(24.dp)
            .semantics {
                // The 24dp box carries the only description; the inner 18dp images pass null.
                contentDescription = "Escudo do time $teamName"
            },
        contentAlignment = Alignment.Center
    ) {
        if (image != null) {
            Image(
                provider = ImageProvider(image!!),
                contentDescription = null,
                modifier = GlanceModifier.size(18.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            PlaceholderShield(
                modifier = GlanceModifier.size(18.dp)
            )
        }
    }
}
