/*
 * Holds the five views that HeaderSimpleSignatureBinder fills. Each is looked up by id once, when
 * the holder is created, so every bind only sets content.
 */
package com.dortavik.multicontent.presentation.binders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.dortavik.multicontent.R

class HeaderSimpleSignatureViewHolder(override val rootView: View) : GenericHolder {
    val title: TextView = rootView.findViewById(R.id.item_multi_content_header_title)
    val subTitle: TextView = rootView.findViewById(R.id.item_multi_content_header_subtitle)
    /**
     * Uses the signature logo id. The binder shows this view only when the item has a thumborUrl
     * and hides it otherwise.
     */
    val externalSourceImage: ImageView = rootView.findViewById(R.id.header_bottom_signature_logo)
    val signature: TextView = rootView.findViewById(R.id.header_bottom_signature_author)
    val date: TextView =
        rootView.findViewById(R.id.item_multi_content_header_author_signature_date)
}
