/*
 * Defines the suspending call that yields the menu item list as a flow.
 */
package com.selvoro.menu.domain.usecase

import com.selvoro.menu.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow

interface GetMenuUseCase {
    suspend operator fun invoke(): Flow<ArrayList<MenuItem>>
}
