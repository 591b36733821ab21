/*
 * Declares Koin bindings for a menu view model and the navigation wrapper it receives. The wrapper
 * is registered under a string qualifier, and the view model asks for it by that same qualifier,
 * so changing one without the other breaks resolution.
 */
package com.selvoro.menu.di

import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.navigation.utils.NavigatorWrapper
import com.selvoro.core.survey.SurveyManager
import com.selvoro.menu.MenuViewModel
import com.selvoro.menu.NavigatorWrapperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

private const val NAVIGATION_WRAPPER_MENU = "NAVIGATION_WRAPPER_MENU"

val menuModule = module {

    viewModel {
        MenuViewModel(
            get<NavigatorWrapper>(named(NAVIGATION_WRAPPER_MENU)),
            androidContext(),
            get<CustomDimensionUseCase>(),
            get<SurveyManager>()
        )
    }

    // A factory builds a new wrapper on every lookup rather than sharing one.
    factory<NavigatorWrapper>(named(NAVIGATION_WRAPPER_MENU)) {
        NavigatorWrapperImpl(get<Navigator>(), androidContext())
    }
}
