/*
 * Fetches an image over the network on the IO dispatcher and decodes it into a Bitmap, reporting
 * each failure as ImageDownloaderException.
 */
package com.selvoro.globoid.connect.core.view.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloader {
    /**
     * Extends Throwable rather than Exception, so callers must catch this type by name.
     */
    class ImageDownloaderException(message: String?) : Throwable(message)

    suspend operator fun invoke(imageUrl: String): Bitmap = withContext(Dispatchers.IO) {
        /**
         * Malformed URLs are rejected before any connection is opened.
         */
        if (!URLUtil.isValidUrl(imageUrl)) throw ImageDownloaderException("Invalid URL")

        return@withContext try {
            URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            throw ImageDownloaderException(e.message)
        }
    }
}
