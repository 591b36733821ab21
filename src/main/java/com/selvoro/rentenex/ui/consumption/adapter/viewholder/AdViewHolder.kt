/*
 * Shows a native ad row in a RecyclerView. create inflates the layout, and bind configures the
 * given builder with muted, click-to-expand video options and custom controls. It then loads the
 * item's ad unit and hands a native or custom result, with this holder's binding, to the matching
 * bind function.
 */
package com.selvoro.rentenex.ui.consumption.adapter.viewholder

import app.ads2.NativeAdOptions
import ads.AdItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.rentenex.ui.databinding.ViewHolderAdBinding
import com.google.android.gms.ads.VideoOptions
import app.ui3.ParcelableInt
import nativeads.NativeAdBuilder

class AdViewHolder(
    private val binding: ViewHolderAdBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ad: ParcelableInt, advertiseLoader: NativeAdBuilder) {
        // Items that are not AdItem are ignored, so the row keeps whatever it showed before.
        if (ad is AdItem) {
            advertiseLoader.configure {
                val videoOptions = VideoOptions.Builder()
                    .setClickToExpandRequested(true)
                    .setCustomControlsRequested(true)
                    .setStartMuted(true)
                    .build()

                // Media aspect ratio is passed as its raw value.
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setMediaAspectRatio(3)
                    .build()

                setAdOptions(adOptions)

                load(
                    ad.adUnitId,
                    { nativeAd -> bindNativeAd(binding, nativeAd) },
                    { customAd -> bindCustomAd(binding, customAd) },
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): AdViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself.
            val binding = ViewHolderAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return AdViewHolder(binding)
        }
    }
}
