/*
 * Replaces the holder creation of the library's backstage photo binder so the photo block uses
 * this module's own layout, while the image loader goes to the superclass unchanged.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvoro.confront.R
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.block.BackstagePhotoBinder

class TrBackstagePhotoBinder(imageLoader: ImageLoaderInterface) :
    BackstagePhotoBinder(imageLoader) {

    override fun createHolder(parent: ViewGroup): BackstagePhotoViewHolder =
        BackstagePhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_backstage_photo,
                parent, false
            )
        )
            .also {
                // Each new holder starts with its caption shown.
                it.caption.setVisibility(View.VISIBLE)
            }
}
