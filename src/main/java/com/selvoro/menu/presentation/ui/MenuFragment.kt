/*
 * Builds the top-level menu screen, whose items come from the view model instead of the arguments.
 * newInstance stores the container id, the optional header id, the injected items and the "new"
 * tag names in the arguments, while the menu type and the event callback are set as plain
 * properties on the instance. onViewCreated creates the adapter with the tag names read back from
 * the arguments. Each onResume passes the injected items to the view model and re-subscribes to
 * its list, switching the progress bar and the recycler between states.
 */
package com.selvoro.menu.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.selvoro.architecture.observeUiState
import com.selvoro.menu.MenuUiEvents
import com.selvoro.menu.di.MenuKoinComponent
import com.selvoro.menu.domain.model.InjectMenuItem
import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.enums.MenuType
import com.selvoro.menu.presentation.viewmodel.MenuViewModel
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MenuFragment : BaseMenuFragment(), MenuKoinComponent {

    private val viewModel: MenuViewModel by viewModel()

    companion object {
        @Keep
        @JvmStatic
        fun newInstance(
            menuUiEvents: MenuUiEvents,
            containerId: Int,
            headerId: Int? = null,
            injectMenuItemList: ArrayList<InjectMenuItem>? = null,
            tagNew: ArrayList<String>? = null
        ): MenuFragment {
            val fragment = MenuFragment()
            fragment.arguments = Bundle().apply {
                putInt("CONTAINER_ID", containerId)
                // HEADER_ID is written only when given, so a missing key means there is no header.
                headerId?.let { putInt("HEADER_ID", it) }
                putSerializable("INJECT_MENU_ITEM_LIST", injectMenuItemList)
                // When tagNew is null the key is left out, so getStringArrayList in onViewCreated
                // returns null and no row gets the badge.
                tagNew?.let { putStringArrayList(PARAMETER_TAG_NEW, it) }
            }
            fragment.menuType = MenuType.MENU
            fragment.menuUiEvents = menuUiEvents
            return fragment
        }

        private const val PARAMETER_TAG_NEW = "PARAMETER_TAG_NEW"

    }

    private fun observeMenuItemList() {
        // onResume runs on every return to the fragment, so old observers are removed first.
        // Without this, each resume would add another observer and the list would be submitted
        // once per observer.
        viewModel.menuItemListLiveData.removeObservers(viewLifecycleOwner)
        // Only onSuccess shows the recycler. Error and empty states just hide the progress bar and
        // leave the list as it was.
        viewModel.menuItemListLiveData.observeUiState<ArrayList<MenuItem>>(viewLifecycleOwner, onSuccess = { list ->
            binding.menuProgressBar.gone()
            binding.menuRecyclerView.visible()
            menuAdapter.submitList(list)
        }, onError = {
            binding.menuProgressBar.gone()
        }, onLoading = {
            binding.menuProgressBar.visible()
        }, onEmpty = {
            binding.menuProgressBar.gone()
        })
    }

    override fun onResume() {
        super.onResume()
        // The injected items are handed to the view model before subscribing, on every resume.
        viewModel.injectMenuItemList = injectMenuItemList
        observeMenuItemList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuAdapter = MenuAdapter(this@MenuFragment, MenuType.MENU,
            arguments?.getStringArrayList(PARAMETER_TAG_NEW))
        binding.menuRecyclerView.adapter = menuAdapter
    }

}
