package com.selvoro.globoshortz.advertise

import app.ads.NativeAdConfig
import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.e_2
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.gms.ads.v
import logging.Logger
import app.ads2.b_2

/**
 * Single shared instance created lazily on first access; the private constructor prevents other
 * instances.
 */
class AdManager private constructor() {
    companion object {
        val instance: AdManager by lazy { AdManager() }
    }

    /**
     * Set only inside the completion callback, so loadAd calls made before initialization finishes
     * do nothing.
     */
    private var initialized = false

    fun initialize(context: Context, onComplete: (() -> Unit)?) {
        // Once initialized, later calls just invoke onComplete right away.
        if (initialized) {
            onComplete?.invoke()
            return
        }

        MobileAds.b(context) {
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
        // Returns silently, so neither onSuccess nor onError fires for this call.
        if (!initialized) {
            return
        }

        val builder = e_2.a_2(context, config.adUnit)
            .d(AdLoadFailureListener(onError))

        // Registrar todos os TemplateIds para este AdUnit
        config.templateIds.forEach { templateId ->
            builder.b(
                templateId,
                { custom -> onSuccess(custom) },
                null
            )
        }

        val videoOptions = v.a_2()
            .d(false)
            .b(false)
            .c(true)
            .a()

        val adOptions = b_2.a_2()
            .h(videoOptions)
            .a()

        val adLoader = builder
            .e(adOptions)
            .a()

        val adRequest = AdManagerAdRequest.Builder()
            .addCustomTargeting("tvg_pos", "zalnoza")
            .addCustomTargeting("ambient", "app")
            .build()
        
        // Exceptions thrown while starting the request go to onError here; failures reported later
        // go through AdLoadFailureListener.
        try {
            adLoader.b(adRequest)
        } catch (e: Exception) {
            Logger.instance.logError(e, "Erro ao fazer requisição do anúncio. AdUnit: ${config.adUnit}")
            onError("Erro interno ao carregar anúncio: ${e.message}")
        }
    }

    // Método auxiliar para obter imagem como Drawable
    fun getImageDrawable(nativeCustomFormatAd: NativeCustomFormatAd): Drawable? {
        return try {
            // Returns the first drawable found, checking BACKGROUND_IMAGE, then image, then icon.
            // Returns null if none exists or a lookup throws.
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
        return try {
            // A null media content counts as no video.
            nativeCustomFormatAd.getMediaContent()?.a() == true
        } catch (e: Exception) {
            Logger.instance.logError(e, "Erro ao verificar conteúdo de vídeo")
            false
        }
    }
}
