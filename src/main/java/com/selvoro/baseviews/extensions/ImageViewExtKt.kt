package com.selvoro.baseviews.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvoro.architecture.extension.SvgSoftwareLayerSetter
import java.net.URL
import java.util.concurrent.Executors

/** Set UP SVG Render with Glide, using SvgSoftwareLayerSetter as the request listener.
 * @property url       Image url address
 * @property placeHolderId    R.drawable id to display while data is Loading and on error */
fun ImageView.renderSvg(url: String, placeHolderId: Int? = null)  {
    val uri = Uri.parse(url)
    val requestBuilder = Glide
        .with(context)
        .`as`(PictureDrawable::class.java)
        .listener(SvgSoftwareLayerSetter())
    // The same drawable serves as both the loading placeholder and the error image.
    placeHolderId?.let {
        requestBuilder.placeholder(it).error(it)
    }
    requestBuilder.load(uri).into(this)
}


/** Set UP PNG Render with Glide, add listener to know when the resource is loaded or failed.
 * @property url       Image url address that will be rendered. If it is null use local drawable
 * @property resId    R.drawable id used when url is null
 * @property placeHolderId    R.drawable id to display while data is Loading and on error
 * @property onLoadCompleted    Lambda that is executed when the resource is successfully loaded into the target ImageView.
 * @property onError    Lambda that is executed when the resource could not be loaded.
 * @property transDuration    Cross fade duration, if any. */
fun ImageView.renderPng(url: String? = null, resId: Int? = null, placeHolderId: Int? = null ,
                        onLoadCompleted: () -> Unit = { }, onError: () -> Unit = { }, transDuration: Int? = null) {
    val requestBuilder = Glide
        .with(context)
        .`as`(Drawable::class.java)
    placeHolderId?.let {
        requestBuilder.placeholder(it).error(it)
    }
    transDuration?.let {
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(it))
    }
    requestBuilder
        .load(url ?: resId)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadCompleted()
                // Returning false lets Glide still deliver the resource to the ImageView.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {

                // A non-empty url gets one more attempt as a direct download outside Glide;
                // otherwise onError is called at once.
                if(url.isNullOrEmpty())
                    onError()
                else
                    this@renderPng.trySetImageOnError(url, placeHolderId, onLoadCompleted, onError = {
                        onError()
                    })
                return false
            }

        }).into(this)
}


/**
 * Downloads url on its own background thread and decodes it as a Bitmap, showing placeHolderId if
 * that fails.
 */
private fun ImageView.trySetImageOnError(url: String, placeHolderId: Int? = null , onLoadCompleted: () -> Unit = { }, onError: (e: java.lang.Exception) -> Unit){
    val executorService = Executors.newSingleThreadExecutor()

    var image: Bitmap? = null
    executorService.execute {
        try {

            val inputStream =  URL(url).openStream()
            image = BitmapFactory.decodeStream(inputStream) ?: throw java.io.IOException("Unable to decode bitmap from $url")

            // If the view is detached, handler is null and the exception is handled by the catch
            // block below.
            handler.post(Runnable {
                setImageBitmap(image)
                scaleType = ImageView.ScaleType.CENTER_CROP
                onLoadCompleted()
            })

        } catch (e: Exception) {
            // Views may only be touched on the UI thread
            placeHolderId?.let { post { setImageResource(it) } }
            e.printStackTrace()
            // onError runs on the background thread, not on the UI thread.
            onError(e)
        }
    }
    executorService.shutdown()
}
