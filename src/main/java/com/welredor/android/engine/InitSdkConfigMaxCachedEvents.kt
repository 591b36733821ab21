/*
 * Reads the optional maxCachedEvents limit from the SDK configuration; the result is null when the
 * configuration does not set it.
 */
package com.welredor.android.engine

import com.welredor.android.config.api.model.SdkConfiguration

internal object InitSdkConfigMaxCachedEvents : (SdkConfiguration) -> Int? {

    override fun invoke(it: SdkConfiguration): Int? {
        return it.maxCachedEvents
    }
}
