/*
 * Supplies top-level notification helpers: a permission gate used by
 * GENotificationProvider.onExtendBuilder, a blocking image loader and a color parser, each turning
 * failure into false or null. JvmName fixes the Java facade class name to
 * GENotificationProviderKt.
 */
@file:JvmName("GENotificationProviderKt")

package com.selvoro.core.urban

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.concurrent.ExecutionException

// POST_NOTIFICATIONS is a runtime permission only from Android 13 on.
internal fun canNotify(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED

/**
 * Blocks the calling thread until Glide finishes, caching both source and decoded images on disk;
 * a null or empty url returns null without making a request.
 */
private fun loadBitmap(
    context: Context,
    url: String?,
): Bitmap? {
    if (url.isNullOrEmpty()) return null

    return try {
        Glide
            .with(context.applicationContext)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit()
            .get()
    } catch (exception: ExecutionException) {
        null
    } catch (exception: InterruptedException) {
        // Restores the interrupt flag that the exception cleared, so callers higher up can still
        // see it.
        Thread.currentThread().interrupt()
        null
    }
}

/**
 * A malformed string such as "#12" makes parseColor throw, and runCatching turns that into null.
 */
private fun parseColorOrNull(color: String): Int? = runCatching { Color.parseColor(color) }.getOrNull()
