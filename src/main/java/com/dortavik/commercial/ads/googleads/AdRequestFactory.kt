/*
 * Builds ad loader functions that capture a context and globoId, so callers later supply only
 * account, unit, targeting and callbacks. Every loader follows one order: put the caller's map
 * into AdTargetingStore.targetingParams, call applyEncodedTargeting, then pass whatever
 * targetingParams holds afterwards to GoogleAds. Because that store is a shared singleton,
 * GoogleAds receives the store's current map, not the caller's argument directly. Banner-style
 * loaders report a View or a LoadAdError, while the native loader reports text fields and a click
 * action.
 */
package com.dortavik.commercial.ads.googleads

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortavik.commercial.ads.utils.AdTargetingStore
import java.util.HashMap
import android.view.View
import ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/** Loads a native ad: account, unit, properties, onSuccess (title, text, image, logo, click), onError. */
typealias NativeAdRequest = (String, String, HashMap<String, String>, (String, String, String, String, () -> Unit) -> Unit, () -> Unit) -> Unit

object AdRequestFactory {
    /**
     * Nothing loads here; the returned lambda requests a banner on each call, reusing the captured
     * context and globoId.
     */
    fun createStandardAdFactory(
        context: Context,
        globoId: String,
    ): AdRequest {
        // The lambda follows AdRequest's parameter order, so onError comes before onAdLoaded, the
        // reverse of the native loader.
        return { adAccountId, adUnitId, customTargeting, onError, onAdLoaded ->
            loadBannerAd(
                context = context,
                globoId = globoId,
                adAccountId = adAccountId,
                adUnitId = adUnitId,
                customTargeting = customTargeting,
                onError = onError,
                onAdLoaded = onAdLoaded,
            )
        }
    }

    /**
     * The sizes list is fixed when the factory is created, and every call of the returned loader
     * reuses it.
     */
    fun createSizedAdFactory(
        context: Context,
        globoId: String,
        sizes: List<AdSize>
    ): AdRequest {
        return { adAccountId, adUnitId, customTargeting, onError, onAdLoaded ->
            loadSizedAd(
                context = context,
                adSizes = sizes,
                globoId = globoId,
                adAccountId = adAccountId,
                adUnitId = adUnitId,
                customTargeting = customTargeting,
                onError = onError,
                onAdLoaded = onAdLoaded,
            )
        }
    }

    /**
     * Only this factory merges context-derived defaults into the caller's targeting, through
     * AdTargetingStore.withDefaults.
     */
    fun createContextualAdFactory(
        context: Context,
        globoId: String,
    ): AdRequest {
        return { adAccountId, adUnitId, customTargeting, onError, onAdLoaded ->
            loadContextualAd(
                context = context,
                globoId = globoId,
                adAccountId = adAccountId,
                adUnitId = adUnitId,
                customTargeting = customTargeting,
                onError = onError,
                onAdLoaded = onAdLoaded,
            )
        }
    }

    /**
     * The native loader takes onSuccess before onError, and its onError receives no error details.
     */
    fun createNativeAdFactory(
        context: Context,
        globoId: String,
    ): NativeAdRequest =
        { adAccount, adUnit, adProperties, onSuccess, onError ->
            loadNativeAd(
                context = context,
                globoId = globoId,
                adAccount = adAccount,
                adUnit = adUnit,
                adProperties = adProperties,
                onSuccess = onSuccess,
                onError = onError,
            )
        }

    private fun loadBannerAd(
        context: Context,
        globoId: String,
        adAccountId: String,
        adUnitId: String,
        customTargeting: HashMap<String, String>,
        onError: (LoadAdError) -> Unit,
        onAdLoaded: (View) -> Unit,
    ) {
        // The assignment must come before applyEncodedTargeting, which takes no arguments and
        // works on the stored map. Reading the store back afterwards passes along any change the
        // encoding made.
        AdTargetingStore.targetingParams = customTargeting
        AdTargetingStore.applyEncodedTargeting()

        GoogleAds.loadBanner(
            context = context,
            adAccountId = adAccountId,
            adUnitId = adUnitId,
            globoId = globoId,
            customTargeting = AdTargetingStore.targetingParams,
            onError = onError,
            onAdLoaded = onAdLoaded,
        )
    }

    private fun loadSizedAd(
        context: Context,
        adSizes: List<AdSize>,
        globoId: String,
        adAccountId: String,
        adUnitId: String,
        customTargeting: HashMap<String, String>,
        onError: (LoadAdError) -> Unit,
        onAdLoaded: (View) -> Unit,
    ) {
        AdTargetingStore.targetingParams = customTargeting
        AdTargetingStore.applyEncodedTargeting()

        // Differs from the banner path only in calling loadWithSizes with the captured sizes.
        GoogleAds.loadWithSizes(
            context = context,
            adAccountId = adAccountId,
            adUnitId = adUnitId,
            adSizes = adSizes,
            globoId = globoId,
            customTargeting = AdTargetingStore.targetingParams,
            onError = onError,
            onAdLoaded = onAdLoaded,
        )
    }

    private fun loadContextualAd(
        context: Context,
        globoId: String,
        adAccountId: String,
        adUnitId: String,
        customTargeting: HashMap<String, String>,
        onError: (LoadAdError) -> Unit,
        onAdLoaded: (View) -> Unit,
    ) {
        // The withDefaults result, not the caller's map, becomes the stored targeting that gets
        // encoded.
        val targetingParams = AdTargetingStore.withDefaults(context, customTargeting)
        AdTargetingStore.targetingParams = targetingParams
        AdTargetingStore.applyEncodedTargeting()

        // Uses loadBannerByPosition instead of loadBanner.
        GoogleAds.loadBannerByPosition(
            context = context,
            adAccountId = adAccountId,
            adUnitId = adUnitId,
            globoId = globoId,
            customTargeting = AdTargetingStore.targetingParams,
            onError = onError,
            onAdLoaded = onAdLoaded,
        )
    }

    private fun loadNativeAd(
        context: Context,
        globoId: String,
        adAccount: String,
        adUnit: String,
        adProperties: HashMap<String, String>,
        onSuccess: (String, String, String, String, () -> Unit) -> Unit,
        onError: () -> Unit,
    ) {
        // The native properties map serves as the targeting and goes through the same
        // store-and-encode steps.
        AdTargetingStore.targetingParams = adProperties
        AdTargetingStore.applyEncodedTargeting()

        // AdRequestCallback passes the title and subtitle, with nulls turned into empty strings,
        // the image and logo URIs as text, and the click action. It then records the impression.
        GoogleAds.loadNativeAd(
            context = context,
            adAccountId = adAccount,
            adUnitId = adUnit,
            globoId = globoId,
            customTargeting = AdTargetingStore.targetingParams,
            callback = AdRequestCallback(
                onSuccess = onSuccess,
                onError = onError,
            ),
        )
    }
}
