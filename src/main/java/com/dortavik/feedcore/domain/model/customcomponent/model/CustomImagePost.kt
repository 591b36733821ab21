/*
 * Image post styling with a zero corner radius, zero margins and no new-tag text by default.
 */
package com.dortavik.feedcore.domain.model.customcomponent.model

import java.io.Serializable

data class CustomImagePost(
    val radius: Float = 0f,
    val margin: CustomImageMarginPost = CustomImageMarginPost(),
    val tagNew: String? = null,
) : Serializable
