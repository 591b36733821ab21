/*
 * Decides whether a product is in a playback rollout: it reads an experiment key from remote
 * config under a per-product name, calls the AB client's sorting with that key, and maps the
 * returned data into PlaybackRolloutInfo. An Error response or a Success without data is thrown as
 * PlaybackRolloutException, which BaseUseCase turns into an Error result.
 */
package com.selvoro.alrotor.player.shared.domain.usecase.rollout

import com.selvoro.ab.client.sdk.GloboAB
import com.selvoro.ab.client.sdk.api.GloboABResponse
import com.selvoro.alrotor.player.shared.data.remoteconfig.IRemoteConfigRepository
import com.selvoro.alrotor.player.shared.domain.model.rollout.PlaybackRolloutInfo
import com.selvoro.alrotor.player.shared.domain.usecase.BaseUseCase
import com.selvoro.alrotor.player.shared.exception.PlaybackRolloutException
import com.selvoro.alrotor.player.shared.mapper.PlaybackRolloutExperimentMapper

class ExecutePlaybackRolloutUseCase(
    private val globoAB: GloboAB,
    private val remoteConfigRepository: IRemoteConfigRepository,
    private val experimentMapper: PlaybackRolloutExperimentMapper = PlaybackRolloutExperimentMapper()
) : BaseUseCase<String, PlaybackRolloutInfo>(), IExecutePlaybackRolloutUseCase {

    override suspend fun execute(parameters: String): PlaybackRolloutInfo {
        // No remote config or no key for this product means not in rollout, returned as Success
        // rather than Error.
        val experimentKey = getExperimentKeyByProduct(parameters)
            ?: return PlaybackRolloutInfo(isProductInRollout = false)

        val response = globoAB.sorting(experimentKey, false)
        return when (response) {
            is GloboABResponse.Success -> {
                val data = response.data ?: throw PlaybackRolloutException("Globo AB sorting without data")
                PlaybackRolloutInfo(isProductInRollout = true, playbackRolloutExperiment = experimentMapper(data))
            }

            is GloboABResponse.Error -> {
                throw PlaybackRolloutException("Globo AB sorting error: ${response.message}")
            }
        }
    }

    /**
     * Builds the key by lowercasing the product name, so "Vod" looks up playback-rollout-vod.
     */
    private fun getExperimentKeyByProduct(productName: String): String? =
        remoteConfigRepository.getRemoteConfig()
            ?.findValue("$EXPERIMENT_CONFIG_KEY_PREFIX${productName.lowercase()}")

    private companion object {
        const val EXPERIMENT_CONFIG_KEY_PREFIX = "playback-rollout-"
    }
}
