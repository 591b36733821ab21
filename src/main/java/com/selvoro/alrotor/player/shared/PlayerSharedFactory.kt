/*
 * Builds the player rollout use cases and the remote config service from one A/B client and one
 * remote config repository, both created with the factory. The rollout use case and the service
 * share that repository, and both use cases share the A/B client.
 */
package com.selvoro.alrotor.player.shared

import com.selvoro.ab.client.sdk.GloboAB
import com.selvoro.ab.client.sdk.GloboABFactory
import com.selvoro.alrotor.player.shared.data.remoteconfig.IRemoteConfigRepository
import com.selvoro.alrotor.player.shared.data.remoteconfig.RemoteConfigRepository
import com.selvoro.alrotor.player.shared.domain.usecase.rollout.ExecutePlaybackRolloutUseCase
import com.selvoro.alrotor.player.shared.domain.usecase.rollout.IExecutePlaybackRolloutUseCase
import com.selvoro.alrotor.player.shared.domain.usecase.rollout.IRegisterPlaybackConversionUseCase
import com.selvoro.alrotor.player.shared.domain.usecase.rollout.RegisterPlaybackConversionUseCase
import com.selvoro.alrotor.player.shared.service.IRemoteConfigService
import com.selvoro.alrotor.player.shared.service.RemoteConfigService

class PlayerSharedFactory : IPlayerSharedFactory {

    private val globoAB: GloboAB = GloboABFactory().create()
    /**
     * This must stay declared above remoteConfigService, because property initializers run in
     * order and the service would otherwise receive it uninitialized.
     */
    private val remoteConfigRepository: IRemoteConfigRepository = RemoteConfigRepository()

    override val remoteConfigService: IRemoteConfigService = RemoteConfigService(remoteConfigRepository)

    /**
     * Returns a new use case on each call, wired to the shared client and repository.
     */
    override fun createExecutePlaybackRolloutUseCase(): IExecutePlaybackRolloutUseCase {
        return ExecutePlaybackRolloutUseCase(globoAB, remoteConfigRepository)
    }

    override fun createRegisterPlaybackConversionUseCase(): IRegisterPlaybackConversionUseCase {
        return RegisterPlaybackConversionUseCase(globoAB)
    }
}
