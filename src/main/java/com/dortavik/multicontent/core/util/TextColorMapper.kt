/*
 * Parses the post's hyperlink colour, or the page colour when that is null, into an Android colour
 * int.
 */
package com.dortavik.multicontent.core.util

import android.graphics.Color
import com.dortavik.multicontent.data.entity.ApiRawPost

class TextColorMapper {

    fun getTextColor(post: ApiRawPost): Int {
        val hexadecimalColor = post.colors?.hiperlinkColor ?: post.dataLayer.corPagina
        return Color.parseColor(hexadecimalColor)
    }
}
