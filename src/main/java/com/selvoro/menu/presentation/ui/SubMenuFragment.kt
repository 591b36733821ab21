/*
 * Shows one nested level of the menu. newInstance stores the chosen item's children, its name as
 * the title, the layer, the container id, and the optional header id and tag names in the
 * arguments. Lazy properties read these back. onViewCreated hides the header view, fills the
 * toolbar and submits the stored children straight to the adapter, with no loading step. The
 * toolbar arrow and the system back button both lead to popMenuLevel.
 */
package com.selvoro.menu.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.selvoro.architecture.ColorResources
import com.selvoro.menu.MenuUiEvents
import com.selvoro.menu.R
import com.selvoro.menu.domain.model.InjectMenuItem
import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.enums.MenuType
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import styles.TextAppearances

private const val SUB_MENU_LIST = "sub_menu_list"

private const val FIRST_LAYER = 1

private const val TITLE = "TITLE"

internal const val PARAMETER_TAG_NEW = "PARAMETER_TAG_NEW"

internal class SubMenuFragment : BaseMenuFragment() {

    private val headerId: Int? by lazy {
        // A missing key gives null, so the header is neither hidden nor restored.
        arguments?.get("HEADER_ID") as? Int
    }

    private val menuItemList: ArrayList<MenuItem> by lazy {
        // A null or missing children list becomes an empty list, so the adapter always gets a
        // non-null list.
        arguments?.get(SUB_MENU_LIST) as? ArrayList<MenuItem> ?: arrayListOf()
    }

    private val tagNew: ArrayList<String>? by lazy {
        arguments?.get(PARAMETER_TAG_NEW) as? ArrayList<String>
    }

    companion object {
        @JvmStatic
        fun newInstance(
            mainContainerId: Int,
            headerId: Int?,
            layer: Int,
            menuUiEvents: MenuUiEvents,
            item: MenuItem,
            injectMenuItemList: ArrayList<InjectMenuItem>?,
            tagNew: ArrayList<String>? = null
        ): SubMenuFragment {
            val fragment = SubMenuFragment()
            fragment.arguments = Bundle().apply {
                // item.children may be null; the lazy menuItemList then falls back to an empty
                // list.
                putSerializable(SUB_MENU_LIST, item.children)
                putSerializable("INJECT_MENU_ITEM_LIST", injectMenuItemList)
                putString(TITLE, item.name)
                putInt("LAYER", layer)
                putInt("CONTAINER_ID", mainContainerId)
                headerId?.let { putInt("HEADER_ID", it) }
                tagNew?.let { putStringArrayList(PARAMETER_TAG_NEW, it) }
            }
            fragment.menuType = MenuType.SUBMENU
            fragment.menuUiEvents = menuUiEvents

            return fragment
        }
    }

    private fun bindArguments(): Bundle? {
        return arguments?.apply {
            // A missing title leaves the toolbar title empty.
            binding.menuToolbar.title = getString(TITLE) ?: ""
            binding.menuToolbar.setTitleTextAppearance(
                requireContext(),
                TextAppearances.toolbarTitle
            )
        }
    }

    private fun menuListConfig() {
        menuAdapter = MenuAdapter(
            this@SubMenuFragment, MenuType.SUBMENU,
            tagNew
        )
        binding.menuRecyclerView.adapter = menuAdapter
        menuAdapter.submitList(menuItemList)
    }

    private fun onBackPressed() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Because it is created enabled, it replaces the default back handling while the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popMenuLevel()
                }
            })
    }

    private fun popMenuLevel() {
        // Every level hides the header in onViewCreated, so only leaving the first level shows it
        // again. For example, popping layer 2 returns to layer 1 with the header still hidden, and
        // popping layer 1 shows it.
        if (layer == FIRST_LAYER && headerId != null) {
            requireActivity().findViewById<View?>(headerId!!)?.visible()
        }
        // Pops the activity's fragment back stack, not this fragment's parent manager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun toolbarConfig() {
        binding.menuToolbar.visible()
        binding.menuToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.menuToolbar.setNavigationOnClickListener {
            popMenuLevel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (headerId != null) {
            requireActivity().findViewById<View?>(headerId!!)?.gone()
        }
        binding.menuRecyclerView.setBackgroundResource(ColorResources.colorText)
        // The children are already in the arguments, so there is no loading state to show.
        binding.menuProgressBar.gone()
        bindArguments()
        menuListConfig()
        toolbarConfig()
        onBackPressed()
    }
}
