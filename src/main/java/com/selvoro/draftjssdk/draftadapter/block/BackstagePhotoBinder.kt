/*
 * Binds a photo block. createHolder inflates item_backstage_photo and caches the image and caption
 * views. bind hands the S-size URL and dimensions to the injected ImageLoaderInterface, then sets
 * the caption and, for items with entityInfoMove, recolours it.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.BackstagePhoto
import com.selvoro.draftjssdk.datatypeslocal.utils.returnsTextColorIfGoalMove
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

open class BackstagePhotoBinder(
    private val imageLoader: ImageLoaderInterface
) : BaseDraftBlockBinder<BackstagePhoto, BackstagePhotoBinder.BackstagePhotoViewHolder>() {

    override fun createHolder(parent: ViewGroup): BackstagePhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.item_backstage_photo, parent, false)
        return BackstagePhotoViewHolder(rootView)
    }

    override fun bind(item: BackstagePhoto, holder: BackstagePhotoViewHolder) {
        // Only the S entry of the file's sizes is read; its width and height go to the loader
        // together with its URL.
        val width = item.data.file.sizes.S.width
        val height = item.data.file.sizes.S.height
        val url = item.data.file.sizes.S.url
        imageLoader.loadImage(url, holder.image, width, height, 0)
        // takeIf applies to the suffix alone: caption "Goal" with rightsHolder "X" gives "Goal —
        // Foto: X", while a blank rightsHolder gives just "Goal".
        val caption = item.data.caption + " — Foto: ${item.data.rightsHolder}".takeIf { item.data.rightsHolder.isNotBlank() }.orEmpty()
        holder.caption.text = caption
        item.entityInfoMove?.let {
            // toHexString gives the ARGB value without '#', e.g. "ff000000" for opaque black;
            // Color.parseColor throws if the returned string is not a format it accepts.
            val currentTextColor: String = Integer.toHexString(holder.caption.currentTextColor)
            holder.caption.setTextColor(Color.parseColor(returnsTextColorIfGoalMove(it, currentTextColor)))
        }
    }

    class BackstagePhotoViewHolder(override val rootView: View) : GenericHolder {
        val image: ImageView = rootView.findViewById(R.id.backstagePhotoImage)
        val caption: TextView = rootView.findViewById(R.id.backstagePhotoCaption)
    }
}
