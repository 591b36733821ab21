/*
 * Exposes the feature's Koin bindings so a host app can load them.
 */
package com.selvoro.transfermarket.di

import org.koin.core.module.Module

object TransferMarketSDK {
    val modules: Module get() = dataModule
}
