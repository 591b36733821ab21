/*
 * Loads a touch point ad as a custom native format ad and turns its assets into a
 * TouchPointDomain. setTouchPointAd builds a request with the optional globoId and the commercial
 * targeting, picks the QA or production template from the ad unit, and starts the load. On success
 * each asset is read by key and handed to onSuccess, together with callbacks that record the
 * impression and the click on that same ad object. On failure the numeric load error code is
 * mapped to a fixed name and passed to onError.
 */
package com.selvoro.touchpoint.ads

import android.content.Context
import com.selvoro.touchpoint.TouchPointBanner
import com.selvoro.touchpoint.domain.model.TouchPointDomain
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import app.ads2.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dortavik.commercial.ads.utils.GoogleAdsUtils
import kotlin.text.prependIndent

internal object GoogleAdsTouchPoint {

    /**
     * getTemplate uses the QA template only for QA_AD_UNIT and the production template for every
     * other ad unit.
     */
    private const val TOUCHPOINT_TEMPLATE_ID_PRD = "12048525"
    private const val TOUCHPOINT_TEMPLATE_ID_QA = "12048795"
    /**
     * This is compared with the unprefixed ad unit id, so callers pass the QA path without the
     * account prefix.
     */
    const val QA_AD_UNIT = "Testes/Validacao/TouchPoint"

    /**
     * This is added in front of every ad unit id before loading.
     */
    private const val AD_ACCOUNT_ID = "95377733"

    /**
     * These are the asset keys read from the custom format ad, and TITULO is also the asset named
     * when a click is performed.
     */
    private const val TITULO = "TITULO"
    private const val COR_BOTAO_LINK = "COR_BOTAO_E_LINK_CURSOR"
    private const val COR_LINK = "COR_LINK"
    private const val MARCA = "MARCA"
    private const val LOGO_COLAPSADO_MONO = "LOGO_COLAPSADO_MONO"
    private const val LOGO_COLAPSADO = "LOGO_COLAPSADO"
    private const val LOGO_EXPANDIDO = "LOGO_EXPANDIDO"
    private const val TEXTO_COLAPSADO = "TEXTO_COLAPSADO"
    private const val TEXTO_CTA = "TEXTO_CTA"
    private const val TEXTO_EXPANDIDO = "TEXTO_EXPANDIDO"
    private const val TIPO = "TIPO"
    private const val CLICK_PIXEL_URL = "CLICK_PIXEL_URL"
    private const val PIXEL_IMPRESSION_URL = "PIXEL_IMPRESSION_URL"
    private const val FEATURE_IMAGE = "FEATURE_IMAGE"
    private const val LOGO_MONO = "LOGO_MONO"

    /**
     * These are the names passed to onError for load error codes 0 to 3.
     */
    private const val ERROR_CODE_INTERNAL_ERROR = "ERROR_CODE_INTERNAL_ERROR"
    private const val ERROR_CODE_INVALID_REQUEST = "ERROR_CODE_INVALID_REQUEST"
    private const val ERROR_CODE_NETWORK_ERROR = "ERROR_CODE_NETWORK_ERROR"
    private const val ERROR_CODE_NO_FILL = "ERROR_CODE_NO_FILL"

    /**
     * This is sent to onError for any other error code.
     */
    private const val BLANK = ""

