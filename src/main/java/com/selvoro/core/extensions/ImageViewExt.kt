/*
 * Loads images into an ImageView with Glide, either as drawables from a URL or resource or as SVG
 * pictures from a URL. For raster loads, a Glide failure on a non-empty URL starts a second
 * attempt. That attempt downloads and decodes the bitmap directly on a one-off background thread
 * and posts the result back to the view. The caller's completion and error callbacks fire from
 * whichever path ends the load.
 */
package com.selvoro.core.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import app.svg.SvgRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import com.bumptech.glide.request.target.Target

fun ImageView.renderPng(
    url: String? = null,
    resId: Int? = null,
    placeHolderId: Int? = null,
    onLoadCompleted: () -> Unit = {},
    onError: () -> Unit = {},
    transDuration: Int? = null,
) {
    // Using the application context ties the request to the application lifecycle rather than to
    // the hosting screen.
    val requestBuilder = Glide.with(context.applicationContext)
        .`as`(Drawable::class.java)
        .apply {
            // One resource serves as both the loading placeholder and the error image.
            placeHolderId?.let {
                placeholder(it)
                error(it)
            }
            transDuration?.let {
                transition(DrawableTransitionOptions.withCrossFade(it))
            }
        }
        .load(url ?: resId)

    requestBuilder
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                url?.takeIf { it.isNotEmpty() }?.let {
                    trySetImageOnError(this@renderPng, it, placeHolderId, onLoadCompleted) {
                        onError()
                    }
                } ?: onError()
                // Returning false lets Glide continue its normal failure handling, including
                // showing the error image.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                onLoadCompleted()
                return false
            }
        })
        .into(this)
}

fun ImageView.renderSvg(url: String, placeHolderId: Int? = null) {
    val uri = Uri.parse(url)

    val requestBuilder = Glide.with(context.applicationContext)
        .`as`(PictureDrawable::class.java)
        .listener(SvgRequestListener())

    placeHolderId?.let {
        requestBuilder.placeholder(it)
        requestBuilder.error(it)
    }

    requestBuilder.load(uri).into(this)
}

private fun trySetImageOnError(
    view: ImageView,
    url: String,
    placeHolderId: Int? = null,
    onLoadCompleted: () -> Unit = {},
    onError: (Exception) -> Unit,
) {
    // A fresh executor is created for each call; shutdown right after submitting still lets the
    // queued download run, and then the thread ends.
    val executor = Executors.newSingleThreadExecutor()
    var image: Bitmap? = null
    executor.execute {
        try {
            val `in` = URL(url).openStream()
            image = BitmapFactory.decodeStream(`in`) ?: throw java.io.IOException("Unable to decode bitmap from $url")
            // View changes, here and on error, are posted so they run on the view's thread.
            view.handler.post {
                view.setImageBitmap(image)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                onLoadCompleted()
            }
        } catch (e: Exception) {
            // Unlike the success path, onError runs on the background thread.
            placeHolderId?.let { view.post { view.setImageResource(it) } }
            e.printStackTrace()
            onError(e)
        }
    }
    executor.shutdown()
}
