/*
 * Collects image styling settings through setters and turns them into a CustomImagePost when build
 * is called. Anything not set goes into the result as zero or null. Margins pass through intInDp
 * when set, while radius and the tag link are stored as given.
 */
package com.dortavik.feedcore.domain.model.customcomponent.utils.common

import com.dortavik.feedcore.domain.model.customcomponent.intInDp
import com.dortavik.feedcore.domain.model.customcomponent.model.CustomImageMarginPost
import com.dortavik.feedcore.domain.model.customcomponent.model.CustomImagePost

abstract class BaseCustomImagePost {
    private var radius: Float = 0f
    private var marginTop: Int = 0
    private var marginBottom: Int = 0
    private var marginLeft: Int = 0
    private var marginRight: Int = 0
    private var tagNew: String? = null

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    /**
     * Each call replaces all four margins, so a side left out goes back to 0 instead of keeping
     * its earlier value.
     */
    fun setMargin(top: Int = 0, bottom: Int = 0, left: Int = 0, right: Int = 0) {
        this.marginTop = top.intInDp()
        this.marginBottom = bottom.intInDp()
        this.marginLeft = left.intInDp()
        this.marginRight = right.intInDp()
    }

    fun setTagNewLink(tagNew: String? = null) {
        this.tagNew = tagNew
    }

    /**
     * Each call builds a new object from the current settings.
     */
    fun build(): CustomImagePost {
        return CustomImagePost(
            radius = radius,
            margin = CustomImageMarginPost(
                top = marginTop,
                bottom = marginBottom,
                left = marginLeft,
                right = marginRight
            ),
            tagNew = tagNew
        )
    }

}
