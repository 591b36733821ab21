/*
 * Namespace for ExploreItem, a title and link whose nullable thumbnail can be assigned after
 * creation.
 */
package com.selvoro.search.domain.model

import androidx.annotation.Keep

@Keep
class NativeSearch {

    @Keep
    data class ExploreItem(
        val title: String,
        val url: String,
        var thumbnail: String? = null
    )

}
