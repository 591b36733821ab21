/*
 * Maps an editorial query result into the domain's EditorialTabs by copying its title and color
 * and building the tab list. Only tabs whose type is LINK survive, each reduced to a title and a
 * link.
 */
package com.selvoro.core.data.features.editorialtabs.mappers

import com.apollographql.apollo.editorialtabs.EditorialTabsQuery
import com.apollographql.apollo.editorialtabs.type.TabType
import com.selvoro.core.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.core.domain.entity.editorialtabs.Tab
import com.selvoro.core.data.mapper.BaseMapper

class EditorialTabsMapper : BaseMapper<EditorialTabsQuery.EditorialByURL, EditorialTabs>() {

    override fun transform(entity: EditorialTabsQuery.EditorialByURL): EditorialTabs {
        // Null tab entries have no type and fail the LINK check. So [LINK a, null, other b] yields
        // [Tab(a)], and a null tabs list yields an empty list.
        return EditorialTabs(
            entity.title,
            entity.color,
            entity.tabs?.filter { it?.type == TabType.LINK }?.mapNotNull { it?.let { tab -> Tab(tab.title, tab.link) } } ?: emptyList()
        )
    }
}
