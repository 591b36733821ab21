package com.selvoro.appsplatform

import com.selvoro.baseviews.MainNavigation
import com.selvoro.data.features.localnotifications.LocalNotificationStyle
import org.koin.dsl.module

val appModule = module {
    factory { LocalNotificationStyle(com.selvoro.feed.R.drawable.ic_ge_logo_small) }
    // Callers must pass socialRouter then reportRouter as injection parameters, in that order.
    factory<MainNavigation> { (socialRouter: (String) -> Unit, reportRouter: (String) -> Unit) ->
        MainNavigationImpl(socialRouter, reportRouter)
    }
}
