/*
 * Builds the branded-content row and fills it from a BrandedContent item. The holder finds the
 * title and thumbnail views once, when it is created. bind writes the item's name into the title
 * and loads the item's bottom signature logo into the thumbnail with Glide.
 */
package com.dortavik.multicontent.presentation.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.dortavik.multicontent.R
import com.dortavik.multicontent.domain.BrandedContent

class MultiContentBrandedContentBinder :
    GenericBinder {

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_content_branded_content, parent, false)

        return BrandedContentViewHolder(view)
    }

    class BrandedContentViewHolder(
        override val rootView: View
    ) : GenericHolder {
        val title = rootView.findViewById<TextView>(R.id.branded_content_title)
        val thumbnail = rootView.findViewById<ImageView>(R.id.branded_content_thumbnail)
    }

    override fun bind(
        item: GenericItem,
        holder: GenericHolder
    ) {
        // Both casts throw ClassCastException if the adapter pairs this binder with any other item
        // or holder type.
        val brandedContent = item as BrandedContent
        val brandedContentViewHolder = holder as BrandedContentViewHolder
        brandedContentViewHolder.title.text = brandedContent.name
        val signatureBottom = brandedContent.logo.signatureBottom

        // Glide.with(view) ties the request to that view's lifecycle. fitCenter scales the logo to
        // fit inside the ImageView and keeps its aspect ratio.
        Glide.with(brandedContentViewHolder.rootView)
            .load(signatureBottom.thumborUrl)
            .fitCenter()
            .into(brandedContentViewHolder.thumbnail)
    }
}
