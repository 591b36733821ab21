/*
 * Contract for saving or removing a favorite of a given content type.
 */
package com.dortavik.multicontent

interface MultiContentFavoritesHandler {
    fun saveFavorite(type: FavTypes)
    fun removeFavorite(type: FavTypes)
}
