/*
 * Builds the menu state for the UI: on creation it collects the menu use case flow, publishing
 * loading before collection and an error if the flow fails. Each emitted list gets the
 * caller-supplied items inserted, then one fixed item appended, before it is published as success.
 * The inserted items are read from injectMenuItemList as it stands when each list is collected.
 */
package com.selvoro.menu.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.architecture.StateViewModel
import com.selvoro.architecture.UiState
import com.selvoro.menu.domain.model.InjectMenuItem
import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.domain.model.MenuItemPosition
import com.selvoro.menu.domain.usecase.GetMenuUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val GRUPO_GLOBO_TITLE = "Holding Company"

private const val GRUPO_GLOBO_URL = "https://holding.example"

class MenuViewModel(
    private val useCase: GetMenuUseCase
): StateViewModel() {

    /**
     * MenuItem list that will be displayed, note that an extra item is added to the end
     * before the UI receive the data.
     */
    private val _menuItemList = MutableLiveData<UiState>()
    val menuItemListLiveData : LiveData<UiState> by lazy { _menuItemList }
    /**
     * Only items with a null onCategory are inserted into collected lists; the rest are skipped by
     * this view model.
     */
    var injectMenuItemList: List<InjectMenuItem>? = null

    init {
        fetchMenuItemList()
    }

    internal fun fetchMenuItemList() = viewModelScope.launch {
        useCase()
            .onStart { _menuItemList.loading<ArrayList<MenuItem>>() }
            .catch {
                _menuItemList.error<ArrayList<MenuItem>>(it)
            }
            .collect { menuItemList ->
                injectCustomMenuItems(menuItemList)
                // Appended after the injection step, so this fixed entry stays last even after
                // LAST insertions.
                menuItemList.add(MenuItem(GRUPO_GLOBO_TITLE, GRUPO_GLOBO_URL))
                _menuItemList.success(menuItemList)
            }
    }

    internal fun injectCustomMenuItems(menuItemList: ArrayList<MenuItem>) {
        // Items are inserted in list order, so several FIRST items end up reversed: A then B on
        // [X] gives [B, A, X].
        injectMenuItemList?.forEach { injectItem ->
            if (injectItem.onCategory == null) {
                when (injectItem.atPosition) {
                    MenuItemPosition.FIRST -> menuItemList.add(0, injectItem.menuItem)
                    MenuItemPosition.LAST -> menuItemList.add(injectItem.menuItem)
                }
            }
        }
    }
}
