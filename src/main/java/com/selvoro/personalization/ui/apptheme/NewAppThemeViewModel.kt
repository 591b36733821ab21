/*
 * Exposes the stored app theme and a way to change it, passing both straight through to
 * NewAppThemeUseCase.
 */
package com.selvoro.personalization.ui.apptheme

import androidx.lifecycle.ViewModel

import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.utils.AppThemeOption

import kotlinx.coroutines.flow.Flow

class NewAppThemeViewModel(
    private val newAppThemeUseCase: NewAppThemeUseCase,
) : ViewModel() {

    /**
     * Each read calls the use case again, so it may return a different Flow object every time.
     */
    val appTheme: Flow<String>
        get() = newAppThemeUseCase.getAppTheme()

    /**
     * Suspends until the use case finishes, so it must be called from a coroutine.
     */
    suspend fun saveAndApplyTheme(option: AppThemeOption) {
        newAppThemeUseCase.saveAndApplyTheme(option)
    }
}
