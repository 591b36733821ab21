/*
 * Points implementers' dependency lookups at the menu SDK's isolated Koin.
 */
package com.selvoro.menu.di

import org.koin.core.Koin
import org.koin.core.KoinComponent

interface MenuKoinComponent : KoinComponent {

    override fun getKoin(): Koin = MenuSDK.get().koin

}
