/*
 * Groups five string constants so other code can reach them as Constants members.
 */
package com.selvoro.core.utils

object Constants {
    const val SHARED_PREF_NAME = "sharedPreferencesSettings"
    const val GLOBO_USER = "globoUser"
    const val HORIZON_HSID = "horizonHsId"
    const val ANONYMOUS_ID = "anonymousId"
    const val ANONYMOUS_ID_PUBLIC_VALUE = "anonymousId_publicvalue"
}
