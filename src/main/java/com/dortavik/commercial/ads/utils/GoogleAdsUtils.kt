/*
 * Fills an ad manager request builder with custom targeting and a publisher-provided ID, reads the
 * device's advertising ID, and builds a listener for banner load results. Most targeting pairs are
 * added as they are, but a non-empty "tvg_prop" value is parsed as JSON into Extras and its
 * proposito list is added in its place. The deprecated targetSegments reads segments stored in
 * CommercialUtils. setTargetSegments and setCustomTargetingEntries take their maps as nullable
 * arguments and add nothing when given null.
 */
package com.dortavik.commercial.ads.utils

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ads.Extras
import com.selvoro.touchpoint.util.digestSha256
import java.lang.reflect.Type

object GoogleAdsUtils {

    /**
     * Returns an empty list for a null or empty string, or when the parsed Extras has a null or
     * empty proposito; otherwise it returns that list as parsed. Gson throws on text that is not
     * valid JSON, and nothing here catches it.
     */
    private fun getProposito(value: String): List<String> {
        var proposito: List<String> = mutableListOf()
        val tpList: Type = object : TypeToken<Extras>() {}.type
        if (!value.isNullOrEmpty()) {
            val extras: Extras = Gson().fromJson(value, tpList)
            val purpose = extras.proposito
            proposito = if(!purpose.isNullOrEmpty()) purpose else mutableListOf()
        }
        return proposito
    }

    /**
     * Queries Play services with the application context; a null info, a null id or any exception
     * (which is logged) gives an empty string. The call blocks, so callers must not run it on the
     * main thread.
     */
    internal fun getKuid(context: Context): String {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)?.id ?: ""
        } catch (e: Exception) {
            Log.e("Adbanner", "Error when open banner", e)
            ""
        }
    }

    @Deprecated(message="Use setTargetSegments() instead.")
    internal fun targetSegments(addCustomTargeting: (String, String) -> Unit) {
        // Bundle that contains data comes from SDK Navegg
        val naveggSegments: HashMap<String, String> =
            CommercialUtils.naveggSegments["BUNDLE_NAVEGG_SEGMENTS"] as HashMap<String, String>
        naveggSegments.forEach {segment ->
            addCustomTargeting(segment.key, segment.value)
        }
    }

    /**
     * The ID is hashed with digestSha256 before it is set, so the request carries only the digest.
     */
    fun verifyGloboId(globoId: String, adManagerAdRequest: AdManagerAdRequest.Builder) {
        adManagerAdRequest.setPublisherProvidedId(globoId.digestSha256())
    }

    @Deprecated(message="Use setCustomTargetingEntries() instead.")
    internal fun addTargetingEntries(customTargeting: HashMap<String,String>, adManagerAdRequest: AdManagerAdRequest.Builder) {
        // A non-empty tvg_prop value goes through getProposito and is added as a multi-value list
        // under the same key; an empty tvg_prop is added as the plain empty string.
        customTargeting.forEach { (key, value) ->
            if (key == "tvg_prop" && value.isNotEmpty()) {
                    adManagerAdRequest.addCustomTargeting(key, getProposito(value))
            } else adManagerAdRequest.addCustomTargeting(key, value)
        }
    }

    /**
     * Both callbacks act on the one adView passed in. On failure the view is destroyed after
     * onError runs, so it cannot be loaded again. On success the view is handed to onAdLoaded.
     * Logging only happens when isProduction is false.
     */
    internal fun getAdListener(
        onError: () -> Unit,
        onAdLoaded: (View) -> Unit,
        adView: AdManagerAdView,
        isProduction: Boolean
    ): AdListener {
        return object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                onError()
                adView.destroy()
                if (!isProduction) Log.i("CommercialSDK >>>", "onAdFailedToLoad\nErro: $adError")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoaded(adView)
                if (!isProduction) Log.i("CommercialSDK >>>", "onAdLoaded")
            }
        }
    }

    /**
     * Returns null when commercialSegments is null. Otherwise the BUNDLE_NAVEGG_SEGMENTS entry
     * must be present and be a string-to-string map, because the cast throws if it is not.
     */
    fun setTargetSegments(adRequestBuilder: AdManagerAdRequest.Builder, commercialSegments: HashMap<String, Any>?) =
        commercialSegments?.let { CommercialUtils ->
            (CommercialUtils["BUNDLE_NAVEGG_SEGMENTS"] as HashMap<String, String>)
                .forEach { segment -> adRequestBuilder.addCustomTargeting(segment.key, segment.value) }
        }

    fun setCustomTargetingEntries(adRequestBuilder: AdManagerAdRequest.Builder, commercialCustomTargeting: HashMap<String, String>?) =
        commercialCustomTargeting?.let { CommercialUtils ->
            CommercialUtils.forEach { (key, value) ->
                if (key == "tvg_prop" && value.isNotEmpty())
                    adRequestBuilder.addCustomTargeting(key, getProposito(value))
                else adRequestBuilder.addCustomTargeting(key, value)
            }
        }

}
