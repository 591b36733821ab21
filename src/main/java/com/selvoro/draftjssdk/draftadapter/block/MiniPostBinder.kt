/*
 * Shows a small post card with a title, an image and a button that opens the post's URL. The
 * binder inflates the card and hands each item, together with its URL listener and image loader,
 * to the holder. The holder fills in the views and clips the image so only its top corners are
 * rounded.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.graphics.Outline
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.selvoro.draftjssdk.datatypeslocal.block.MiniPost
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

class MiniPostBinder(
    private val urlClickedListener: (url: String, hasBotTypeUrl: Boolean) -> Unit,
    private val imageLoader: ImageLoaderInterface,
) : BaseDraftBlockBinder<MiniPost, MiniPostBinder.MiniPostViewHolder>() {

    override fun bind(item: MiniPost, holder: MiniPostViewHolder) {
        // The holder is inner but still receives the listener and image loader as arguments.
        holder.bindViews(item, urlClickedListener, imageLoader)
    }

    override fun createHolder(parent: ViewGroup): MiniPostViewHolder =
        MiniPostViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_minipost,
                parent,
                false
            )
        )

    inner class MiniPostViewHolder(override val rootView: View) : GenericHolder {

        private val title: TextView = rootView.findViewById(R.id.description_minipost)
        private val imageBase: ImageView = rootView.findViewById(R.id.img_minipost)
        private val buttonKnowMore: Button = rootView.findViewById(R.id.button_to_know_more_minipost)

        fun bindViews(miniPost:MiniPost, urlClickedListener: (url: String, hasBotTypeUrl: Boolean) -> Unit, imageLoader: ImageLoaderInterface) {
            title.text = miniPost.data.title

            // The listener is replaced on every bind, so after the holder is reused a tap opens
            // the URL of the post bound most recently; the second argument is always false.
            buttonKnowMore.setOnClickListener { urlClickedListener(miniPost.data.url, false) }
            // A missing image URL is passed to the loader as an empty string rather than skipped.
            imageLoader.loadImage(miniPost.data.imageUrl?: "", imageBase, 0, 0, 0)
            val curveRadius = 20F
            // A new outline provider is built on every bind, all with the same fixed radius.
            imageBase.outlineProvider = object : ViewOutlineProvider() {

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view != null && outline != null) {
                        // The rectangle reaches one radius below the view's bottom, so the bottom
                        // corners fall outside the view. For a height of 200 and a radius of 20,
                        // the rectangle runs to 220, and the bottom curves lie between 200 and 220
                        // where nothing is drawn, so only the top corners appear rounded.
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            (view.height+ curveRadius).toInt(),
                            curveRadius
                        )
                    }
                }
            }
            // Without this setting the outline only shapes shadows; with it, the image drawing is
            // cut to the rounded shape.
            imageBase.clipToOutline = true
        }
    }

}
