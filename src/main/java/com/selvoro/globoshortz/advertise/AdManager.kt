/*
 * Keeps one shared manager that starts the Mobile Ads SDK once, then loads native custom-format
 * ads for an ad unit config. Callers must call initialize and wait for its callback, since loadAd
 * does nothing before that. Results come back only through the onSuccess and onError callbacks.
 * The two helpers read an already loaded ad and turn any thrown exception into a logged null or
 * false.
 */
package com.selvoro.globoshortz.advertise

import app.ads.NativeAdConfig
import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.gms.ads.VideoOptions
import logging.Logger
import app.ads2.NativeAdOptions

class AdManager private constructor() {
    companion object {
        /**
         * Created lazily on first access. getInstance returns this same object and is exposed to
         * Java as sharedInstance.
         */
        val instance: AdManager by lazy { AdManager() }

        @JvmName("sharedInstance")
        fun getInstance(): AdManager = instance
    }

    /**
     * Set only inside the SDK completion callback, so it stays false while initialization is still
     * running.
     */
    private var initialized = false

    fun initialize(context: Context, onComplete: (() -> Unit)?) {
        // Repeat calls skip the SDK and run the callback at once.
        if (initialized) {
            onComplete?.invoke()
            return
        }

        MobileAds.initialize(context) {
            initialized = true
            onComplete?.invoke()
        }
    }

    fun loadAd(
        context: Context,
        config: NativeAdConfig,
        onSuccess: (NativeCustomFormatAd) -> Unit,
        onError: (String) -> Unit
    ) {
        // Before initialization completes, no request is made and neither callback is called.
        if (!initialized) {
            return
        }

        // Load failures reach onError through AdLoadFailureListener, and every template id below
        // shares the same onSuccess.
        val builder = AdLoader.Builder(context, config.adUnit)
            .withAdListener(AdLoadFailureListener(onError))

        // Registrar todos os TemplateIds para este AdUnit
        config.templateIds.forEach { templateId ->
            builder.forCustomFormatAd(
                templateId.toString(),
                { custom -> onSuccess(custom) },
                null
            )
        }

        // Video starts with sound, does not expand on click, and asks for custom playback
        // controls.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .setClickToExpandRequested(false)
            .setCustomControlsRequested(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        val adLoader = builder
            .withNativeAdOptions(adOptions)
            .build()

        // Every request carries the same two fixed custom targeting pairs.
        val adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting("tvg_pos", "zalnoza")
            .addCustomTargeting("ambient", "app")
            .build()
        
        // Only exceptions thrown synchronously by loadAd are caught here. Load failures reported
        // later arrive through the listener instead.
        try {
            adLoader.loadAd(adRequest)
        } catch (e: Exception) {
            Logger.instance.logError(e, "Erro ao fazer requisição do anúncio. AdUnit: ${config.adUnit}")
            onError("Erro interno ao carregar anúncio: ${e.message}")
        }
    }

    // Método auxiliar para obter imagem como Drawable
    fun getImageDrawable(nativeCustomFormatAd: NativeCustomFormatAd): Drawable? {
        // Tries the image assets in the order BACKGROUND_IMAGE, image, icon, and returns the first
        // drawable found. Returns null when none exists or reading throws.
        return try {
            nativeCustomFormatAd.getImage("BACKGROUND_IMAGE")?.drawable
                ?: nativeCustomFormatAd.getImage("image")?.drawable
                ?: nativeCustomFormatAd.getImage("icon")?.drawable
        } catch (e: Exception) {
            Logger.instance.logError(e, "Erro ao obter drawable da imagem")
            null
        }
    }

    // Método auxiliar para verificar se o anúncio tem conteúdo de vídeo
    fun hasVideo(nativeCustomFormatAd: NativeCustomFormatAd): Boolean {
        // Returns false when there is no media content, when it has no video, or when the check
        // throws.
        return try {
            nativeCustomFormatAd.getMediaContent()?.hasVideoContent() == true
        } catch (e: Exception) {
            Logger.instance.logError(e, "Erro ao verificar conteúdo de vídeo")
            false
        }
    }
}
