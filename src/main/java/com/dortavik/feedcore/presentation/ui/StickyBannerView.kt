/*
 * Builds a full-width strip that requests a single home-page banner for a tenant as soon as it is
 * constructed. The background is set first, then the tenant code becomes both the ad unit path and
 * several targeting values. On success the returned ad view replaces any previous child, is
 * centred at a fixed width, and its height is recorded one frame later. On failure the strip is
 * emptied and only the background remains.
 */
package com.dortavik.feedcore.presentation.ui

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import ads.AdRequest
import com.selvoro.architecture.ColorResources
import com.selvoro.architecture.enum_.Tenant
import com.google.android.gms.ads.LoadAdError

private const val STICKY_BANNER_VIEW_TAG = "StickyBannerView"
private const val BANNER_WIDTH = 320
private const val BANNER_MARGIN = 8
private const val AD_ACCOUNT_ID = "YOUR_AD_ACCOUNT_ID"

private const val TVG_URL_KEY = "tvg_url"
private const val TVG_PG_STR_KEY = "tvg_pgStr"
private const val TVG_PROP_KEY = "tvg_prop"
private const val TVG_PG_NAME_KEY = "tvg_pgName"
private const val TVG_PG_NAME_VALUE = "Home"
private const val TIPO_PAGINA_KEY = "tipo_pagina"
private const val TIPO_PAGINA_VALUE = "home"
private const val TVG_PG_TIPO_KEY = "tvg_pgTipo"
private const val TVG_PG_TIPO_VALUE = "Home"
private const val AMBIENT_KEY = "ambient"
private const val AMBIENT_VALUE = "app"
private const val TVG_CMA_KEY = "tvg_cma"
private const val TVG_POS_KEY = "tvg_pos"
private const val TVG_POS_VALUE = "MATERIA_TOPO_M"

class StickyBannerView(
    context: Context,
    tenant: String,
    loadBanner: AdRequest?,
    isDarkMode: Boolean = false,
    onSuccessLoaded: () -> Unit = {},
    val onRendered: () -> Unit = {},
    @ColorRes darkModeColorRes: Int = ColorResources.colorDivider,
) : FrameLayout(context) {
    // Stays 0 until the posted block in onLoaded runs; an error afterwards does not reset it, so
    // it keeps the last rendered height.
    var currentHeight: Int = 0
        private set

    init {
        // Dark mode uses darkModeColorRes, which defaults to the divider color; otherwise the text
        // color resource fills the strip.
        setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                if (isDarkMode) {
                    darkModeColorRes
                } else {
                    ColorResources.colorText
                },
                null,
            )
        )

        // A tenant whose code is "ab" yields uid "AB", url "AB.portal.example/" and ad unit path
        // "tvg_AB.Home"; the same uid fills the page-string and cma targeting keys.
        val uid = Tenant.fromProductTenant(tenant).code.uppercase()
        val urlValue = "$uid.portal.example/"

        // With a null loadBanner nothing is requested, no callback ever fires, and the view stays
        // an empty colored strip.
        loadBanner?.invoke(
            AD_ACCOUNT_ID,
            "tvg_$uid.$TVG_PG_NAME_VALUE",
            hashMapOf(
                TVG_URL_KEY to urlValue,
                TVG_PG_STR_KEY to uid,
                TVG_PG_NAME_KEY to TVG_PG_NAME_VALUE,
                TVG_PROP_KEY to "",
                TIPO_PAGINA_KEY to TIPO_PAGINA_VALUE,
                TVG_PG_TIPO_KEY to TVG_PG_TIPO_VALUE,
                AMBIENT_KEY to AMBIENT_VALUE,
                TVG_CMA_KEY to uid,
                TVG_POS_KEY to TVG_POS_VALUE,
            ),
            ::onError,
            { adView ->
                onLoaded(adView)
                // Runs right after the ad view is added but before layout, so currentHeight is not
                // yet updated here; onRendered is the signal that follows the measurement.
                onSuccessLoaded.invoke()
            }
        )
    }

    private fun onError(error: LoadAdError) {
        Log.e(STICKY_BANNER_VIEW_TAG, "Error loading StickyBanner: ${error.message}")
        // Clearing children removes any banner shown by an earlier success.
        removeAllViews()
    }

    // The result is truncated, not rounded: at density 2.625, 320 dp gives 840 px and 8 dp gives
    // 21 px.
    private fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

    private fun onLoaded(adView: View) {
        // Clearing first keeps a repeated success callback from stacking several banners.
        removeAllViews()

        val width = BANNER_WIDTH.dpToPx(context)
        val height = LayoutParams.WRAP_CONTENT

        val layoutParams = LayoutParams(width, height)

        val margin = BANNER_MARGIN.dpToPx(context)
        layoutParams.setMargins(margin, margin, margin, margin)
        layoutParams.gravity = Gravity.CENTER

        addView(adView, layoutParams)

        invalidate()
        requestLayout()

        // Calculate height in next frame after the layout is complete
        post {
            // This is the strip's own height, so it includes the top and bottom margins as well as
            // the ad view.
            val measuredBannerHeight = this.height
            currentHeight = measuredBannerHeight
            onRendered()
        }
    }
}
