/*
 * Shows a list of menu items and reacts to clicks. A leaf item sends its URL to the menuUiEvents
 * callback and tracks its path. An item with children first gets any pending injected items merged
 * in, then opens a SubMenuFragment one layer deeper. Container, header, layer and injectable items
 * come from the arguments Bundle. menuType and menuAdapter are lateinit, so subclasses must set
 * them before they are read, and binding is valid only between onCreateView and onDestroyView.
 */
package com.selvoro.menu.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvoro.menu.MenuUiEvents
import com.selvoro.menu.R
import com.selvoro.menu.analytics.trackMenuClick
import com.selvoro.menu.databinding.FragmentMenuBinding
import com.selvoro.menu.domain.model.InjectMenuItem
import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.domain.model.MenuItemPosition
import com.selvoro.menu.enums.MenuType

open class BaseMenuFragment : Fragment(), MenuItemViewHolder.MenuItemEvents {

    private var _binding: FragmentMenuBinding? = null
    protected lateinit var menuAdapter: MenuAdapter
    protected lateinit var menuType: MenuType
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    protected val binding get() = _binding!!

    /**
     * While this is null, onMenuItemClickListener ignores clicks, which is why stackInstance can
     * assert it non-null.
     */
    protected var menuUiEvents: MenuUiEvents? = null

    // Arguments are read lazily; a missing key or a value of another type falls back to the default
    private val containerId: Int by lazy {
        val args = arguments
        (if (args != null && args.containsKey(CONTAINER_ID)) args.get(CONTAINER_ID) as? Int else null) ?: 0
    }

    /**
     * Unlike containerId, a missing or non-Int header stays null instead of falling back to 0.
     */
    private val headerId: Int? by lazy {
        val args = arguments
        if (args != null && args.containsKey(HEADER_ID)) args.get(HEADER_ID) as? Int else null
    }

    protected val injectMenuItemList: java.util.ArrayList<InjectMenuItem>? by lazy {
        val args = arguments
        @Suppress("UNCHECKED_CAST")
        if (args != null && args.containsKey(INJECT_MENU_ITEM_LIST)) {
            args.get(INJECT_MENU_ITEM_LIST) as? java.util.ArrayList<InjectMenuItem>
        } else {
            null
        }
    }

    /**
     * Depth of this menu: 0 by default, and each stacked child gets layer + 1, so the first
     * submenu is 1.
     */
    protected val layer: Int by lazy {
        val args = arguments
        (if (args != null && args.containsKey(LAYER)) args.get(LAYER) as? Int else null) ?: 0
    }

    // Adds the injected items that belong to this category and drops them from the pending list
    private fun injectCustomMenuItems(
        item: MenuItem,
        children: ArrayList<MenuItem>
    ) {
        // Matches are gathered here and removed after the loop, because removing inside forEach
        // would throw ConcurrentModificationException.
        val injectedList: java.util.ArrayList<InjectMenuItem> = arrayListOf()

        injectMenuItemList?.forEach {
            if (it.onCategory == item.name) {
                when (it.atPosition) {
                    // Each FIRST item goes to index 0, so FIRST items A then B end up as B, A
                    // ahead of the existing children.
                    MenuItemPosition.FIRST -> children.add(0, it.menuItem)
                    MenuItemPosition.LAST -> children.add(it.menuItem)
                }
                injectedList.add(it)
            }
        }

        // Once removed, an injected item cannot be added again from this list.
        injectMenuItemList?.removeAll(injectedList)
    }

    private fun stackInstance(item: MenuItem): SubMenuFragment {
        return SubMenuFragment.newInstance(
            mainContainerId = containerId,
            headerId = headerId,
            layer = layer + 1,
            menuUiEvents = menuUiEvents!!,
            item = item,
            injectMenuItemList = injectMenuItemList,
            tagNew = arguments?.getStringArrayList("PARAMETER_TAG_NEW")
        )
    }

    private fun stackSubFragment(item: MenuItem): Int {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )

        when (menuType) {
            // The root menu adds the child over itself, while a submenu replaces what is in the
            // container.
            MenuType.MENU -> transaction.add(containerId, stackInstance(item))
            MenuType.SUBMENU -> transaction.replace(containerId, stackInstance(item))
        }

        // The back-stack entry is named after the item; commit's back-stack id is returned, but
        // onMenuItemClickListener ignores it.
        return transaction.addToBackStack(item.name).commit()
    }

    private fun trackMenuItemClick(pathItem: String) {
        trackMenuClick(pathItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onMenuItemClickListener(item: MenuItem) {
        menuUiEvents?.let {
            if (item.children.isNullOrEmpty()) {
                item.url?.let { url -> it.onMenuItemClickListener(url) }
                item.pathItem?.let { path -> trackMenuItemClick(path) }
            } else {
                // Injection runs before stacking, so the child receives the item with its extra
                // children and the shortened pending list.
                injectCustomMenuItems(item, item.children)
                stackSubFragment(item)
            }
        }
    }

    companion object {
        const val CONTAINER_ID = "CONTAINER_ID"
        const val HEADER_ID = "HEADER_ID"
        const val LAYER = "LAYER"
        const val INJECT_MENU_ITEM_LIST = "INJECT_MENU_ITEM_LIST"
    }
}
