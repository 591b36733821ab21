/*
 * Contract for loading a URL's image into an ImageView, sized, with a placeholder.
 */
package com.selvoro.draftjssdk.draftadapter

import android.widget.ImageView

import androidx.annotation.DrawableRes

interface ImageLoaderInterface {
  fun loadImage(url: String, imageView: ImageView, width: Int, height: Int, @DrawableRes placeholderId: Int)
}
