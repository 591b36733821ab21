package nativeads

import app.ads2.NativeAdOptions
import android.content.Context
import com.selvoro.rentenex.ui.databinding.ViewHolderAdBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface NativeAdBuilder {

    companion object {
        lateinit var instance: NativeAdBuilder
        /**
         * Must run before anything reads instance, because reading the lateinit property earlier
         * throws. Every request built here carries the custom targeting pair tvg_pos=ZALNOZA, and
         * the same request is reused for every load.
         */
        fun initialize(context: Context) {
            val adRequest = AdManagerAdRequest.Builder()
                .addCustomTargeting("tvg_pos", "ZALNOZA")
                .build()
            instance = NativeAdBuilderImpl(adRequest).withContext(context)
        }
    }

    fun configure(build: NativeAdBuilder.() -> Unit): NativeAdBuilder
    fun setAdListener(listener: AdListener)
    fun NativeAdBuilder.setAdOptions(options: NativeAdOptions)
    fun setCloseListener(close: () -> Unit)
    fun setTemplateIds(ids: List<String>)
    fun NativeAdBuilder.load(
        adUnit: String,
        onSuccess: (NativeAd) -> Unit,
        onCustomSuccess: (NativeCustomFormatAd) -> Unit
    )

    fun NativeAdBuilder.bindNativeAd(binding: ViewHolderAdBinding, ad: NativeAd)

    fun NativeAdBuilder.bindCustomAd(binding: ViewHolderAdBinding, ad: NativeCustomFormatAd)

}
