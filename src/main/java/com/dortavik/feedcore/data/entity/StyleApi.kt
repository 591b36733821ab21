/*
 * Holds one optional title string, defaulting to null, without parcel support.
 */
package com.dortavik.feedcore.data.entity

data class StyleApi(

    val title: String? = null,
)
