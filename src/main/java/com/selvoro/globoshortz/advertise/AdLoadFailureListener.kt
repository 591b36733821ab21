/*
 * Wraps an error callback as an ad listener, turning each failed load into one message carrying
 * the error text and code.
 */
package com.selvoro.globoshortz.advertise

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadFailureListener(private val onError: (String) -> Unit) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        onError("Failed to load ad: ${loadAdError.message} (Code: ${loadAdError.code})")
    }
}
