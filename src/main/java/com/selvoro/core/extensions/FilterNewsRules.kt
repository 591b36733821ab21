/*
 * Filters news items, keeping in order those that have a match, a non-empty image URL or link, and
 * a non-empty title or video URL, and returns them as a new read-only list.
 */
package com.selvoro.core.extensions

import com.selvoro.core.data.features.newhome.model.Item

fun List<Item>.filterNewsRules(): List<Item> {
    val filterList = mutableListOf<Item>()
    for (item in this) {
        if ((item.match != null || !item.match?.homeTeam?.name.isNullOrEmpty())
            && (!item.image?.url.isNullOrEmpty() || !item.url.isNullOrEmpty())
            && (!item.title.isNullOrEmpty() || !item.video?.url.isNullOrEmpty())
        ) {
            filterList.add(item)
        }
    }
    return filterList.toList()
}
