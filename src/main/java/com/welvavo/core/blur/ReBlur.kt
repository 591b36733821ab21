package com.welvavo.core.blur

import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import kotlin.random.Random

private const val NOISE_TILE_SIZE = 64

/**
 * Blurs what the element draws by [radius] on both axes and lays a grain over it whose opacity is
 * [noiseFactor] (0 = none, 1 = full).
 */
@RequiresApi(Build.VERSION_CODES.S)
fun Modifier.c(radius: Dp, noiseFactor: Float): Modifier =
    drawWithCache {
        val grain = ShaderBrush(ImageShader(noiseTile(), TileMode.Repeated, TileMode.Repeated))
        onDrawWithContent {
            drawContent()
            if (noiseFactor > 0f) drawRect(grain, alpha = noiseFactor.coerceAtMost(1f))
        }
    }.then(ReBlurElement(radius, radius, 1f, TileMode.Clamp))

/** A square of grey pixels of random brightness, tiled over the blurred content. */
private fun noiseTile() = Bitmap.createBitmap(
    IntArray(NOISE_TILE_SIZE * NOISE_TILE_SIZE) {
        val v = Random.nextInt(256)
        (0xFF shl 24) or (v shl 16) or (v shl 8) or v
    },
    NOISE_TILE_SIZE,
    NOISE_TILE_SIZE,
    Bitmap.Config.ARGB_8888
).asImageBitmap()
