/*
 * Hosts an advertising banner inside a ConstraintLayout at the top of a screen. The binding field
 * inflates the layout before init runs, so the init steps can reach the ad container. The init
 * steps first read the hasHomeLive styled attribute, which sets the background and bottom margin.
 * They then configure an AdBannerView, add it to the container and cap the layout's height. The
 * container is shown when the ad loads and hidden when it fails.
 */
package com.selvoro.core.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.core.R
import com.selvoro.core.databinding.ViewTopBannerBinding
import com.selvoro.baseviews.extensions.getDp
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.manager.GloboIdManager
import com.dortavik.commercial.Commercial

class TopBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val SKELETON_WIDTH = 320
        const val SKELETON_HEIGHT = 50

        const val AD_CONTAINER_TOP_MARGIN = 16
        const val AD_CONTAINER_BOTTOM_MARGIN = 16

        const val MAX_HEIGHT = 132
    }

    private val binding = ViewTopBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter does the styling. True gives a black background and a 16 dp bottom margin on the
     * ad container; false gives a transparent background and no bottom margin. The field
     * initializer bypasses the setter, so styling first happens when initAttrs assigns the value.
     */
    private var hasHomeLive = false
        set(value) {
            if (value) {
                setBackgroundColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.black
                    ).defaultColor
                )
                setBottomMargin(AD_CONTAINER_BOTTOM_MARGIN)
            } else {
                setBackgroundColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.transparent
                    ).defaultColor
                )
                setBottomMargin(0)
            }
        }

    init {
        initAttrs(attrs)
        initComponent()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TopBanner, 0, 0).apply {
            try {
                hasHomeLive = getBoolean(R.styleable.TopBanner_hasHomeLive, false)
            } finally {
                // Recycling in finally releases the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }
    }

    private fun initComponent() {
        val adBannerView = AdBannerView(context)
        // Placement, unit and targeting values are fixed here, so every TopBanner requests the
        // same ones. The factory receives the current user's identifier when one is found.
        adBannerView.setupAdvertising(
            adAccountID = "YOUR_AD_PLACEMENT_ID",
            adUnit = "tvg_Portal.Home",
            adCustomData = hashMapOf(
                "tvg_pos" to "MATERIA_TOPO_M",
                "tipo_pagina" to "home",
                "tvg_pgName" to "index",
                "tvg_url" to "https://portal.example/",
                "tvg_cma" to "sportsportal",
                "tvg_pgStr" to "sportsportal",
                "ambient" to "app"
            ),
            loadBanner = Commercial.createStandardAdFactory(
                context,
                GloboIdManager.getGloboIdUser(context)?.globoID.orEmpty()
            ),
            onSuccess = {
                binding.topBannerAdContainer.visible()
            }) {
            // The trailing lambda, passed after onSuccess, hides the container.
            binding.topBannerAdContainer.gone()
        }
        // The skeleton loader size, 320 by 50, passes through getDp.
        adBannerView.setLoaderSkeletonWidth(SKELETON_WIDTH.getDp())
        adBannerView.setLoaderSkeletonHeight(SKELETON_HEIGHT.getDp())
        binding.topBannerAdContainer.addView(adBannerView)

        // This caps the measured height of the whole banner at 132, passed through getDp, whatever
        // size the loaded ad reports.
        maxHeight = MAX_HEIGHT.getDp()
    }

    private fun setBottomMargin(margin: Int) {
        binding.topBannerAdContainer.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            // The top margin is always 16; only the bottom margin varies, and both pass through
            // getDp.
            setMargins(0, AD_CONTAINER_TOP_MARGIN.getDp(), 0, margin.getDp())
            layoutParams = this
        }
    }
}
