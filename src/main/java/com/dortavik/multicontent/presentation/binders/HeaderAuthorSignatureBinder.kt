/*
 * Binds an author-signature header item into an inflated card. createGenericHolder inflates the
 * layout, keeps the parent's context and caches view references in the holder. bind casts the item
 * and holder to their concrete types and fills the title, subtitle, date, author name, biography
 * and images. Because context is only set in createGenericHolder, this instance must create a
 * holder before any bind call. Images go through the injected loader with placeholder id 0.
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
import com.dortavik.multicontent.R
import com.dortavik.multicontent.core.util.ReadMoreUtil
import com.dortavik.multicontent.core.util.TimeAgoUtil
import com.dortavik.multicontent.domain.MultiContentHeader

class HeaderAuthorSignatureBinder(private val imageLoader: ImageLoaderInterface) : GenericBinder {

    companion object {
        private const val IMAGE_HEIGHT = 80
        private const val IMAGE_WIDTH = 80
        private const val MAX_CHARACTERS = 80
    }

    /**
     * Assigned in createGenericHolder; reading it in bind before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun bind(item: GenericItem, holder: GenericHolder) {
        // These casts throw ClassCastException if the item or holder belongs to another binder.
        val header = (item as MultiContentHeader.HeaderAuthorSignature)
        val view = holder as HeaderAuthorSignatureHolder
        // The featured image loads only when present, and its L size supplies both the URL and the
        // dimensions.
        header.featuredImage?.run {
            imageLoader.loadImage(
                url = sizes.L.url,
                imageView = view.featureImage,
                width = sizes.L.width,
                height = sizes.L.height,
                placeholderId = 0
            )
        }
        view.authorHeaderTitle.text = header.title

        // An empty subtitle hides the view instead of showing empty text.
        view.authorHeaderSubTitle.run {
            if (header.subtitle.isNotEmpty()) {
                text = header.subtitle
            } else visibility = View.GONE
        }

        view.authorHeaderDate.text = TimeAgoUtil.createDate(issued = header.issued, modified = header.modified, context = context)

        val profile = header.author.profile

        view.authorName.text = context.getString(R.string.multicontent_header_preposition, header.author.name)

        // Biographies over 80 characters go through ReadMoreUtil, and shorter ones are set
        // directly; an 81-character biography takes the first branch.
        if (profile.biography.length > MAX_CHARACTERS) {
            ReadMoreUtil().readMore(profile.biography, view.authorBiography)
        } else {
            view.authorBiography.text = profile.biography
        }

        // The author thumbnail is requested at a fixed 80x80.
        imageLoader.loadImage(
            profile.picture.thumbPicture,
            view.authorImage,
            width = IMAGE_WIDTH,
            height = IMAGE_HEIGHT,
            placeholderId = 0
        )
    }

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        context = parent.context
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_content_header_author_signature, parent, false)
        return HeaderAuthorSignatureHolder(cardView)
    }

    class HeaderAuthorSignatureHolder(override val rootView: View) : GenericHolder {
        val authorHeaderTitle: TextView = rootView.findViewById(R.id.item_multi_content_header_title)
        val authorHeaderSubTitle: TextView = rootView.findViewById(R.id.item_multi_content_header_subtitle)
        val authorHeaderDate: TextView = rootView.findViewById(R.id.item_multi_content_header_author_signature_date)

        val authorName: TextView = rootView.findViewById(R.id.item_multi_content_header_author_signature_name)
        val authorBiography: TextView = rootView.findViewById(R.id.item_multi_content_header_author_signature_biography)
        val authorImage: ImageView = rootView.findViewById(R.id.item_multi_content_header_author_signature_image)
        val featureImage: ImageView = rootView.findViewById(R.id.item_multi_content_header_author_feature_image)
    }
}
