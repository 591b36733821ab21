/*
 * Binds a header item with a title, a subtitle, an optional signature logo and label, and a date.
 * createGenericHolder inflates the row, keeps the parent's Context and wraps the views in
 * HeaderSimpleSignatureViewHolder. bind fills the title and subtitle, hands the logo and label to
 * createSignature, and then sets the date. Both the label and the date read the stored Context, so
 * createGenericHolder must run before bind.
 */
package com.dortavik.multicontent.presentation.binders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.R
import com.dortavik.multicontent.core.util.TimeAgoUtil
import com.dortavik.multicontent.domain.MultiContentHeader

class HeaderSimpleSignatureBinder(
    private val imageLoader: ImageLoaderInterface,
    private val multiContentListener: MultiContentListener
) : GenericBinder {
    /**
     * lateinit: reading it in bind or createSignature before createGenericHolder has run throws.
     */
    lateinit var context: Context
    override fun bind(item: GenericItem, holder: GenericHolder) {
        val headerSimpleSignature = item as MultiContentHeader.HeaderSimpleSignature
        val headerSimpleSignatureViewHolder = holder as HeaderSimpleSignatureViewHolder
        headerSimpleSignatureViewHolder.title.text = headerSimpleSignature.title
        headerSimpleSignatureViewHolder.subTitle.text = headerSimpleSignature.subtitle

        // The date is set after the signature parts, and it is set on every bind whatever the
        // signature holds.
        createSignature(headerSimpleSignature, multiContentListener, headerSimpleSignatureViewHolder)
        headerSimpleSignatureViewHolder.date.text =
            TimeAgoUtil.createDate(
                headerSimpleSignature.issued,
                headerSimpleSignature.modified,
                context
            )
    }

    /**
     * Shows or hides each signature part on its own: the logo depends only on thumborUrl and the
     * label only on signatureLabel, so either one can appear without the other.
     */
    private fun createSignature(
        item: MultiContentHeader.HeaderSimpleSignature,
        multiContentListener: MultiContentListener,
        holder: HeaderSimpleSignatureViewHolder
    ) {
        // The elvis fallback runs only when postSignature or thumborUrl is null, because this
        // lambda ends with setOnClickListener and yields a non-null Unit.
        item.postSignature?.thumborUrl?.let { postThumborUrl ->
            imageLoader.loadImage(
                postThumborUrl,
                holder.externalSourceImage,
                IMAGE_WIDTH,
                IMAGE_HEIGHT,
                0
            )
            holder.externalSourceImage.isVisible = true
            // The click passes the logo's own url to the listener, flagged true.
            holder.externalSourceImage.setOnClickListener {
                multiContentListener.onUrlClicked(postThumborUrl, true)
            }
        } ?: {
            holder.externalSourceImage.isVisible = false
        }()
        val postSignatureLabel = item.postSignature?.signatureLabel
        // A blank label is treated like a missing one and hides the text view.
        if (postSignatureLabel != null && postSignatureLabel.isNotBlank()) {
            holder.signature.isVisible = true
            holder.signature.text =
                context.getString(
                    R.string.multicontent_header_preposition,
                    postSignatureLabel
                )
        } else {
            holder.signature.isVisible = false
        }
    }

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        // Inflates the same layout as HeaderFeatureImageBinder, so the holder's ids resolve
        // against that layout.
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_multi_content_header_feature_image, parent, false)
        return HeaderSimpleSignatureViewHolder(view)
    }

    companion object {
        /**
         * Requested size for the signature logo, passed to the image loader.
         */
        private const val IMAGE_WIDTH = 32
        private const val IMAGE_HEIGHT = 32
    }
}
