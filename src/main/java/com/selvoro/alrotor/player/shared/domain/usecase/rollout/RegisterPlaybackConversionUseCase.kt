/*
 * Reports a conversion for a playback rollout experiment: the domain experiment is mapped to the
 * AB client's own type and passed to registerConversion. A Success response yields Unit, while an
 * Error response is rethrown as PlaybackRolloutException so BaseUseCase returns it as Error.
 */
package com.selvoro.alrotor.player.shared.domain.usecase.rollout

import com.selvoro.ab.client.sdk.GloboAB
import com.selvoro.ab.client.sdk.api.GloboABResponse
import com.selvoro.alrotor.player.shared.domain.model.rollout.PlaybackRolloutExperiment
import com.selvoro.alrotor.player.shared.domain.usecase.BaseUseCase
import com.selvoro.alrotor.player.shared.exception.PlaybackRolloutException
import com.selvoro.alrotor.player.shared.mapper.GloboABExperimentMapper

class RegisterPlaybackConversionUseCase(
    private val globoAB: GloboAB,
    private val abExperimentMapper: GloboABExperimentMapper = GloboABExperimentMapper()
) : BaseUseCase<PlaybackRolloutExperiment, Unit>(), IRegisterPlaybackConversionUseCase {

    override suspend fun execute(experiment: PlaybackRolloutExperiment) {
        val globoABExperiment = abExperimentMapper(experiment)
        val response = globoAB.registerConversion(globoABExperiment)
        // Only the response's type matters here; any payload in Success is ignored.
        when(response) {
            is GloboABResponse.Success -> {}

            is GloboABResponse.Error -> {
                throw PlaybackRolloutException("Globo AB register conversion error: ${response.message}")
            }
        }
    }
}
