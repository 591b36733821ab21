/*
 * Extracts the nullable maxCachedEvents setting from an SdkConfiguration; this is identical to
 * InitSdkConfigMaxCachedEvents.
 */
package com.welredor.android.engine

import com.welredor.android.config.api.model.SdkConfiguration

internal object SdkConfigMaxCachedEvents : (SdkConfiguration) -> Int? {

    override fun invoke(it: SdkConfiguration): Int? {
        return it.maxCachedEvents
    }
}
