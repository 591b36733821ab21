/*
 * Declares a lookup that returns the available championships as a list.
 */
package com.selvoro.domain.usecase.personalization

import com.selvoro.domain.entity.personalization.Championship

interface ChampionshipUseCase {
    fun getChampionships(): List<Championship>
}
