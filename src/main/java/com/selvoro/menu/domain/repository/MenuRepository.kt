/*
 * Declares a suspending source that yields the menu item list as a flow.
 */
package com.selvoro.menu.domain.repository

import com.selvoro.menu.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow

interface MenuRepository {
    suspend operator fun invoke(): Flow<ArrayList<MenuItem>>
}
