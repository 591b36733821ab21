/*
 * Points SDK classes at the private Koin application that FeedSDK builds.
 */
package com.dortavik.feedcore.core.di

import org.koin.core.Koin
import org.koin.core.KoinComponent

interface FeedKoinComponent : KoinComponent {
    override fun getKoin(): Koin = FeedSDK.get().koin
}
