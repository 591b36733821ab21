package com.selvoro.globoshortz.advertise

import com.google.android.gms.ads.AdListener as c_2
import com.google.android.gms.ads.LoadAdError as k

/**
 * Turns a load failure into one text message for the caller's onError.
 */
class AdLoadFailureListener(private val onError: (String) -> Unit) : c_2() {
    override fun onAdFailedToLoad(loadAdError: k) {
        onError("Failed to load ad: ${loadAdError.message} (Code: ${loadAdError.code})")
    }
}
