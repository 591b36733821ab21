/*
 * Overrides holder creation of the library's backstage video binder to inflate this module's video
 * layout, and gives the click listener both to the superclass and to each holder it makes.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvoro.confront.R
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.block.BackstageVideoBinder
import listener.RowScopeContent

class TrBackstageVideoBinder(imageLoader: ImageLoaderInterface, private val videoClickedListener: RowScopeContent) :
    BackstageVideoBinder(videoClickedListener) {

    override fun createHolder(parent: ViewGroup): BackstageVideoViewHolder = BackstageVideoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_backstage_video, parent, false),
        videoClickedListener
    )
        .also {
            // Caption starts visible on every new holder.
            it.caption.visibility = View.VISIBLE
        }
}
