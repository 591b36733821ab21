/*
 * Extension functions that load remote or resource images into an ImageView with Glide. loadImage
 * and the circle-crop loader start only when isContextAlive accepts the context, and they bind
 * Glide to the application context, so requests are not tied to an activity's lifecycle.
 * clearLoadedImage clears through that same application-context request manager. When loadImage
 * fails, it tries a manual download on a background thread. renderPng and renderSvg bind instead
 * to the view's own context or to the view itself.
 */
@file:JvmName("ImageViewExtensionKt")

package com.selvoro.architecture.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import app.svg.SvgRequestListener
import app.svg.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import com.bumptech.glide.request.target.Target

fun ImageView.loadImage(context: Context?, url: String?, onError: (Exception?) -> Unit = {}) {
    context?.takeIf(::isContextAlive)
        ?.also {
            Glide
                .with(it.applicationContext)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Returning true tells Glide the failure is handled, so Glide sets no error
                    // drawable on the view. onError can therefore fire twice: once here with the
                    // GlideException, and again from the fallback's worker thread if the download
                    // also fails.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        this@loadImage.trySetImageOnError(url, onError)
                        onError(e)
                        return true
                    }
                })
                .into(this)
        }
}

// Falls back to downloading the bitmap directly when Glide fails to load it
private fun ImageView.trySetImageOnError(url: String?, onError: (Exception?) -> Unit) {
    // Each failure gets a fresh single-thread executor, which runs the blocking URL download off
    // the main thread. Calling shutdown right after execute lets that one task finish and then
    // ends the thread.
    val executor = Executors.newSingleThreadExecutor()
    var bitmapImage: Bitmap? = null

    executor.execute {
        try {
            val imageUrl = URL(url)
            bitmapImage = BitmapFactory.decodeStream(imageUrl.openStream())
            // The decoded bitmap is posted to the view's handler because views may only be changed
            // on the main thread. If decoding returns null, the view is set to no bitmap.
            handler.post { setImageBitmap(bitmapImage) }

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
    executor.shutdown()

}

fun ImageView.loadImageWithCircleCropTransformation(context: Context?, imageUrl:String?) {
    context?.takeIf(::isContextAlive)
        ?.also {
            Glide
                .with(it.applicationContext)
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(this)
        }
}

fun ImageView.clearLoadedImage(context: Context?) {
    context?.takeIf(::isContextAlive)?.also {
        Glide.with(it.applicationContext).clear(this)
    }
}

fun ImageView.renderPng(
    url: String? = null,
    resId: Int? = null,
    placeHolderId: Int? = null,
    onLoadCompleted: () -> Unit = { },
    onError: () -> Unit = { },
    transDuration: Int? = null
) {
     // The model is url when it is non-null, otherwise resId. placeHolderId serves as both the
     // placeholder and the error image, and a crossfade of transDuration ms is added only when one
     // is given.
     Glide.with(context)
        .`as`(Drawable::class.java)
                .apply {
                    placeHolderId?.run {
                        this@apply.placeholder(this).error(this)
                    }
                }
                .apply { transDuration?.run { this@apply.transition(DrawableTransitionOptions.withCrossFade(this)) } }
                .load(url ?: resId)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both callbacks return false, so Glide still shows the error drawable or
                        // the loaded image after the caller's hook runs.
                        onError.invoke()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadCompleted()
                        return false
                    }
                })
                .into(this)
}

fun ImageView.renderSvg(url: String, placeHolderId: Int? = null) {
     Glide.with(this)
                .`as`(PictureDrawable::class.java)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(SvgRequestListener())
                .load(url)
                .into(this)
}
