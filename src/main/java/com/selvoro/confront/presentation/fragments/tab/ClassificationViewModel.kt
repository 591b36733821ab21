/*
 * ViewModel that forwards a URL to the navigator; all of ClassificationFragment's navigation goes
 * through it.
 */
package com.selvoro.confront.presentation.fragments.tab

import androidx.lifecycle.ViewModel
import com.selvoro.confront.navigation.NavigatorWrapperImpl

internal class ClassificationViewModel(
    private val navigator: NavigatorWrapperImpl
) : ViewModel() {

    fun navigateTo(url: String) {
        navigator.navigateToUrl(url)
    }
}
