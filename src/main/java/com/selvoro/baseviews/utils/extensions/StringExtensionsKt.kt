/*
 * Parses the string as a URI and loads it through Glide, bound to the activity, into a custom
 * target that passes the drawable to the callback. An optional resource id serves as both the
 * placeholder and the error image.
 */
package com.selvoro.baseviews.utils.extensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun String.loadAsDrawable(context: Activity, placeHolderId: Int? = null, onDrawableReady: (drawable: Drawable) -> Unit) {
    val uri = Uri.parse(this)
    val builder = Glide.with(context)
        .asDrawable()

    placeHolderId?.let { idPlaceHolder ->
        builder.placeholder(idPlaceHolder)
            .error(idPlaceHolder)
    }

    builder
        .load(uri)
        .into(object : CustomTarget<Drawable>() {
            // Only successful loads reach onDrawableReady, because onLoadFailed keeps
            // CustomTarget's empty default and the error image is never passed on.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onDrawableReady.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
