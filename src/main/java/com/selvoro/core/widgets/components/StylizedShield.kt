/*
 * Draws a widget badge: an image loaded from a URL, or a placeholder drawable, centred in a box
 * and covered by a vertical gradient bitmap in the given color. StylizedShield loads the image in
 * a LaunchedEffect keyed on the URL and keeps a per-composition map of bitmaps it has already
 * loaded. The overlay comes from getOrCreateGradientImage, which memoizes createGradientImage
 * output in a file-level map keyed by color and format. Previews render each overlay alone and the
 * full component.
 */
package com.selvoro.core.widgets.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import androidx.glance.preview.Preview
import com.selvoro.core.R
import com.selvoro.core.widgets.WidgetFormat
import com.selvoro.core.widgets.extensions.getImage

/**
 * Shared by every caller and never cleared, so each distinct color and format pair keeps its
 * bitmap for the life of the process.
 */
private val gradientCache = mutableMapOf<Pair<Color, WidgetFormat>, Bitmap>()

@Composable
fun PlaceholderIcon(modifier: GlanceModifier = GlanceModifier) = Image(
    provider = ImageProvider(R.drawable.ic_stylized_shield_placeholder),
    contentDescription = null,
    modifier = modifier
)

@Composable
fun StylizedShield(
    imageUrl: String?,
    color: Color,
    format: WidgetFormat = WidgetFormat.SQUARE,
    modifier: GlanceModifier = GlanceModifier
) {
    val context = LocalContext.current
    // Null means the placeholder is shown.
    val image = remember { mutableStateOf<Bitmap?>(null) }
    // Remembered without keys, so the map survives URL changes and lets a URL shown earlier be
    // reused without reloading.
    val imageCache = remember { mutableStateOf<Map<String, Bitmap>>(emptyMap()) }
    // Pixel size passed as the third argument of getImage.
    val imageSize = remember(format) {
        when (format) {
            WidgetFormat.SQUARE -> 180
            WidgetFormat.RECTANGLE -> 224
        }
    }

    LaunchedEffect(imageUrl) {
        // A null or empty URL clears the image, so the placeholder shows and nothing is looked up.
        if (imageUrl.isNullOrEmpty()) {
            image.value = null
            return@LaunchedEffect
        }

        imageCache.value[imageUrl]?.let {
            image.value = it
            return@LaunchedEffect
        }

        // If getImage returns null, neither the map nor image changes, so the previously shown
        // bitmap or the placeholder stays.
        context.getImage(imageUrl, false, imageSize)?.let {
            // += builds a new map and assigns it back to the state.
            imageCache.value += imageUrl to it
            image.value = it
        }
    }

    Box(
        modifier = modifier.size(
            when (format) {
                WidgetFormat.SQUARE -> 120.dp
                WidgetFormat.RECTANGLE -> 150.dp
            }
        ),
        contentAlignment = Alignment.Center
    ) {
        // Box stacks children in order, so this smaller, centred image sits beneath the full-size
        // gradient drawn after it.
        image.value?.let {
            Image(
                provider = ImageProvider(it),
                contentDescription = null,
                modifier = GlanceModifier.size(
                    when (format) {
                        WidgetFormat.SQUARE -> 90.dp
                        WidgetFormat.RECTANGLE -> 112.dp
                    }
                )
            )
        } ?: PlaceholderIcon(
            modifier = GlanceModifier.size(
                when (format) {
                    WidgetFormat.SQUARE -> 90.dp
                    WidgetFormat.RECTANGLE -> 112.dp
                }
            )
        )

        // This is a mask with a gradient drawn over the image
        Image(
            provider = ImageProvider(getOrCreateGradientImage(color, format, context)),
            contentDescription = null,
            modifier = GlanceModifier.size(
                when (format) {
                    WidgetFormat.SQUARE -> 120.dp
                    WidgetFormat.RECTANGLE -> 150.dp
                }
            )
        )
    }
}

private fun createGradientImage(color: Color, format: WidgetFormat, context: Context): Bitmap {
    val size = when (format) {
        // Pixel sizes equal the dp box sizes; the Image scales the bitmap to the dp size.
        WidgetFormat.SQUARE -> 120
        WidgetFormat.RECTANGLE -> 150
    }
    val roundCorners = format == WidgetFormat.SQUARE
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        isAntiAlias = true
    }
    // Alpha rises 0, 0.25, 0.5, 0.75, 1 at stops 0, 0.16, 0.33, 0.5, 0.66 and stays opaque to the
    // bottom; for 150 px it is fully opaque from about y = 99.
    val gradient = LinearGradient(
        0f, 0f, 0f, size.toFloat(),
        intArrayOf(
            android.graphics.Color.TRANSPARENT,
            color.copy(alpha = 0.25f).toArgb(),
            color.copy(alpha = 0.5f).toArgb(),
            color.copy(alpha = 0.75f).toArgb(),
            color.copy(alpha = 1f).toArgb(),
            color.copy(alpha = 1f).toArgb()
        ),
        floatArrayOf(0f, 0.16f, 0.33f, 0.5f, 0.66f, 1f),
        Shader.TileMode.CLAMP
    )
    paint.shader = gradient
    if (roundCorners) {
        // 20 dp in pixels for this display, e.g. 40 px at density 2.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            context.resources.displayMetrics
        )
        val path = Path().apply {
            // The radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so only the top-left corner is rounded.
            addRoundRect(
                RectF(0f, 0f, size.toFloat(), size.toFloat()),
                floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, 0f, 0f),
                Path.Direction.CW
            )
        }
        // Clipping must come before drawRect so the fill follows the rounded corner.
        canvas.clipPath(path)
    }
    canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
    return bitmap
}

fun getOrCreateGradientImage(color: Color, format: WidgetFormat, context: Context): Bitmap {
    // Context is not part of the key; it is used only on a miss, so later calls reuse the bitmap
    // built with the first context's density.
    val key = color to format
    return gradientCache.getOrPut(key) {
        createGradientImage(color, format, context)
    }
}

@Preview
@Composable
private fun StylizedShieldMaskRectanglePreview() = Image(
    provider = ImageProvider(
        getOrCreateGradientImage(
            Color.Black,
            WidgetFormat.RECTANGLE,
            LocalContext.current
        )
    ),
    contentDescription = null,
    modifier = GlanceModifier.size(150.dp)
)

@Preview
@Composable
private fun StylizedShieldMaskSquarePreview() = Image(
    provider = ImageProvider(
        getOrCreateGradientImage(
            Color.Black,
            WidgetFormat.SQUARE,
            LocalContext.current
        )
    ),
    contentDescription = null,
    modifier = GlanceModifier.size(120.dp)
)

@Preview
@Composable
private fun StylizedShieldPreview() = StylizedShield(
    imageUrl = "https://images.example/media/organizations/team_shield.svg",
    color = Color.Black,
)
