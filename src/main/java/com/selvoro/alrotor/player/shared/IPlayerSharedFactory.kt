/*
 * Declares one contract for obtaining player rollout use cases and the remote config service.
 */
package com.selvoro.alrotor.player.shared

import com.selvoro.alrotor.player.shared.domain.usecase.rollout.IExecutePlaybackRolloutUseCase
import com.selvoro.alrotor.player.shared.domain.usecase.rollout.IRegisterPlaybackConversionUseCase
import com.selvoro.alrotor.player.shared.service.IRemoteConfigService

interface IPlayerSharedFactory {
    fun createExecutePlaybackRolloutUseCase(): IExecutePlaybackRolloutUseCase
    fun createRegisterPlaybackConversionUseCase(): IRegisterPlaybackConversionUseCase
    /**
     * This is a property rather than a create method, so one service instance can be shared.
     */
    val remoteConfigService: IRemoteConfigService
}
