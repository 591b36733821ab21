/*
 * Ad targeting values built per ad post by the feed mapper; each field is nullable and defaults to
 * null.
 */
package com.dortavik.feedcore.domain.model

data class AdData(
    val adUnit: String? = null,
    val adCMS: String? = null,
    val adAccount: String? = null,
    val tvgPos: String? = null,
    val tvgPgName: String? = null,
    val tvgPgTipo: String? = null,
    val tvgUrl: String? = null,
    val tvgCma: String? = null,
    val tvgPgStr: String? = null,
    val tvgProp: String? = null
)
