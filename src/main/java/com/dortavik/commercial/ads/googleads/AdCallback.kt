/*
 * Native ad callback; implementers must handle loads, while onError defaults to doing nothing.
 */
package com.dortavik.commercial.ads.googleads

import ads.NativeCustomAdData

interface AdCallback {

    fun onAdLoaded(nativeCustomAd: NativeCustomAdData)

    fun onError(errorCode: Int, errorType: String) {
    }
}
