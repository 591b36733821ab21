/*
 * Fetches a rail from the repository and, on success, removes invalid videos in place. A rail left
 * empty becomes a failed result, and repository failures pass through unchanged.
 */
package com.selvoro.rentenex.network.domain.usecases

import repository.ShortVideosRepository
import app.shortvideo.model.Rail

internal class GetRenteNexUseCaseImpl(
    private val repository: ShortVideosRepository
) : NetworkRequestUseCase {

    override suspend operator fun invoke(railId: String, tenant: String): Result<Rail> {
        return repository.fetchVideos(railId, tenant).onSuccess { rail ->
            // Keep only valid videos; a rail left without content counts as a failure
            rail.renteNex = rail.renteNex.filter { shortVideo -> shortVideo.isValid() }.toMutableList()
            if (!rail.hasContent()) {
                // onSuccess is inline, so this return leaves invoke and replaces the successful
                // result.
                return Result.failure(Throwable("Rail is not valid"))
            }
        }
    }
}
