/*
 * Loads an image from a URI string with Glide and hands the resulting Drawable to a callback
 * rather than binding it to a view. Glide's request lifecycle is tied to the given Activity.
 */
package com.selvoro.core.utils.extensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun String.loadAsDrawable(
    context: Activity,
    placeHolderId: Int? = null,
    onDrawableReady: (Drawable) -> Unit
) {

    Glide.with(context)
        .asDrawable()
        .apply {
            // With no id, neither a placeholder nor an error drawable is set. With an id, the same
            // drawable serves both while loading and on failure.
            placeHolderId?.let {
                placeholder(it)
                error(it)
            }
        }
        .load(Uri.parse(this))
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Runs only on success. A failure goes to onLoadFailed, which is not overridden,
                // so the error drawable never reaches this callback.
                onDrawableReady(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}
