/*
 * Loads an image by URL with Picasso into an anonymous Target and passes the decoded bitmap to the
 * callback through a post to the main looper. The callback never runs if the load fails or the
 * bitmap is null.
 */
package com.selvoro.audiopubplayer.framework.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

object ImageLoader {

    fun loadFromUrl(imageUrl: String, result: (Bitmap) -> Unit) {
        Picasso.get().load(imageUrl).into(object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                Handler(Looper.getMainLooper()).post {
                    bitmap?.let {
                        result(it)
                    }
                }
            }
        })
    }
}
