package repository

import com.selvoro.nativesdk.data.entity.LGPDResponse

/**
 * Gives the data of the privacy (LGPD) banner, or null when there is none to show.
 */
interface LGPDBannerRepository {
    suspend fun callService(): LGPDResponse?
}
