package com.dortavik.commercial.ads.utils

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ads.Extras
import targeting.TargetingEncoder

/**
 * Handles all AdMob / GAM interactions: advertising ID retrieval,
 * custom targeting propagation, and ad-listener creation.
 */
object AdRequestHelper {

    /**
     * Returns the device's Google advertising ID, or an empty string if
     * Play Services is unavailable or the ID cannot be retrieved.
     */
    fun getAdvertisingId(context: Context): String {
        return try {
            // getAdvertisingIdInfo is a blocking call and throws on the main thread. That failure
            // is caught and returns "".
            AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)?.id ?: ""
        } catch (e: Exception) {
            Log.e("Adbanner", "Error when open banner", e)
            ""
        }
    }

    /**
     * Adds every entry of [entry] to the ad request builder, handling the special
     * "tvg_prop" key which needs its JSON value parsed into a list of strings.
     * Returns null when [entry] is null.
     */
    fun applyTargeting(
        adRequestBuilder: AdManagerAdRequest.Builder,
        entry: HashMap<String, String>?
    ): Unit? {
        // Returns null for a null map and Unit otherwise. A JSON parse error in tvg_prop
        // propagates, and entries added before it stay on the builder.
        return entry?.forEach { (key, value) ->
            if (key == "tvg_prop" && value.isNotEmpty()) {
                val out = parseTargetingList(value)
                adRequestBuilder.addCustomTargeting(key, out)
            } else {
                adRequestBuilder.addCustomTargeting(key, value)
            }
        }
    }

    /**
     * Iterates [targeting] and adds each entry to [adManagerAdRequest] as a
     * custom targeting value.
     */
    fun addCustomTargeting(
        targeting: HashMap<String, String>,
        adManagerAdRequest: AdManagerAdRequest.Builder
    ) {
        // Uses the same tvg_prop rule as applyTargeting, but takes the arguments in the opposite
        // order and does not accept null.
        targeting.forEach { (key, value) ->
            if (key == "tvg_prop" && value.isNotEmpty()) {
                val out = parseTargetingList(value)
                adManagerAdRequest.addCustomTargeting(key, out)
            } else {
                adManagerAdRequest.addCustomTargeting(key, value)
            }
        }
    }

    /**
     * Creates an [com.google.android.gms.ads.AdListener] that relays
     * load-success and error callbacks to the caller.
     *
     * @param onError     Called when the ad fails to load.
     * @param onAdLoaded  Called when the ad loads successfully.
     * @param adView      The [AdManagerAdView] to destroy on failure.
     * @param logging     When true, no logcat messages are emitted.
     */
    fun createAdListener(
        onError: (LoadAdError) -> Unit,
        onAdLoaded: (AdManagerAdView) -> Unit,
        adView: AdManagerAdView,
        logging: Boolean
    ): com.google.android.gms.ads.AdListener =
        AdLoadListener(onError, adView, logging, onAdLoaded)

    /** Sets the session ID on the GAM ad request as a publisher-provided ID. */
    fun setPublisherId(globoId: String, adManagerAdRequest: AdManagerAdRequest.Builder) {
        // The ID is encoded before GAM sees it.
        val encodedId = TargetingEncoder.encodePublisherId(globoId)
        adManagerAdRequest.setPublisherProvidedId(encodedId)
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private fun parseTargetingList(json: String?): List<String> {
        // Parses the JSON into Extras and keeps only its proposito list. A missing or empty list
        // yields an empty targeting list.
        val type = object : TypeToken<Extras>() {}.type
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            val extras: Extras = Gson().fromJson(json, type)
            if (extras.proposito.isNullOrEmpty()) emptyList() else extras.proposito!!
        }
    }

    /**
     * The constructor order differs from createAdListener: onLoaded comes last, and logging is
     * passed as silent.
     */
    private class AdLoadListener(
        private val onError: (LoadAdError) -> Unit,
        private val adView: AdManagerAdView,
        private val silent: Boolean,
        private val onLoaded: (AdManagerAdView) -> Unit,
    ) : com.google.android.gms.ads.AdListener() {

        override fun onAdLoaded() {
            super.onAdLoaded()
            onLoaded(adView)
            if (!silent) Log.i("CommercialSDK >>>", "onAdLoaded")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // onError runs before destroy, so the caller must not reuse adView once the callback
            // returns.
            super.onAdFailedToLoad(adError)
            onError(adError)
            adView.destroy()
            if (!silent) Log.i("CommercialSDK >>>", "onAdFailedToLoad\nErro: $adError")
        }

        override fun onAdImpression() {
            super.onAdImpression()
            if (!silent) Log.i("CommercialSDK >>>", "onAdImpression")
        }
    }
}
