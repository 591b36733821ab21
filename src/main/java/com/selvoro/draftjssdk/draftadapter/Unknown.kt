/*
 * Item pairing its unique identifier with a sealed container that holds either one URL or NoUrl.
 */
package com.selvoro.draftjssdk.draftadapter

import com.selvoro.draftjssdk.datatypeslocal.GenericItem

data class Unknown(
    override val uniqueIdentifier: String,
    val urlContainer: UrlContainer
) : GenericItem {
    sealed class UrlContainer {
        class Url(val url: String) : UrlContainer()
        object NoUrl : UrlContainer()
    }
}
