/*
 * Turns the menu API's GraphQL response into domain menu items, running both the fetch and the
 * mapping on the given dispatcher, which defaults to IO.
 */
package com.selvoro.menu.data

import com.selvoro.architecture.BaseRepository
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.menu.domain.mapper.MenuItemMapper
import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.domain.repository.MenuRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MenuRepositoryImpl(
    private val menuApi: MenuApi,
    private val menuItemMapper: MenuItemMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(), MenuRepository {

    override suspend operator fun invoke(): Flow<ArrayList<MenuItem>> = menuApi
        .getMenuData()
        .map { apolloResponse ->
            val menuItems = apolloResponse.data
                ?: throw NativeSDKException("No menu provided for tenant")
            menuItemMapper.toDomain(menuItems)
        }
        .flowOn(coroutineDispatcher)
}
