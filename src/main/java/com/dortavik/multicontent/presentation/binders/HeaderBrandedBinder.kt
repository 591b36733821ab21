/*
 * Binds a branded header item. createGenericHolder inflates the layout, stores the parent's
 * context and caches views in the holder, and bind fills the title, subtitle, an optional
 * signature logo, an optional signature label and a date. Each optional view is set to VISIBLE or
 * GONE on every bind, so a reused holder reflects only the current item. Clicks on the logo are
 * forwarded to the injected listener.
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

class HeaderBrandedBinder(
    private val imageLoader: ImageLoaderInterface,
    private val multiContentListener: MultiContentListener
) : GenericBinder {

    companion object {
        private const val IMAGE_HEIGHT = 32
        private const val IMAGE_WIDTH = 32
    }

    /**
     * Set in createGenericHolder and needed by bind for string formatting and the date.
     */
    lateinit var context: Context

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        context = parent.context
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_content_header_branded, parent, false)
        return HeaderBrandedHolder(cardView)
    }

    override fun bind(item: GenericItem, holder: GenericHolder) {
        val header = (item as MultiContentHeader.HeaderBranded)
        val view = holder as HeaderBrandedHolder

        view.brandedHeaderTitle.text = header.title
        view.brandedHeaderSubTitle.text = header.subtitle

        // The logo shows only when a signature with a thumbor URL exists, and otherwise the run
        // branch hides it. The let block yields Unit, never null, so the fallback does not also
        // run.
        header.postSignature?.thumborUrl?.let { url ->
            view.signatureLogo.visibility = View.VISIBLE
            imageLoader.loadImage(url, view.signatureLogo, IMAGE_WIDTH, IMAGE_HEIGHT, 0)
            // The click handler reads the signature URL at click time, does nothing if it is null,
            // and passes true as the second argument.
            view.signatureLogo.setOnClickListener {
                (item as MultiContentHeader.HeaderBranded).postSignature?.url?.let {
                    multiContentListener.onUrlClicked(it, true)
                }
            }
        } ?: run {
            view.signatureLogo.visibility = View.GONE
        }

        // A null signature, a null label or a blank label hides the label view; otherwise the
        // label is formatted with the preposition string.
        header.postSignature?.signatureLabel?.let { signatureLabel ->
            if (signatureLabel.isNotBlank()) {
                view.signatureLabel.visibility = View.VISIBLE
                view.signatureLabel.text = context.getString(R.string.multicontent_header_preposition, signatureLabel)
            } else {
                view.signatureLabel.visibility = View.GONE
            }
        } ?: run {
            view.signatureLabel.visibility = View.GONE
        }

        view.signatureDate.text = TimeAgoUtil.createDate(issued = header.issued, modified = header.modified, context)
    }

    class HeaderBrandedHolder(override val rootView: View) : GenericHolder {
        val brandedHeaderTitle: TextView = rootView.findViewById(R.id.item_multi_content_header_title)
        val brandedHeaderSubTitle: TextView = rootView.findViewById(R.id.item_multi_content_header_subtitle)
        val signatureLogo: ImageView = rootView.findViewById(R.id.header_bottom_signature_logo)
        val signatureLabel: TextView = rootView.findViewById(R.id.header_bottom_signature_author)
        val signatureDate: TextView = rootView.findViewById(R.id.item_multi_content_header_author_signature_date)
    }
}