    fun setTouchPointAd(
        context: Context,
        adUnitId: String,
        globoId: String?,
        commercial: TouchPointBanner.Commercial?,
        onSuccess: (TouchPointDomain) -> (Unit),
        onError: (errorMessage: String) -> (Unit)
    ) {

        // For a single-line id such as Testes/Validacao/TouchPoint, prependIndent yields
        // /95377733/Testes/Validacao/TouchPoint.
        val adLoader = AdLoader.Builder(context, adUnitId.prependIndent("/$AD_ACCOUNT_ID/"))
        val admanagerBuilder = AdManagerAdRequest.Builder()
        // Targeting is only added to the builder here, and the request is built in the final
        // loadAd call, so every setter must run before that call.
        setGloboId(admanagerBuilder, globoId)
        GoogleAdsUtils.setCustomTargetingEntries(admanagerBuilder, commercial?.commercialCustomTargeting)
        GoogleAdsUtils.setTargetSegments(admanagerBuilder, commercial?.commercialSegments)

        // The template is chosen from the raw adUnitId, not the prefixed path, and the null
        // argument registers no custom click listener.
        adLoader.forCustomFormatAd(getTemplate(adUnitId), { nativeCustomFormatAd: NativeCustomFormatAd ->
            val title = nativeCustomFormatAd.getText(TITULO)?.toString()
            val buttonAndLinkColor = nativeCustomFormatAd.getText(COR_BOTAO_LINK)?.toString()
            val linkColor = nativeCustomFormatAd.getText(COR_LINK)?.toString()
            val brandName = nativeCustomFormatAd.getText(MARCA)?.toString()
            val collapsedText = nativeCustomFormatAd.getText(TEXTO_COLAPSADO)?.toString()
            val ctaText = nativeCustomFormatAd.getText(TEXTO_CTA)?.toString()
            val expandedText = nativeCustomFormatAd.getText(TEXTO_EXPANDIDO)?.toString()
            val type = nativeCustomFormatAd.getText(TIPO)?.toString()
            val clickPixelUrl = nativeCustomFormatAd.getText(CLICK_PIXEL_URL)?.toString()
            val featureImage = nativeCustomFormatAd.getImage(FEATURE_IMAGE)?.uri?.toString()
            val impressionPixelUrl = nativeCustomFormatAd.getText(PIXEL_IMPRESSION_URL)?.toString()
            val logoCollapsed = nativeCustomFormatAd.getImage(LOGO_COLAPSADO)?.uri.toString()
            val logoCollapsedMono = nativeCustomFormatAd.getImage(LOGO_COLAPSADO_MONO)?.uri.toString()
            val logoExpanded = nativeCustomFormatAd.getImage(LOGO_EXPANDIDO)?.uri.toString()

            // The impression and click lambdas keep a reference to this ad, so the UI can report
            // both later, and the click is attributed to the TITULO asset.
            onSuccess(
                TouchPointDomain(
                    title = title,
                    buttonColorLink = buttonAndLinkColor,
                    colorLink = linkColor,
                    brand = brandName,
                    logoMono = logoCollapsed,
                    collapsedLogoMono = logoCollapsedMono,
                    collapsedText = collapsedText,
                    ctaText = ctaText,
                    expandedText = expandedText,
                    type = type,
                    pixelImpressionUrl = impressionPixelUrl,
                    clickPixelUrl = clickPixelUrl,
                    featureImage = featureImage,
                    expandedLogo = logoExpanded,
                    recordImpression = {
                        nativeCustomFormatAd.recordImpression()
                    },
                    performClick = {
                        nativeCustomFormatAd.performClick(TITULO)
                    }
                )
            )
        }, null)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    onError(
                        when (errorCode.code) {
                            // For example, a LoadAdError with code 3 reaches onError as
                            // ERROR_CODE_NO_FILL, while code 4 reaches it as an empty string.
                            0 -> ERROR_CODE_INTERNAL_ERROR
                            1 -> ERROR_CODE_INVALID_REQUEST
                            2 -> ERROR_CODE_NETWORK_ERROR
                            3 -> ERROR_CODE_NO_FILL
                            else -> BLANK
                        }
                    )
                }

            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(true)
                    .build()
            )
            .build().loadAd(admanagerBuilder.build())

    }

    /**
     * A null globoId leaves the request untouched; otherwise the id and the builder are handed to
     * GoogleAdsUtils.verifyGloboId.
     */
    private fun setGloboId(adRequestBuilder: AdManagerAdRequest.Builder, globoId: String?) {
        globoId?.let {
            GoogleAdsUtils.verifyGloboId(globoId, adRequestBuilder)
        }
    }

    /**
     * Only an exact match with QA_AD_UNIT returns the QA template, and any other id, even a
     * similar QA path, gets the production one.
     */
    private fun getTemplate(adUnitId: String): String {
        return if (adUnitId == QA_AD_UNIT) TOUCHPOINT_TEMPLATE_ID_QA else TOUCHPOINT_TEMPLATE_ID_PRD
    }
}
