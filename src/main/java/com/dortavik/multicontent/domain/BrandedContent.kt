/*
 * Module-internal GenericItem with empty-string defaults for every field except logo, which has no
 * default and must be passed.
 */
package com.dortavik.multicontent.domain

import com.selvoro.draftjssdk.datatypeslocal.GenericItem

internal data class BrandedContent(
    override val uniqueIdentifier: String = "",
    val sitePage: String = "",
    val adUnit: String = "",
    val name: String = "",
    val url: String = "",
    val logo: Logo
) : GenericItem
