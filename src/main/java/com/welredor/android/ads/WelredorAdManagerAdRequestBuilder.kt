package com.welredor.android.ads

import android.location.Location
import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.mediation.NetworkExtras
import com.welredor.android.AudienceSdk
import java.lang.Deprecated

/**
 * Wraps one Google builder. Each setter forwards to it and returns this for chaining. Welredor
 * targeting is added only in build().
 */
@Keep
public class WelredorAdManagerAdRequestBuilder(private val welredor: AudienceSdk) {

    /**
     * Each build() call runs the targeting step again on this same builder.
     */
    private val builder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()

    public fun addCategoryExclusion(categoryExclusion: String): WelredorAdManagerAdRequestBuilder {
        builder.addCategoryExclusion(categoryExclusion)
        return this
    }

    public fun addCustomEventExtrasBundle(
        adapterClass: Class<out Any>,
        customEventExtras: Bundle,
    ): WelredorAdManagerAdRequestBuilder {
        builder.addCustomEventExtrasBundle(adapterClass, customEventExtras)
        return this
    }

    public fun addCustomTargeting(key: String, value: String): WelredorAdManagerAdRequestBuilder {
        builder.addCustomTargeting(key, value)
        return this
    }

    public fun addKeyword(keyword: String): WelredorAdManagerAdRequestBuilder {
        builder.addKeyword(keyword)
        return this
    }

    @Deprecated
    public fun addNetworkExtras(networkExtras: NetworkExtras): WelredorAdManagerAdRequestBuilder {
        builder.addNetworkExtras(networkExtras)
        return this
    }

    public fun addNetworkExtrasBundle(
        adapterClass: Class<Any>,
        networkExtras: Bundle,
    ): WelredorAdManagerAdRequestBuilder {
        builder.addNetworkExtrasBundle(adapterClass, networkExtras)
        return this
    }

    /**
     * Welredor keys are added after any caller targeting. A caller value under "welredor",
     * "ptime", "puid", "prmtvwid", "prmtvvid" or "prmtvsid" is therefore followed by the Welredor
     * one.
     */
    public fun build(): AdManagerAdRequest {
        return builder.buildWithWelredorTargeting(welredor)
    }

    public fun setContentUrl(contentUrl: String): WelredorAdManagerAdRequestBuilder {
        builder.setContentUrl(contentUrl)
        return this
    }

    /**
     * The value is passed on unchanged and is in milliseconds.
     */
    public fun setHttpTimeoutMillis(httpTimeoutMills: Int): WelredorAdManagerAdRequestBuilder {
        builder.setHttpTimeoutMillis(httpTimeoutMills)
        return this
    }

    /**
     * Adds a custom targeting parameter with several values for a single key.
     *
     * @param key the targeting key
     * @param values the values for the given key
     * @see AdManagerAdRequest.Builder.addCustomTargeting
     */
    public fun addCustomTargeting(
        key: String,
        values: List<String>,
    ): WelredorAdManagerAdRequestBuilder {
        // Several values go under one key, as with the single-value overload.
        builder.addCustomTargeting(key, values)
        return this
    }

    public fun setLocation(location: Location): WelredorAdManagerAdRequestBuilder {
        builder.setLocation(location)
        return this
    }

    public fun setNeighboringContentUrls(
        neighboringContentUrls: List<String>,
    ): WelredorAdManagerAdRequestBuilder {
        builder.setNeighboringContentUrls(neighboringContentUrls)
        return this
    }

    public fun setPublisherProvidedId(publisherProviderId: String): WelredorAdManagerAdRequestBuilder {
        builder.setPublisherProvidedId(publisherProviderId)
        return this
    }

    public fun setRequestAgent(requestAgent: String): WelredorAdManagerAdRequestBuilder {
        builder.setRequestAgent(requestAgent)
        return this
    }

}
