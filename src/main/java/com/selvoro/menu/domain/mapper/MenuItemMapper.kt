package com.selvoro.menu.domain.mapper

import com.selvoro.menu.domain.model.MenuItem
import menu.query.GetMenuItemsByTenantIdQuery

class MenuItemMapper {

    private val MENU_PATH = "%s_%s"

    // Joins the parent path and the item name, then trims and turns spaces into dashes
    fun getPathWithItem(itemName: String?, itemPath: String? = null) =
        when (itemPath) {
            null -> itemName
            else -> String.format(MENU_PATH, itemPath, itemName)
        }.orEmpty()
            .trim()
            .replace(' ', '-')

    /**
     * Keeps only leaf entries with a non-empty url; null entries are skipped because their url
     * reads as null.
     */
    fun getFifthLevelMenu(
        menu: List<GetMenuItemsByTenantIdQuery.LeafChild?>,
        path: String?
    ): ArrayList<MenuItem> {
        val itemHead = ArrayList<MenuItem>()

        for (item in menu) {
            if (item?.url.isNullOrEmpty().not()) {
                itemHead.add(
                    MenuItem(
                        item?.name,
                        item?.url?.trim(),
                        item?.kind,
                        getPathWithItem(item?.name, path),
                        null
                    )
                )
            }
        }
        return itemHead
    }

    fun getFourthLevelMenu(
        menu: List<GetMenuItemsByTenantIdQuery.ChildLevel2?>,
        path: String?
    ): ArrayList<MenuItem> {
        val itemHead = ArrayList<MenuItem>()

        for (item in menu) {
            val pathItem = getPathWithItem(item?.name, path)
            // Children are mapped before the check below, because whether this entry is kept
            // depends on the result.
            val childLevel = getFifthLevelMenu(item?.children ?: emptyList(), pathItem)

            // An entry is kept when it has a url or when it ends up with no children, so an entry
            // with no url but at least one surviving child is left out. The third, second and top
            // levels use the same rule.
            if (item?.url.isNullOrEmpty().not() || childLevel.isEmpty()) {
                itemHead.add(
                    MenuItem(
                        item?.name,
                        item?.url?.trim(),
                        item?.kind,
                        pathItem,
                        childLevel
                    )
                )
            }
        }
        return itemHead
    }

    fun getThirdLevelMenu(
        menu: List<GetMenuItemsByTenantIdQuery.ChildLevel1?>?,
        path: String?
    ): ArrayList<MenuItem> {
        val itemHead = ArrayList<MenuItem>()

        // A null list gives an empty result rather than an error.
        menu?.forEach { item ->
            val pathItem = getPathWithItem(item?.name, path)
            val childLevel = getFourthLevelMenu(item?.children ?: emptyList(), pathItem)

            if (item?.url.isNullOrEmpty().not() || childLevel.isEmpty()) {
                itemHead.add(
                    MenuItem(
                        item?.name,
                        item?.url?.trim(),
                        item?.kind,
                        pathItem,
                        childLevel
                    )
                )
            }
        }
        return itemHead
    }


    fun getSecondLevelMenu(
        menu: List<GetMenuItemsByTenantIdQuery.Child?>?,
        path: String?
    ): ArrayList<MenuItem> {
        val itemHead = ArrayList<MenuItem>()

        menu?.forEach { item ->
            val pathItem = getPathWithItem(item?.name, path)
            // Children may be null here, and getThirdLevelMenu accepts that directly.
            val childLevel = getThirdLevelMenu(item?.children, pathItem)

            if (item?.url.isNullOrEmpty().not() || childLevel.isEmpty()) {
                itemHead.add(
                    MenuItem(
                        item?.name,
                        item?.url?.trim(),
                        item?.kind,
                        pathItem,
                        childLevel
                    )
                )
            }
        }
        return itemHead
    }

    /**
     * With no parent path, top-level names are used alone, trimmed and with spaces turned into
     * dashes.
     */
    fun toDomain(entity: GetMenuItemsByTenantIdQuery.Data): ArrayList<MenuItem> {
        val itemHead = ArrayList<MenuItem>()
        // A null menu in the query data gives an empty list.
        entity.menu?.let { it ->
            it.forEach { item ->
                val pathItem = getPathWithItem(item?.name)
                val childLevel = getSecondLevelMenu(item?.children, pathItem)

                if (item?.url.isNullOrEmpty().not() || childLevel.isEmpty()) {
                    itemHead.add(
                        MenuItem(
                            item?.name,
                            item?.url?.trim(),
                            item?.kind,
                            pathItem,
                            childLevel
                        )
                    )
                }
            }
        }
        return itemHead
    }

}
