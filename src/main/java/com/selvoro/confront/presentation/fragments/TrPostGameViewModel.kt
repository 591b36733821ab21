/*
 * Exposes a list of EdgeItem plays through lances for observers and passes URL navigation requests
 * on to the navigator.
 */
package com.selvoro.confront.presentation.fragments

import androidx.lifecycle.MutableLiveData
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.navigation.NavigatorWrapperImpl
import com.selvoro.baseviews.BaseViewModel

class TrPostGameViewModel(
    private val navigator: NavigatorWrapperImpl
): BaseViewModel() {

    val lances = MutableLiveData<List<EdgeItem>>()

    fun processPlays(plays: List<EdgeItem>) {
        // postValue allows calls from any thread; observers receive the list later on the main
        // thread.
        lances.postValue(plays)
    }

    fun navigateTo(url: String) {
        navigator.navigateToUrl(url)
    }
}
