/*
 * Adapts Glide to ImageLoaderInterface: each call loads the URL into the view at the given size,
 * showing the placeholder drawable until the image arrives.
 */
package com.dortavik.multicontent.core.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface

class ImageLoader : ImageLoaderInterface {
    override fun loadImage(
        url: String,
        imageView: ImageView,
        width: Int,
        height: Int,
        @DrawableRes placeholderId: Int
    ) {
        Glide.with(imageView.context)
            .load(url)
            .override(width, height)
            .placeholder(placeholderId)
            .into(imageView)
    }
}
