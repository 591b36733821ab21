/*
 * Exposes the feature's Koin module for a host app to load.
 */
package com.selvoro.ge.ratetheplayers.di

import org.koin.core.module.Module

object GiveYourRatingSDK {
    val modules: Module
        get() = dataModule
}
