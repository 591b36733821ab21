/*
 * Contract for reporting a conversion for a playback rollout experiment;
 * RegisterPlaybackConversionUseCase fulfils it through BaseUseCase's inherited invoke.
 */
package com.selvoro.alrotor.player.shared.domain.usecase.rollout

import com.selvoro.alrotor.player.shared.domain.model.rollout.PlaybackRolloutExperiment
import com.selvoro.alrotor.player.shared.domain.usecase.UseCaseResult

interface IRegisterPlaybackConversionUseCase {

    suspend operator fun invoke(
        experiment: PlaybackRolloutExperiment
    ): UseCaseResult<Unit>
}
