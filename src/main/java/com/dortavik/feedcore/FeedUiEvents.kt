/*
 * Callbacks the feed UI raises to its host: style delivery, post clicks and views with list
 * position, vertical scroll deltas and errors.
 */
package com.dortavik.feedcore

import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.StyledDomain

interface FeedUiEvents {
    fun getStyles(styleComponents: StyledDomain)

    fun postClickEvent(post: Post, position: Int? = null)

    fun postViewEvent(post: Post, position: Int)

    fun onVerticalScroll(dy: Int)

    fun onError(exception: Exception)
}
