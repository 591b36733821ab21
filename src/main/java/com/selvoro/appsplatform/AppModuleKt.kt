package com.selvoro.appsplatform

import com.selvoro.appsplatform.main.PollManager
import com.selvoro.baseviews.MainNavigation
import com.selvoro.data.features.localnotifications.LocalNotificationStyle
import com.selvoro.ge.app.MainNavigationImpl
import org.koin.dsl.module

val appModule = module {
    factory { LocalNotificationStyle(com.selvoro.feed.R.drawable.ic_ge_logo_small) }
    // Callers must pass onSetupToolbarMyTeam then onSetupToolbarMyTeamClickedFromCarousel as injection parameters, in that order.
    factory<MainNavigation> { (onSetupToolbarMyTeam: (String?) -> Unit, onSetupToolbarMyTeamClickedFromCarousel: (String?) -> Unit) ->
        MainNavigationImpl(onSetupToolbarMyTeam, onSetupToolbarMyTeamClickedFromCarousel)
    }
    // A new one for each screen, so each transfer market keeps its own vote's state.
    factory { PollManager() }
}
