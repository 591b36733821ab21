package service

import com.selvoro.nativesdk.core.base.ApiProvider
import com.selvoro.nativesdk.data.entity.LGPDResponse

/**
 * Fetches the privacy banner's data through the native SDK's API client.
 */
internal class BannerServiceImpl : ApiProvider(), LGPDBannerService {
    override suspend fun fetchLgpdBanner(): LGPDResponse? = apiClient.callLgpd()
}
