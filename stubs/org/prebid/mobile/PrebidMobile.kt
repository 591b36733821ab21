// Stand-in for Prebid Mobile, which no registry serves: keeps the Prebid Server host and account,
// and ad units that ask for demand. No Prebid Server can be reached, so a demand fetch with an
// account finds no bids and leaves the ad request as it is.
package org.prebid.mobile

import android.content.Context
import org.prebid.mobile.api.data.InitializationStatus

enum class Host(val hostUrl: String) {
    APPNEXUS("https://mobile.adnxs.com/openrtb2/auction"),
    RUBICON("https://prebid-server.rubiconproject.com/openrtb2/auction"),
}

enum class ResultCode { SUCCESS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, INVALID_SIZE, NETWORK_ERROR, NO_BIDS, PREBID_SERVER_ERROR }

object PrebidMobile {
    @Volatile
    var prebidServerHost: Host = Host.APPNEXUS
        private set

    @Volatile
    var prebidServerAccountId: String = ""
        private set

    @JvmStatic
    fun setPrebidServerHost(host: Host) {
        prebidServerHost = host
    }

    @JvmStatic
    fun setPrebidServerAccountId(accountId: String) {
        prebidServerAccountId = accountId
    }

    /** Without an account id the SDK can't be used. */
    @JvmStatic
    fun initializeSdk(context: Context, listener: (InitializationStatus) -> Unit) {
        listener(if (prebidServerAccountId.isEmpty()) InitializationStatus.FAILED else InitializationStatus.SUCCEEDED)
    }
}

open class AdUnit(val configId: String) {
    var autoRefreshIntervalMillis = 0
        private set

    /** Intervals under 30 seconds are not allowed; 0 turns refreshing off. */
    fun setAutoRefreshInterval(millis: Int) {
        if (millis == 0 || millis >= MIN_AUTO_REFRESH_MILLIS) autoRefreshIntervalMillis = millis
    }

    fun stopAutoRefresh() {
        autoRefreshIntervalMillis = 0
    }

    /** request: the ad request (builder) that would get the bids' targeting keywords. */
    fun fetchDemand(request: Any, listener: (ResultCode) -> Unit) {
        listener(
            when {
                PrebidMobile.prebidServerAccountId.isEmpty() -> ResultCode.INVALID_ACCOUNT_ID
                configId.isEmpty() -> ResultCode.INVALID_CONFIG_ID
                !hasValidSize() -> ResultCode.INVALID_SIZE
                else -> ResultCode.NO_BIDS
            }
        )
    }

    protected open fun hasValidSize() = true

    companion object {
        private const val MIN_AUTO_REFRESH_MILLIS = 30000
    }
}

class BannerAdUnit(configId: String, val width: Int, val height: Int) : AdUnit(configId) {
    override fun hasValidSize() = width > 0 && height > 0
}
