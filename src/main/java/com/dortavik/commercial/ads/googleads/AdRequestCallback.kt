package com.dortavik.commercial.ads.googleads

import ads.NativeCustomAdData

/**
 * Implementação do callback de anúncio.
 */
internal class AdRequestCallback(
    private val onSuccess: (String, String, String, String, () -> Unit) -> Unit,
    private val onError: () -> Unit,
) :
    AdCallback {
    /**
     * Chamado quando o anúncio é carregado; repassa os dados e registra a impressão.
     */
    override fun onAdLoaded(nativeCustomAd: NativeCustomAdData) {
        // onSuccess runs before the impression is registered, so a throw there skips the
        // impression. performClick is passed on without being invoked.
        onSuccess.invoke(
            nativeCustomAd.title.orEmpty(),
            nativeCustomAd.subtitle.orEmpty(),
            nativeCustomAd.imageUri.toString(),
            nativeCustomAd.logoUri.toString(),
            nativeCustomAd.performClick,
        )
        nativeCustomAd.recordImpression()
    }

    /**
     * Chamado quando ocorre um erro no carregamento.
     */
    override fun onError(errorCode: Int, errorType: String) {
        // The interface default is empty, and the code and type are dropped because the stored
        // onError takes no arguments.
        super.onError(errorCode, errorType)
        onError()
    }
}
