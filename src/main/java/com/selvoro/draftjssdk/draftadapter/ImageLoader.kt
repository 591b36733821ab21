/*
 * Loads a URL into an ImageView in two Glide steps: first as a bitmap into a detached target so
 * its orientation can be reported, then into the view itself, followed by onResourceReady. Failed
 * or cleared loads call neither callback.
 */
package com.selvoro.draftjssdk.draftadapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.WeakHashMap

/**
 * Weakly keyed, so views can still be collected; it holds each view's latest requested URL.
 */
private val latestUrls = WeakHashMap<ImageView, String>()

fun ImageView.loadImage(url: String, onOrientationReady: (Boolean) -> Unit = {}, onResourceReady: (ImageView) -> Unit = { _ -> }) {
    latestUrls[this] = url
    Glide.with(context)
        .asBitmap()
        .load(url)
        .centerCrop()
        .into(object : CustomTarget<Bitmap?>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                // Drops a stale result when the view has since requested another URL.
                if (latestUrls[this@loadImage] != url) return
                onOrientationReady(resource.width < resource.height)
                Glide.with(this@loadImage.context).load(resource)
                    .centerCrop()
                    .into(this@loadImage)
                onResourceReady(this@loadImage)
            }
            override fun onLoadFailed(errorDrawable: Drawable?) {}
        })
}
