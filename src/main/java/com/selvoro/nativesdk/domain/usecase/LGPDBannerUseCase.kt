/*
 * Runs the repository call on the IO dispatcher and returns its result.
 */
package com.selvoro.nativesdk.domain.usecase

import com.selvoro.nativesdk.data.entity.LGPDResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.LGPDBannerRepository

class LGPDBannerUseCase(
    private val repository: LGPDBannerRepository
) {
    /**
     * Holds the latest result; each call overwrites it before returning it.
     */
    private var response: LGPDResponse? = null

    suspend operator fun invoke(): LGPDResponse? {
        withContext(Dispatchers.IO) {
            response = repository.callService()
        }
        return response
    }
}
