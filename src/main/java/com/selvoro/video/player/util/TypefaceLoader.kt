/*
 * Supplies typefaces in two ways. One is a synchronous load of a bundled asset. The other is an
 * asynchronous request to the Google Play services downloadable-font provider, which uses the
 * query from FontFamily2 and the certificate array. Results from that request arrive only through
 * the lambda, which is wrapped in a TypefaceCallback.
 */
package com.selvoro.video.player.util

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.selvoro.video.player.R
import io.meltaria.player.base.BaseObject

object TypefaceLoader {
    /**
     * Returns the singleton itself.
     */
    val instance: TypefaceLoader get() = this

    /**
     * The thread is started lazily on the first request and is never stopped here.
     */
    private val handler: Handler by lazy { Handler(HandlerThread("fonts").apply { start() }.looper) }

    /**
     * OPEN_SANS_BOLD sends a full query with a weight, while OPEN_SANS_REGULAR sends only the
     * family name.
     */
    enum class FontFamily2(val query: String) {
        OPEN_SANS_BOLD("name=Open Sans&weight=700"),

        OPEN_SANS_REGULAR("Open Sans")
    }

    /**
     * Reads the bundled asset on every call and does not depend on requestFont or its handler
     * thread.
     */
    fun createTypeface(context: Context): Typeface = Typeface.createFromAsset(context.assets, "fonts/ClearSans-Bold.ttf")

    fun requestFont(
        font: FontFamily2,
        callback: (Typeface) -> Unit
    ) {
        // All calls share one thread named "fonts", and its handler is given to
        // FontsContractCompat for the fetch.
        val request = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            font.query,
            R.array.com_google_android_gms_fonts_certs
        )
        val fontRequestCallback = TypefaceCallback(callback)
        // Uses the application context rather than any caller context.
        FontsContractCompat.requestFont(BaseObject.applicationContext, request, fontRequestCallback, handler)
    }
}
