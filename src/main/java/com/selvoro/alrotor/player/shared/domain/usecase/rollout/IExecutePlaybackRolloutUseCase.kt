/*
 * Contract for turning a product name into playback rollout info; ExecutePlaybackRolloutUseCase
 * fulfils it through BaseUseCase's invoke.
 */
package com.selvoro.alrotor.player.shared.domain.usecase.rollout

import com.selvoro.alrotor.player.shared.domain.model.rollout.PlaybackRolloutInfo
import com.selvoro.alrotor.player.shared.domain.usecase.UseCaseResult

interface IExecutePlaybackRolloutUseCase {

    suspend operator fun invoke(productName: String): UseCaseResult<PlaybackRolloutInfo>
}
