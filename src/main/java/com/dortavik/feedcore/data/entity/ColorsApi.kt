/*
 * Holds one optional colour string, named hiperlinkColor, that is null by default.
 */
package com.dortavik.feedcore.data.entity

data class ColorsApi(
    val hiperlinkColor: String? = null,
)
