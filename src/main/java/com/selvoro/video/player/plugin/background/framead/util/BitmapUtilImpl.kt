/*
 * Loads an image URL into a Bitmap with Glide on the IO dispatcher and reports any failure as
 * FrameAdException.ImageError.
 */
package com.selvoro.video.player.plugin.background.framead.util

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.plugin.background.framead.data.FrameAdException
import com.selvoro.video.player.threading.DispatcherProvider

import io.meltaria.player.base.BaseObject

import kotlinx.coroutines.withContext

class BitmapUtilImpl(
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.instance.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider
) : BitmapUtil {

    override suspend fun resolveUriAsBitmap(url: String): Bitmap {
        // Glide's submit().get() blocks the calling thread, so the wait runs on IO rather than on
        // the caller's thread.
        return withContext(dispatcherProvider.io) {
            try {
                Glide.with(BaseObject.applicationContext)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()
            } catch (e: Exception) {
                // orEmpty gives an empty message when the cause has none.
                throw FrameAdException.ImageError(e.message.orEmpty())
            }
        }
    }
}
