/*
 * Builds ad-loading lambdas that capture the Android context and globoId up front, then take
 * account, unit, targeting and callbacks on each call. Every lambda writes its targeting into the
 * shared AdTargeting object, calls prepare, and then passes the resulting request to GoogleAds.
 * The native variant wraps the caller's two callbacks in a NativeAdListener, flattening the loaded
 * ad into plain values.
 */
package com.dortavik.commercial.ads.googleads

import android.content.Context
import android.view.View
import com.dortavik.commercial.ads.utils.AdTargeting
import errors.AdError
import ad.NativeCustomAd
import java.util.HashMap

object LoadAds {
  /**
   * Returns a function rather than loading right away, so the caller can fire the same configured
   * loader many times with different units and targeting.
   */
  fun getBannerAd(context: Context, globoId: String) =
    {
        adAccountId: String,
        adUnitId: String,
        customTargeting: HashMap<String, String>,
        onError: (AdError) -> Unit,
        onAdLoaded: (View?) -> Unit,
      ->
      AdTargeting.setCustomTargeting(customTargeting)
      AdTargeting.prepare()
      GoogleAds.loadBannerAd(
        context,
        adAccountId,
        adUnitId,
        globoId,
        AdTargeting.getRequest(),
        onError,
        onAdLoaded,
      )
    }

  /**
   * Works the same way as getBannerAd but hands off to loadBannerOdds.
   */
  fun getBannerOdds(context: Context, globoId: String) =
    {
        adAccountId: String,
        adUnitId: String,
        customTargeting: HashMap<String, String>,
        onError: (AdError) -> Unit,
        onAdLoaded: (View?) -> Unit,
      ->
      AdTargeting.setCustomTargeting(customTargeting)
      AdTargeting.prepare()
      GoogleAds.loadBannerOdds(
        context,
        adAccountId,
        adUnitId,
        globoId,
        AdTargeting.getRequest(),
        onError,
        onAdLoaded,
      )
    }

  /**
   * Unlike the banner loaders, success here reports fields rather than a View, and failure passes
   * no error details.
   */
  fun getNativeAd(context: Context, globoId: String) =
    {
        adAccount: String,
        adUnit: String,
        adProperties: HashMap<String, String>,
        onSuccess: (
          adAccountId: String,
          adUnitId: String,
          width: String,
          height: String,
          customTargeting: HashMap<String, String>,
        ) -> Unit,
        onError: () -> Unit,
      ->
      AdTargeting.setCustomTargeting(adProperties)
      AdTargeting.prepare()
      GoogleAds.loadNativeAd(
        context,
        adAccount,
        adUnit,
        globoId,
        AdTargeting.getRequest(),
        object : NativeAdListener {
          override fun onAdLoaded(nativeCustomAd: NativeCustomAd) {
            onSuccess(
              nativeCustomAd.adAccount,
              nativeCustomAd.adUnit,
              nativeCustomAd.width.toString(),
              nativeCustomAd.height.toString(),
              nativeCustomAd.customTargeting,
            )
            // Runs only after onSuccess returns, so an exception thrown in onSuccess skips it.
            nativeCustomAd.onShown.invoke()
          }

          override fun onError(code: Int, errorType: String) {
            super.onError(code, errorType)
            // The code and errorType are not passed on; the caller only learns that loading
            // failed.
            onError()
          }
        },
      )
    }
}
