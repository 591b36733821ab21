/*
 * Sort orders for favorites, each paired with a resource id for its name.
 */
package com.selvoro.nativesdk.myfavorites.domain.entity

import resources.SortByNames

enum class MyFavoritesSortBy(val localizedNameRes: Int) {
    SAVED(SortByNames.saved),
    PUBLISHED(SortByNames.published);
}
