/*
 * Loads ads through the Google Mobile Ads SDK, with Prebid bidding added on one banner path.
 * initialize stores the test flag and section name in this singleton and sets adPrefix from the
 * advertising ID, and loadBanner later puts that section name into its Prebid IDs. Each banner
 * loader creates a fresh AdManagerAdView, normalizes the ad unit path, sets sizes, and applies
 * Welredor targeting, caller targeting and a publisher ID. It then loads and attaches a listener
 * that hands the view or error back. Prebid units stay in loadedUnits until destroyBanners stops
 * their refresh, while native ads go through AdLoader and reach the caller as NativeCustomAdData.
 */
package com.dortavik.commercial.ads.googleads

import android.content.Context
import android.view.View
import app.analytics2.WelredorTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads2.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dortavik.commercial.ads.utils.AdRequestHelper
import ads.NativeCustomAdData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.ResultCode
import org.prebid.mobile.api.data.InitializationStatus

object GoogleAds {
    /**
     * Only loadBanner adds to this list and only destroyBanners empties it, so units from every
     * loadBanner call accumulate until then.
     */
    private val loadedUnits = mutableListOf<BannerAdUnit>()
    /**
     * Read by loadBanner to build the Prebid account and unit IDs; it stays "gshow" until
     * initialize runs.
     */
    private var sectionName: String = "gshow"
    /**
     * Passed to every createAdListener call and checked before setTestDeviceIds in each banner
     * loader.
     */
    private var testMode: Boolean = false

    /**
     * Must run before loadBanner for the given section to reach the Prebid IDs; the two fields are
     * set before the suspending lookup, so they hold even if the lookup is slow.
     */
    suspend fun initialize(context: Context, testMode: Boolean, sectionName: String) {
        this.testMode = testMode
        this.sectionName = sectionName
        withContext(Dispatchers.IO) {
            val advertisingId = AdRequestHelper.getAdvertisingId(context)
            // The advertising ID lookup runs on Dispatchers.IO, off the caller's thread, and its
            // result is stored as adPrefix.
            GoogleAds.setAdPrefix(advertisingId)
        }
    }

    private fun onInitStatus(initializationStatus: InitializationStatus) {
        // Called when the Prebid SDK initialization is complete.
    }

    /**
     * Invoked from the fetchDemand callback in loadBanner, so the Google request is sent only
     * after Prebid answers and uses the same builder fetchDemand received.
     */
    private fun loadViewAd(googleAdView: AdManagerAdView, builder: AdManagerAdRequest.Builder, resultCode: ResultCode) {
        googleAdView.loadAd(builder.build())
    }

    /**
     * Holds the advertising ID stored by initialize, or the last value given to setAdPrefix.
     */
    private var adPrefix: String = ""

    fun setAdPrefix(prefix: String) {
        adPrefix = prefix
    }

