/*
 * Binds a header item into one inflated row: a title, a subtitle, an optional featured image, an
 * optional signature logo and label, and a date. createGenericHolder inflates the row, looks up
 * its views once in HeaderFeatureImageHolder and stores the parent's Context. bind then casts the
 * item and holder, fills each view and reads that stored Context, so it needs createGenericHolder
 * to have run first. Images load through the injected ImageLoaderInterface, and a tap on the
 * signature logo goes to MultiContentListener.
 */
package com.dortavik.multicontent.presentation.binders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.R
import com.dortavik.multicontent.core.util.TimeAgoUtil
import com.dortavik.multicontent.domain.MultiContentHeader

class HeaderFeatureImageBinder(
    private val imageLoader: ImageLoaderInterface,
    private val multiContentListener: MultiContentListener
) : GenericBinder {

    /**
     * Set only in createGenericHolder and read in bind for the label string and the date text;
     * reading this lateinit property before any holder was created throws.
     */
    lateinit var context: Context

    override fun bind(item: GenericItem, holder: GenericHolder) {
        // Both casts throw ClassCastException if this binder is paired with another item or holder
        // type.
        val headerFeatureImage = item as MultiContentHeader.HeaderFeatureImage
        val headerFeatureImageHolder = holder as HeaderFeatureImageHolder
        headerFeatureImageHolder.featureImageHeaderTitle.text = headerFeatureImage.title
        headerFeatureImageHolder.featureImageHeaderSubTitle.text = headerFeatureImage.subtitle

        // Only the S size is loaded, with that size's own width and height; when featuredImage is
        // null the image view is not touched at all.
        headerFeatureImage.featuredImage?.let {
            imageLoader.loadImage(
                it.sizes.S.url,
                headerFeatureImageHolder.featureImage,
                it.sizes.S.width,
                it.sizes.S.height,
                0
            )
        }

        // let yields the Unit from setOnClickListener, which is non-null, so the elvis branch runs
        // only when postSignature or its thumborUrl is null; the trailing () invokes that lambda.
        headerFeatureImage.postSignature?.thumborUrl?.let { PostThumborUrl ->
            headerFeatureImageHolder.signatureLogo.visibility = View.VISIBLE
            imageLoader.loadImage(
                PostThumborUrl,
                headerFeatureImageHolder.signatureLogo,
                IMAGE_WIDTH,
                IMAGE_HEIGHT,
                0
            )
            // The click reports the same url that was loaded as the logo, with true as the second
            // argument.
            headerFeatureImageHolder.signatureLogo.setOnClickListener {
                multiContentListener.onUrlClicked(PostThumborUrl, true)
            }
        } ?: {
            headerFeatureImageHolder.signatureLogo.visibility = View.GONE
        }()

        val signatureLabel = headerFeatureImage.postSignature?.signatureLabel
        // A blank label such as "  " counts as missing and hides the view, the same as null.
        if (signatureLabel != null && signatureLabel.isNotBlank()) {
            headerFeatureImageHolder.signatureLabel.visibility = View.VISIBLE
            // The label becomes the format argument of the preposition string resource.
            headerFeatureImageHolder.signatureLabel.text =
                context.getString(
                    R.string.multicontent_header_preposition,
                    signatureLabel
                )
        } else {
            headerFeatureImageHolder.signatureLabel.visibility = View.GONE
        }

        headerFeatureImageHolder.signatureDate.text =
            TimeAgoUtil.createDate(headerFeatureImage.issued, headerFeatureImage.modified, context)
    }

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        // Storing this context is what lets bind call getString; when holders are created for
        // several parents, the last parent's context is the one kept.
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_multi_content_header_feature_image, parent, false)
        return HeaderFeatureImageHolder(view)
    }

    /**
     * Finds each view once when the holder is built, so bind only assigns content.
     */
    class HeaderFeatureImageHolder(override val rootView: View) : GenericHolder {
        val featureImageHeaderTitle: TextView =
            rootView.findViewById(R.id.item_multi_content_header_title)
        val featureImageHeaderSubTitle: TextView =
            rootView.findViewById(R.id.item_multi_content_header_subtitle)
        val featureImage: ImageView =
            rootView.findViewById(R.id.item_multi_content_header_feature_image)
        val signatureLogo: ImageView = rootView.findViewById(R.id.header_bottom_signature_logo)
        val signatureLabel: TextView = rootView.findViewById(R.id.header_bottom_signature_author)
        val signatureDate: TextView =
            rootView.findViewById(R.id.item_multi_content_header_author_signature_date)
    }

    companion object {
        /**
         * Fixed 32 by 32 size for the signature logo, unlike the featured image, whose size comes
         * from its data.
         */
        private const val IMAGE_WIDTH = 32
        private const val IMAGE_HEIGHT = 32
    }
}
