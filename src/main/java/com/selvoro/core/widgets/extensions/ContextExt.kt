package com.selvoro.core.widgets.extensions

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val MEMORY_CACHE_SIZE: Int = 20 * 1024 * 1024 // 20 MB

private const val SVG_EXTENSION = ".svg"
private const val TAG = "ImageLoading"

/**
 * Downloads and caches an image from the given URL as a Bitmap.
 *
 * Uses Coil for image loading with support for SVG images.
 * Checks memory cache first before making network requests.
 *
 * @receiver Android Context for image loading
 * @param url The URL of the image to download
 * @param force Whether to bypass cache and force a fresh download
 * @param size Desired image size in pixels
 * @return The downloaded Bitmap, or null if download fails
 */
suspend fun Context.getImage(
    url: String,
    force: Boolean = false,
    size: Int = 48,
): Bitmap? =
    withContext(Dispatchers.IO) {
        // Size is part of the key, so one URL loaded at 48 and at 96 pixels gives two separate
        // entries.
        val cacheKey = "${url}_$size"

        // Force skips this lookup, but a successful forced load still replaces the cached entry.
        if (!force && ImageCache.contains(cacheKey)) {
            return@withContext ImageCache.get(cacheKey)
        }

        val result: ImageResult =
            try {
                val request =
                    ImageRequest.Builder(this@getImage)
                        .data(url)
                        .crossfade(false)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .size(size)
                        .apply {
                            // A forced load also turns off the image loader's memory and disk
                            // caches, so the image is fetched again.
                            if (force) {
                                memoryCachePolicy(CachePolicy.DISABLED)
                                diskCachePolicy(CachePolicy.DISABLED)
                            }
                        }
                        .apply {
                            // The SVG decoder is chosen from the URL suffix only. A URL with a
                            // query string after ".svg" gets the default decoders.
                            if (url.endsWith(SVG_EXTENSION, ignoreCase = true)) {
                                decoderFactory(SvgDecoder.Factory())
                            }
                        }
                        .build()

                Coil.imageLoader(this@getImage).execute(request)
            } catch (exception: Exception) {
                Timber.tag(TAG).e(exception, "Exception while loading image")
                return@withContext null
            }

        // A drawable that cannot become a bitmap yields null and is not cached, so the next call
        // tries to load it again.
        return@withContext try {
            when (result) {
                is SuccessResult -> result.drawable.toBitmapOrNull()
                    ?.also { bitmap -> ImageCache.put(cacheKey, bitmap) }

                is ErrorResult -> {
                    Timber.tag(TAG).e("Error loading image: ${result.throwable}")
                    null
                }
            }
        } catch (exception: Exception) {
            Timber.tag(TAG).e(exception, "Exception while loading image")
            null
        }
    }
