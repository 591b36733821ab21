/*
 * Builds the watch DTO mapper chain: the team mapper feeds the event mapper, and that feeds the
 * top-level mapper. Scope and parameters are unused.
 */
package com.selvoro.data.di

import com.selvoro.data.features.watch.mappers.WatchDtoMapper
import com.selvoro.data.features.watch.mappers.WatchEventDtoMapper
import com.selvoro.data.features.watch.mappers.WatchTeamDtoMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WatchDtoMapperFactory : (Scope, DefinitionParameters) -> WatchDtoMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WatchDtoMapper {
        return WatchDtoMapper(WatchEventDtoMapper(WatchTeamDtoMapper()))
    }
}
