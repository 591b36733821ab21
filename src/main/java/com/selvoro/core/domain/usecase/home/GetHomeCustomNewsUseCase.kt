/*
 * Declares a suspending, invokable lookup that turns a HomeType into a highlight model, or null.
 */
package com.selvoro.core.domain.usecase.home

import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.domain.entity.home.HomeType

interface GetHomeCustomNewsUseCase {
    suspend operator fun invoke(homeType: HomeType): HighlightItemModel?
}