    /**
     * Same flow as loadBanner without Prebid, except that here the Google load is deferred into
     * fetchDemand and the unit is kept for destroyBanners.
     */
    fun loadBanner(
        context: Context,
        adAccountId: String,
        adUnitId: String,
        globoId: String,
        customTargeting: HashMap<String, String>,
        onError: (LoadAdError) -> Unit,
        onAdLoaded: (View) -> Unit
    ) {
        // Host, account and SDK initialization are redone on every call; the account ID ends with
        // sectionName, so section "news" gives an ID ending "-news".
        PrebidMobile.setPrebidServerHost(Host.RUBICON)
        PrebidMobile.setPrebidServerAccountId("YOUR_ACCOUNT_ID-${sectionName}")
        PrebidMobile.initializeSdk(context) { status -> onInitStatus(status) }
        val googleAdView = AdManagerAdView(context)
        val testDevices = listOf<String>("B3EEABB8EE11C2BE770B684D95219ECB")
        val requestConfiguration = RequestConfiguration.Builder()
        // The Prebid unit asks for 300x250 demand, the same size as the medium rectangle used as
        // the default below.
        val bannerAdUnit = BannerAdUnit("YOUR_ACCOUNT_ID-imp-${sectionName}_app-300x250", 300, 250)
        // The builder is null when WelredorTracker has no instance. Every targeting and load step
        // below is guarded on it, so no ad loads in that case.
        val builder : AdManagerAdRequest.Builder? = WelredorTracker.welredor?.let { welredor ->
                com.welredor.android.ads.AdManagerAdRequestUtils.addWelredorTargeting(AdManagerAdRequest.Builder(), welredor)
            }

        // Strips the account prefix before adding it back, so both "/123/home" and "home" with
        // account "123" become "/123/home" and the prefix never doubles.
        googleAdView.adUnitId = adUnitId.removePrefix("/${adAccountId}/").let { "/${adAccountId}/$it" }

        val tvgPos = customTargeting["tvg_pos"]
        if (tvgPos != null) {
            // The tvg_pos targeting value picks the accepted sizes; for example "HOME2_M" allows
            // MEDIUM_RECTANGLE and FLUID, while an unknown value gets MEDIUM_RECTANGLE alone.
            when (tvgPos) {
                "MATERIA_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                "MATERIA_TOPO_M" -> googleAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                "HOME1_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER, AdSize.BANNER, AdSize.FLUID)
                "HOME2_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                "INSERT" -> googleAdView.setAdSizes(AdSize.FLUID)
                "MATERIA1_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                "MATERIA2_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                "FEED_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                "FEED" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                "EXTRA_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                "VOTACAO" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                else -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
            }
        } else {
            googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        }
        if (!testMode) {
            requestConfiguration.setTestDeviceIds(testDevices)
        }
        if (builder != null) {
            AdRequestHelper.addCustomTargeting(customTargeting, builder)
        }
        if (builder != null) {
            AdRequestHelper.setPublisherId(globoId, builder)
        }
        bannerAdUnit.setAutoRefreshInterval(100000)
        // Kept so destroyBanners can stop this unit's auto refresh later.
        loadedUnits.add(bannerAdUnit)
        if (builder != null) {
            // No Google load happens outside this callback, so the ad depends on fetchDemand
            // completing.
            bannerAdUnit.fetchDemand(builder) { resultCode: ResultCode -> loadViewAd(googleAdView, builder, resultCode) }
        }
        googleAdView.adListener = AdRequestHelper.createAdListener(onError, onAdLoaded, googleAdView, testMode)
    }

    /**
     * Like loadBannerByPosition, but the caller supplies the sizes and targeting goes through
     * applyTargeting rather than addCustomTargeting.
     */
    fun loadWithSizes(
        context: Context,
        adAccountId: String,
        adUnitId: String,
        adSizes: List<AdSize>,
        globoId: String,
        customTargeting: HashMap<String, String>,
        onError: (LoadAdError) -> Unit,
        onAdLoaded: (View) -> Unit
    ) {
        val googleAdView = AdManagerAdView(context)
        val testDevices = listOf<String>("B3EEABB8EE11C2BE770B684D95219ECB")
        val requestConfiguration = RequestConfiguration.Builder()
        // The builder is null without a Welredor instance. Targeting, publisher ID and loadAd are
        // all skipped then.
        val builder : AdManagerAdRequest.Builder? = WelredorTracker.welredor?.let { welredor ->
            com.welredor.android.ads.AdManagerAdRequestUtils.addWelredorTargeting(AdManagerAdRequest.Builder(), welredor)
        }

        googleAdView.adUnitId = adUnitId.removePrefix("/${adAccountId}/").let { "/${adAccountId}/$it" }
        // Spreads the list into setAdSizes' vararg, so the caller's order is kept.
        googleAdView.setAdSizes(*adSizes.toTypedArray())

        if (!testMode) {
            requestConfiguration.setTestDeviceIds(testDevices)
        }
        if (builder != null) {
            AdRequestHelper.applyTargeting(builder, customTargeting)
        }
        if (builder != null) {
            AdRequestHelper.setPublisherId(globoId, builder)
        }
        if (builder != null) {
            googleAdView.loadAd(builder.build())
        }
        googleAdView.adListener = AdRequestHelper.createAdListener(onError, onAdLoaded, googleAdView, testMode)

    }


    /**
     * Banner loader without Prebid that favors the smaller banner sizes, falling back to BANNER
     * and LARGE_BANNER.
     */
    fun loadBannerByPosition(
        context: Context,
        adAccountId: String,
        adUnitId: String,
        globoId: String,
        customTargeting: HashMap<String, String>,
        onError: (LoadAdError) -> Unit,
        onAdLoaded: (View) -> Unit
    ) {
        val googleAdView = AdManagerAdView(context)
        val testDevices = listOf<String>("B3EEABB8EE11C2BE770B684D95219ECB")
        val requestConfiguration = RequestConfiguration.Builder()
        // The builder is null without a Welredor instance. Targeting, publisher ID and loadAd are
        // all skipped then.
        val builder : AdManagerAdRequest.Builder? = WelredorTracker.welredor?.let { welredor ->
            com.welredor.android.ads.AdManagerAdRequestUtils.addWelredorTargeting(AdManagerAdRequest.Builder(), welredor)
        }

        googleAdView.adUnitId = adUnitId.removePrefix("/${adAccountId}/").let { "/${adAccountId}/$it" }

        val tvgPos = customTargeting["tvg_pos"]
        if (tvgPos != null) {
            // For example "EXTRA_M" allows MEDIUM_RECTANGLE and FLUID, while a missing or unknown
            // tvg_pos gets BANNER and LARGE_BANNER.
            when (tvgPos) {
                "HOME1_M" -> googleAdView.setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER, AdSize.FLUID)
                "EXTRA" -> googleAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                "EXTRA_M" -> googleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
                else -> googleAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
            }
        } else {
            googleAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
        }
        if (!testMode) {
            requestConfiguration.setTestDeviceIds(testDevices)
        }
        if (builder != null) {
            AdRequestHelper.addCustomTargeting(customTargeting, builder)
        }
        if (builder != null) {
            AdRequestHelper.setPublisherId(globoId, builder)
        }
        if (builder != null) {
            // The request is sent before the listener is assigned below.
            googleAdView.loadAd(builder.build())
        }
        googleAdView.adListener = AdRequestHelper.createAdListener(onError, onAdLoaded, googleAdView, testMode)
    }

    /**
     * Missing text or image assets become null through the safe calls, and the two lambdas defer
     * impression and click reporting to the caller, with clicks reported against the "TITULO"
     * asset.
     */
    private fun buildNativeAd(nativeAd: AdCallback, nativeCustomFormatAd: NativeCustomFormatAd) {
        nativeAd.onAdLoaded(
            NativeCustomAdData(
                title = nativeCustomFormatAd.getText("TITULO")?.toString(),
                subtitle = nativeCustomFormatAd.getText("SUBTITULO")?.toString(),
                color = nativeCustomFormatAd.getText("COR")?.toString(),
                imageUri = nativeCustomFormatAd.getImage("IMAGEM")?.uri,
                logoUri = nativeCustomFormatAd.getImage("LOGO")?.uri,
                recordImpression = {
                    nativeCustomFormatAd.recordImpression()
                },
                performClick = {
                    nativeCustomFormatAd.performClick("TITULO")
                }

            )
        )
    }

    /**
     * Lets native load failures reach AdCallback as a numeric code plus a name.
     */
    class ErrorForwardingListener(private val callback: AdCallback) : AdListener() {
        override fun onAdFailedToLoad(errorCode: LoadAdError) {
            // Maps the SDK error code to its name
            val errorDescription = when(errorCode.code) {
                // For example code 3 gives "ERROR_CODE_NO_FILL", while any code outside 0 to 3
                // gives an empty description.
                0 -> "ERROR_CODE_INTERNAL_ERROR"
                1 -> "ERROR_CODE_INVALID_REQUEST"
                2 -> "ERROR_CODE_NETWORK_ERROR"
                3 -> "ERROR_CODE_NO_FILL"
                else -> ""
            }

            callback.onError(errorCode.code, errorDescription)
        }
    }

    /**
     * Uses the same ad unit path normalization as the banner loaders, but loads through AdLoader
     * and delivers through AdCallback instead of View callbacks.
     */
    fun loadNativeAd(
        context: Context,
        adAccountId: String,
        adUnitId: String,
        globoId: String,
        customTargeting: HashMap<String, String>,
        callback: AdCallback
    ) {
        val loaderBuilder = AdLoader.Builder(context, adUnitId.removePrefix("/${adAccountId}/").let { "/${adAccountId}/$it" })

        // Runs for each loaded custom format ad and converts it into NativeCustomAdData for the
        // callback.
        val onCustomTemplateAdLoadedListener = { nativeCustomFormatAd: NativeCustomFormatAd ->
            buildNativeAd(callback, nativeCustomFormatAd)
        }

        val request = AdManagerAdRequest.Builder()
        // This request carries no Welredor targeting, unlike the banner paths, so it loads even
        // without a Welredor instance.
        AdRequestHelper.addCustomTargeting(customTargeting, request)
        // The targeting and publisher ID must be on the builder before request.build() below,
        // since the built request is what gets loaded.
        AdRequestHelper.setPublisherId(globoId, request)
        // No custom click listener is passed, and returning image URLs lets buildNativeAd read
        // each image's uri.
        val adLoader = loaderBuilder.forCustomFormatAd("10158493", onCustomTemplateAdLoadedListener, null)
            .withAdListener(ErrorForwardingListener(callback))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(true)
                    .build()
            )
            .build()

        // Failures go to ErrorForwardingListener and successes to buildNativeAd.
        adLoader.loadAd(request.build())

    }

    /**
     * Stops the auto refresh of every unit added by loadBanner, then empties the list so a later call does not
     * repeat it.
     */
    fun destroyBanners() {
        // Stopping refresh does not touch the AdManagerAdViews, which the caller still holds.
        loadedUnits.forEach {
            it.stopAutoRefresh()
        }
        loadedUnits.clear()
    }
}
