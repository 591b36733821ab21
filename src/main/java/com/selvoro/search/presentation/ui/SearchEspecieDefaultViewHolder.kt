/*
 * Binds a species result row: title, description, metadata, an optional thumbnail, video extras
 * and a special label. bind only fills the views; the click listener comes from the base class's
 * onClick, which must be called separately. Video rows get a play icon tinted with the tenant
 * colour and a formatted duration, and other rows hide those views. A null item leaves every view
 * as it was.
 */
package com.selvoro.search.presentation.ui

import android.content.res.ColorStateList
import android.graphics.Color
import com.selvoro.architecture.TimeFormatter
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.architecture.extension.loadImage
import com.selvoro.search.SearchUiEvents
import com.selvoro.search.databinding.ViewHolderSpecieDefaultBinding
import com.selvoro.search.domain.model.SpeciesDomain
import app.svg.hide
import app.svg.show

class SearchEspecieDefaultViewHolder(private val binding: ViewHolderSpecieDefaultBinding,
                                     events: SearchUiEvents?,
                                     private val tenant: Tenant,
                                     filter: String) : SearchEspeciesViewHolder(binding, events, filter) {

    override fun bind(item: SpeciesDomain?) {
        with(binding) {
            item?.let {
                title.text = it.title
                speciesDescription.text = it.description
                speciesMetadata.text = it.metadata

                // If loadImage invokes its trailing lambda, the whole thumbnail container is
                // hidden, just as when there is no URL.
                it.thumbnail?.let { thumbnailUrl ->
                    thumbnailContainer.show()
                    thumbnail.loadImage(binding.root.context, thumbnailUrl) {
                        thumbnailContainer.hide()
                    }
                } ?: run {
                    binding.thumbnailContainer.hide()
                }

                if (item.type == SpeciesDomain.SpeciesType.Video) {
                    thumbnailMask.show()
                    videoDetails.root.show()
                    // Color.parseColor throws IllegalArgumentException if the tenant's hexColor is
                    // not a colour string it can parse.
                    videoDetails.playIcon.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(tenant.hexColor))
                    // For video items, sizeOrDuration is treated as a duration and passed to
                    // TimeFormatter for display.
                    videoDetails.duration.text =
                        TimeFormatter.Companion.formatDuration(it.sizeOrDuration)
                } else {
                    thumbnailMask.hide()
                    videoDetails.root.hide()
                }

                // Both branches set the label visibility explicitly, so a rebound holder never
                // keeps the previous item's label state.
                if (item.isPubeditorial) {
                    especialPubLabel.show()
                } else {
                    especialPubLabel.hide()
                }
            }
        }
    }
}
