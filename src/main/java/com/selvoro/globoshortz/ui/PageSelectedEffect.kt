/*
 * Removes the feed entry at a given page through the view model.
 */
package com.selvoro.globoshortz.ui

import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel

internal suspend fun PageSelectedEffect(viewModel: GloboZalnozaViewModel, page: Int) {
    viewModel.removeVideoAt(page)
}
