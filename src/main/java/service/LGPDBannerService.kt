package service

import com.selvoro.nativesdk.data.entity.LGPDResponse

/**
 * Fetches the privacy (LGPD) banner's data from its server.
 */
interface LGPDBannerService {
    suspend fun fetchLgpdBanner(): LGPDResponse?
}
