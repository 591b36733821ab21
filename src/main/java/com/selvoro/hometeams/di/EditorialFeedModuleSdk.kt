package com.selvoro.hometeams.di

import org.koin.core.module.Module

/**
 * Exposes the same module instance so callers can load it into Koin.
 */
object EditorialFeedModuleSdk {
    val modules: Module
        get() = editorialFeedModule
}
