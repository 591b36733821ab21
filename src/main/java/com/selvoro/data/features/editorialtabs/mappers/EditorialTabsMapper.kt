/*
 * Converts the GraphQL editorialByURL result into the domain EditorialTabs, copying the title and
 * color and keeping only non-null tabs whose type is TabType.LINK.
 */
package com.selvoro.data.features.editorialtabs.mappers

import com.apollographql.apollo.editorialtabs.EditorialTabsQuery
import com.apollographql.apollo.editorialtabs.type.TabType
import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.entity.editorialtabs.Tab
import com.selvoro.domain.mappers.BaseMapper

class EditorialTabsMapper : BaseMapper<EditorialTabsQuery.EditorialByURL, EditorialTabs>() {

    override fun transform(entity: EditorialTabsQuery.EditorialByURL) =
        EditorialTabs(
            mainTitle = entity.title,
            color = entity.color,
            tabs = (entity.tabs
                ?.filterNotNull()?.filter { it.type == TabType.LINK }
                ?.map { Tab(it.title, it.link) } ?: emptyList())
        )
}
