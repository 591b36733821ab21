/*
 * Registers one shared ZalnozaDataProvider in Koin, built with a use case from
 * RenteNexUseCaseProvider.
 */
package com.selvoro.videoshortz.shortznative.di

import analytics3.RenteNexUseCaseProvider
import com.selvoro.videoshortz.shortznative.data.ZalnozaDataProvider
import org.koin.dsl.module

val videoZalnozaModule = module {
    single { ZalnozaDataProvider(getRenteNexUseCase = RenteNexUseCaseProvider.INSTANCE.createUseCase()) }
}
