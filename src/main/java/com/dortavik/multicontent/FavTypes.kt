/*
 * Kinds of content that can be saved as favorites, with news articles as the single kind.
 */
package com.dortavik.multicontent

enum class FavTypes {
    NEWS_ARTICLE
}
