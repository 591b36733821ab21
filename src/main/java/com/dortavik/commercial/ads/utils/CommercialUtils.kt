package com.dortavik.commercial.ads.utils

/**
 * Targeting the host hands to the commercial SDK: the audience segments, kept as a map under
 * "BUNDLE_NAVEGG_SEGMENTS", and the custom key-values sent with every ad request. Both start
 * empty.
 */
object CommercialUtils {
    val naveggSegments: HashMap<String, Any> = hashMapOf("BUNDLE_NAVEGG_SEGMENTS" to HashMap<String, String>())

    val commercialCustomTargeting: HashMap<String, String> = hashMapOf()

    /** Hands the user's session to the ad targeting; it reaches the requests with the next ad. */
    fun updateUser(isLogged: Boolean, glbId: String) = AdTargetingStore.setUserSession(isLogged, glbId)
}
