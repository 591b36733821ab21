/*
 * Carries a post's ad settings; all four fields are mutable non-null strings.
 */
package com.dortavik.multicontent.v2.data.model

data class PostCommercial(
    var adAccountId: String,
    var adCustomData: String,
    var adUnit: String,
    var adCms: String
)
