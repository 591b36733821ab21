/*
 * Kinds of favorite item, which the repository maps to GraphQL favorite kinds.
 */
package com.selvoro.nativesdk.myfavorites.domain.entity

enum class FavoritesType {
    NEWS_ARTICLE
}
