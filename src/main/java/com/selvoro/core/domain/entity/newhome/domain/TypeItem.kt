/*
 * Lists the three kinds of home item: trending video, video, news.
 */
package com.selvoro.core.domain.entity.newhome.domain

enum class TypeItem {
    TRENDING_VIDEO,
    VIDEO,
    NEWS,
}
