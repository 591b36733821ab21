/*
 * Suspends until the theme use case's flow emits, then returns that first value as the app theme.
 */
package com.selvoro.player

import androidx.lifecycle.ViewModel
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import kotlinx.coroutines.flow.first

class VideoContentViewModel(
    private val newAppThemeUseCase: NewAppThemeUseCase
): ViewModel() {

    suspend fun getAppTheme() = newAppThemeUseCase.getAppTheme().first()
}
