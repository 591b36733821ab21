/*
 * Sealed set of states for the preference flow: the main screen, team choice with a flag for
 * editing the favorite, and lists of sports or championships.
 */
package com.selvoro.personalization.ui.preference

import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.personalization.Championship

sealed class PreferenceUiState {

    object PreferenceScreen : PreferenceUiState()

    data class Teams(val isEditingFavorite: Boolean = false) : PreferenceUiState()

    data class Sports(val entity: List<Entity>): PreferenceUiState()

    data class Championships(val championships: List<Championship>): PreferenceUiState()
}
