/*
 * Makes Koin lookups use the search SDK's own container instead of the global one.
 */
package com.selvoro.search.di

import org.koin.core.Koin
import org.koin.core.KoinComponent

interface SearchKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return SearchSDK.get().koin
    }
}
